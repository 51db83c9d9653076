package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

/**
 * Listens to the booster gauge's fade-in, after MusicFadeOutListener swapped it back; the swap is already done, so nothing is left to do when it ends.
 */
class BoosterFadeInListener implements Animation.AnimationListener {
    private final MainBooster booster;

    BoosterFadeInListener(MainBooster booster) {
        this.booster = booster;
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
