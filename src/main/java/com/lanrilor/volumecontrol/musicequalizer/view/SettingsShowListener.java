package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

/**
 * Slide-in listener of the settings panel. The panel is attached before the animation starts, so
 * nothing is left to do when it ends.
 */
class SettingsShowListener implements Animation.AnimationListener {
    final ViewSettings viewSettings;

    SettingsShowListener(ViewSettings viewSettings) {
        this.viewSettings = viewSettings;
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
