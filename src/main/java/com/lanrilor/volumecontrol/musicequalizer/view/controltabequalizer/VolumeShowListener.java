package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

import android.view.animation.Animation;

/**
 * Slide-in listener of the volume panel. The panel is attached before the animation starts, so
 * nothing is left to do when it ends.
 */
class VolumeShowListener implements Animation.AnimationListener {
    final ChangeVolume changeVolume;

    VolumeShowListener(ChangeVolume changeVolume) {
        this.changeVolume = changeVolume;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
