/*
 * Ignores the string it receives and always asks the equalizer view to update its volume label
 * with the fixed key max_volume.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingMaxVolumeListener implements StringListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingMaxVolumeListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onString(String value) {
        this.viewSlidingBoosterAndEqualizer.equalizerView.updateVolumeLabel("max_volume");
    }
}
