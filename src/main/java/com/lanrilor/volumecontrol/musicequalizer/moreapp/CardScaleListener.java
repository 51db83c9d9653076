/*
 * Scales the cards of a ViewPager to emphasise the current page while enlarged mode is on. The
 * constructor registers the listener on the pager. setEnlarged animates the current card between
 * normal and 1.1x scale when the mode flips, and onPageScrolled then scales the two cards in a
 * swipe between 1.0 and 1.1. Card views come from the CardProvider and may be null, and null cards
 * are left alone.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public class CardScaleListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private CardProvider cardSource;
    private boolean enlarged;
    private float previousOffset;
    private ViewPager viewPager;

    public CardScaleListener(ViewPager viewPager, CardProvider cardSource) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.cardSource = cardSource;
    }

    /**
     * Animates only when the flag actually changes; passing the current value again just stores
     * it.
     */
    public void setEnlarged(boolean enlarged) {
        if (this.enlarged && !enlarged) {
            LinearLayout cardView = this.cardSource.getCardView(this.viewPager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.0f);
                cardView.animate().scaleX(1.0f);
            }
        } else if (!this.enlarged && enlarged) {
            LinearLayout cardView2 = this.cardSource.getCardView(this.viewPager.getCurrentItem());
            if (cardView2 != null) {
                cardView2.animate().scaleY(1.1f);
                cardView2.animate().scaleX(1.1f);
            }
        }
        this.enlarged = enlarged;
    }

    public void transformPage(View view, float position) {
    }

    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
        int index1;
        float positionOffsetB;
        this.cardSource.getScrollOffset();
        // The direction is inferred from the last offset. When the offset decreases the swipe
        // moves backward, so the two pages swap roles and the offset is measured from the other
        // side.
        boolean scrolledLeft = this.previousOffset > positionOffset;
        if (scrolledLeft) {
            positionOffsetB = 1.0f - positionOffset;
            index1 = index;
            index = index + 1;
        } else {
            index1 = index + 1;
            positionOffsetB = positionOffset;
        }

        // Both pages must exist, and previousOffset is updated only in that case.
        if (index1 <= (this.cardSource.getCount() - 1)) {
            if (index > (this.cardSource.getCount() - 1)) {
                return;
            }

            LinearLayout cardView = this.cardSource.getCardView(index);
            if (cardView != null) {
                if (this.enlarged) {
                    // Example: in a forward swipe from page 0 at offset 0.3, offsetB is 0.3, so
                    // page 0 scales to 1 + 0.1*0.7 = 1.07 and page 1 to 1.03. At offset 1.0 they
                    // reach 1.0 and 1.1.
                    float scale = (float) (1.0d + (0.1d * ((double) (1.0f - positionOffsetB))));
                    cardView.setScaleX(scale);
                    cardView.setScaleY(scale);
                }
            }

            LinearLayout cardViewB = this.cardSource.getCardView(index1);
            if (cardViewB != null) {
                if (this.enlarged) {
                    float scale2 = (float) (1.0d + (0.1d * ((double) positionOffsetB)));
                    cardViewB.setScaleX(scale2);
                    cardViewB.setScaleY(scale2);
                }
            }
            this.previousOffset = positionOffset;
        }
    }

    public void onPageSelected(int index) {
    }

    public void onPageScrollStateChanged(int i) {
    }
}
