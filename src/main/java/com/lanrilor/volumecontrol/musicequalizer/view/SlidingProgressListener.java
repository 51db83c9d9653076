/*
 * Ignores the reported percentage and always calls mainBooster.onBoostFinished with the fixed
 * string a, so every progress change triggers the same call.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingProgressListener implements VolumeProgressListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingProgressListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onProgressChanged(int percentChanged) {
        this.viewSlidingBoosterAndEqualizer.mainBooster.onBoostFinished("a");
    }
}
