/*
 * Animation callback for the booster-to-music swap. When the booster view's fade-out ends, it
 * detaches the booster effect view, attaches the music effect view and starts MainBooster's shared
 * fadeInAnim on it. Start and repeat events are ignored.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

class BoosterFadeOutListener implements Animation.AnimationListener {
    private final MainBooster booster;

    BoosterFadeOutListener(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.booster.effectBoosterView.detachFromParent();
        this.booster.effectMusicView.attachToParent();
        this.booster.effectMusicView.startAnimation(this.booster.fadeInAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
