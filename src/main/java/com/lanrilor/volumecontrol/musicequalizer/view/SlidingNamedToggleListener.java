/*
 * Forwards an id and flag to volumeSettingsListener. It then disables sliding-layout touch while
 * the flag is true and re-enables touch when the flag is false.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingNamedToggleListener implements StringBooleanListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingNamedToggleListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onNamedStateChanged(String id, boolean on) {
        this.viewSlidingBoosterAndEqualizer.volumeSettingsListener.onChanged(id, on);
        this.viewSlidingBoosterAndEqualizer.slidingLayout.setTouchEnabled(!on);
    }
}
