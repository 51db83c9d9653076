package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen the context shows on.
 */
public class SizeUtils {
    private static SizeUtils instance;

    public static SizeUtils getInstance() {
        if (instance == null) {
            instance = new SizeUtils();
        }
        return instance;
    }

    public int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
