package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;
import android.view.WindowManager;

/**
 * The second banner: placed like BannerAdLoader, with no position of its own.
 */
class SecondaryBannerLoader implements Runnable {
    private final BannerAdLoader loader;

    SecondaryBannerLoader(Context context, WindowManager windowManager, String network, String unit, WindowManager.LayoutParams params) {
        loader = new BannerAdLoader(context, windowManager, network, unit, params, 0);
    }

    @Override
    public void run() {
        loader.run();
    }
}
