/*
 * Anchors the sliding panel: touch checking is turned on and the panel state is set to ANCHORED.
 * slideDownListener is notified last, after the layout has already changed.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelState;

class SlidingPanelAnchorListener implements PanelAnchoredListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingPanelAnchorListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onAction() {
        this.viewSlidingBoosterAndEqualizer.slidingLayout.setCheckTouchOnTouchEvent(true);
        this.viewSlidingBoosterAndEqualizer.slidingLayout.setPanelState(PanelState.ANCHORED);
        this.viewSlidingBoosterAndEqualizer.slideDownListener.onAction();
    }
}
