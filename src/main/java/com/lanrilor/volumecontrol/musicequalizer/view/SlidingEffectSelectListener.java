/*
 * Relays a selected string straight to the sliding view's effectSelectListener. There is no null
 * check, so that listener must be set before this fires.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingEffectSelectListener implements SelectionListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingEffectSelectListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onAction(String value) {
        this.viewSlidingBoosterAndEqualizer.effectSelectListener.onAction(value);
    }
}
