/*
 * Adapts the music seek bar's touch callback to the booster's touchSeekbarListener, passing the
 * on/off flag through unchanged.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class BoosterToggleForwarder implements MusicSeekBarTouchListener {
    private final MainBooster booster;

    BoosterToggleForwarder(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onChanged(boolean isOn) {
        this.booster.touchSeekbarListener.onBoolean(isOn);
    }
}
