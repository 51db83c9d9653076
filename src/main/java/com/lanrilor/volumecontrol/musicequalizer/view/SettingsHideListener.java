package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

class SettingsHideListener implements Animation.AnimationListener {
    final ViewSettings viewSettings;

    SettingsHideListener(ViewSettings viewSettings) {
        this.viewSettings = viewSettings;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * dismissViewListener is notified before the settings view is detached, and only once the animation
     * has finished.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.viewSettings.dismissViewListener.onAction();
        this.viewSettings.detachFromParent();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
