/*
 * Takes the shared AdConfig.bannerLayout out of the given WindowManager and forgets it; when no
 * banner is held, a run does nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.view.WindowManager;

/**
 * Takes the banner window off screen.
 */
class BannerRemover implements Runnable {
    private final WindowManager windowManager;

    BannerRemover(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        if (AdConfig.bannerLayout != null) {
            try {
                windowManager.removeView(AdConfig.bannerLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when removeView throws, so BannerAdLoader adds a new window next time.
            AdConfig.bannerLayout = null;
        }
    }
}
