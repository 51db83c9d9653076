/*
 * Opens the soft keyboard on the search field once the search view's show animation is over. Start
 * and repeat events do nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.animation.Animation;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;

class SearchShowAnimationListener implements Animation.AnimationListener {
    final ViewSearchSing viewSearchSing;

    SearchShowAnimationListener(ViewSearchSing viewSearchSing) {
        this.viewSearchSing = viewSearchSing;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The keyboard is shown only after the fade animation finishes, not when it starts.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // showKeyboard requests focus on the field before calling showSoftInput, which acts on the
        // focused view.
        AppDataLoader.showKeyboard(this.viewSearchSing.context, this.viewSearchSing.edtSearch);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
