package com.lanrilor.volumecontrol.musicequalizer.view;

import android.support.v4.view.ViewPager;

/**
 * Page change listener of the store's more-apps pager; the cards' scaling is CardScaleListener's,
 * so nothing more happens here.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ViewStore store;

    PageChangeListener(ViewStore store) {
        this.store = store;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
