/*
 * Passes seek bar moves on to the booster's moveSeekbarListener, then redraws the booster gauge
 * from the booster's current volume value.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer.MoveSeekbarListener;

class VolumeChangeForwarder implements MoveSeekbarListener {
    private final MainBooster booster;

    VolumeChangeForwarder(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onSeekBarMoved(int seekType, int value) {
        this.booster.moveSeekbarListener.onIntPair(seekType, value);
        this.booster.effectBoosterView.getWlvViewEffectBooster().setPercent(this.booster.getDataVolumeSetSeekBar());
        // This uses the same 2.7 degrees-per-percent sweep as the progress handler, so a volume
        // value of 50 gives 135 degrees.
        this.booster.effectBoosterView.getWlvViewEffectBooster().setScanDegrees((int) (2.7 * this.booster.getDataVolumeSetSeekBar()));
    }
}
