package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Puts the banner window (AdConfig.bannerLayout) on screen, placed by the given layout parameters.
 * The app's outside code holds no banner view for any network, so the window stays empty.
 */
class BannerAdLoader implements Runnable {
    private final Context context;
    private final WindowManager windowManager;
    private final String network;
    private final String unit;
    private final WindowManager.LayoutParams params;
    private final int position;

    BannerAdLoader(Context context, WindowManager windowManager, String network, String unit, WindowManager.LayoutParams params, int position) {
        this.context = context;
        this.windowManager = windowManager;
        this.network = network;
        this.unit = unit;
        this.params = params;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            if (AdConfig.bannerLayout == null) {
                AdConfig.bannerLayout = new RelativeLayout(context);
                windowManager.addView(AdConfig.bannerLayout, params);
            }
            AdUtils.logDebug(network + unit + position);
        } catch (Exception e) {
            e.printStackTrace();
            AdConfig.bannerLayout = null;
        }
    }
}
