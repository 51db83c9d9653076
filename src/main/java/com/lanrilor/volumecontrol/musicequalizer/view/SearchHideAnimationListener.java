package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;

class SearchHideAnimationListener implements Animation.AnimationListener {
    final ViewSearchSing viewSearchSing;

    SearchHideAnimationListener(ViewSearchSing viewSearchSing) {
        this.viewSearchSing = viewSearchSing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * When the animation ends, the keyboard is hidden and cancelSearchListener notified first; the view
     * is detached before visibilityCombo is told false.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        AppDataLoader.hideKeyboard(this.viewSearchSing.context, this.viewSearchSing);
        this.viewSearchSing.cancelSearchListener.onAction();
        this.viewSearchSing.detachFromParent();
        this.viewSearchSing.visibilityCombo.onChanged(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
