package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

/**
 * Listens to the music panel's fade-in, after BoosterFadeOutListener swapped it in; the swap is already done, so nothing is left to do when it ends.
 */
class MusicFadeInListener implements Animation.AnimationListener {
    private final MainBooster booster;

    MusicFadeInListener(MainBooster booster) {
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
