/*
 * Preloads the ads for the music and store buttons, with the page listener's activity as context.
 * PageChangeListener posts it with a delay whenever page 1 is selected.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;

/**
 * Preloads the music and store button ads.
 */
class DelayedTabActionsRunnable implements Runnable {

    final PageChangeListener pageListener;

    DelayedTabActionsRunnable(PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void run() {
        AdManager.preloadAd("rlt_main_booster__button_music", pageListener.activity);
        AdManager.preloadAd("rlt_main_booster__button_store", pageListener.activity);
    }
}
