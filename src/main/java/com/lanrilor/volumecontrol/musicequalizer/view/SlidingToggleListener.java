/*
 * Passes a toggle's on or off state straight to the sliding view's onOffListener. There is no null
 * check, so that listener must be set beforehand.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingToggleListener implements ToggleListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingToggleListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onChanged(boolean on) {
        this.viewSlidingBoosterAndEqualizer.onOffListener.onChanged(on);
    }
}
