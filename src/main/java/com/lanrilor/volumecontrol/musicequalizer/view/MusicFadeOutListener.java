/*
 * Both fade listeners share MainBooster's single fadeInAnim, so it always runs on whichever effect
 * view was just attached. Start and repeat events are ignored, and only the end event performs the
 * swap.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

/**
 * Mirror of BoosterFadeOutListener: swaps the music view out, then fades the booster view in.
 */
class MusicFadeOutListener implements Animation.AnimationListener {
    private final MainBooster booster;

    MusicFadeOutListener(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.booster.effectMusicView.detachFromParent();
        this.booster.effectBoosterView.attachToParent();
        this.booster.effectBoosterView.startAnimation(this.booster.fadeInAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
