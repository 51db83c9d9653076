/*
 * Keeps the sliding layout and its listeners in step with the panel's slide offset. Each slide
 * sets touch checking according to the offset and reports reaching offset 1 to
 * volumeSettingsListener. The offset then goes to panelChangeListener and to the equalizer view's
 * translation. A NullPointerException is printed and skips the rest of that update, and state
 * changes are ignored.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelSlideCallback;
import com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelState;

class SlidingPanelSlideListener implements PanelSlideCallback {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingPanelSlideListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        try {
            // Touch checking stays on only at offset 0
            if (slideOffset == 0.0f) {
                this.viewSlidingBoosterAndEqualizer.slidingLayout.setCheckTouchOnTouchEvent(true);
            } else if (slideOffset == 1.0f) {
                this.viewSlidingBoosterAndEqualizer.slidingLayout.setCheckTouchOnTouchEvent(false);
                this.viewSlidingBoosterAndEqualizer.volumeSettingsListener.onChanged("SLIDE", false);
            } else {
                this.viewSlidingBoosterAndEqualizer.slidingLayout.setCheckTouchOnTouchEvent(false);
            }
            this.viewSlidingBoosterAndEqualizer.panelChangeListener.onValueChanged(slideOffset);
            this.viewSlidingBoosterAndEqualizer.equalizerView.setTranslateAnimation(slideOffset);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
    }
}
