/*
 * Ignores the index and progress it receives and always asks the equalizer view to refresh its
 * volume label with the key volume_update_move_seekbar.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class VolumeMoveListener implements IntPairListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    VolumeMoveListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onIntPair(int index, int progress) {
        this.viewSlidingBoosterAndEqualizer.equalizerView.updateVolumeLabel("volume_update_move_seekbar");
    }
}
