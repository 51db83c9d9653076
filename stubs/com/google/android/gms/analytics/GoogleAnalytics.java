// Stand-in for Google Analytics com.google.android.gms.analytics.GoogleAnalytics: hands out trackers whose hits
// are logged, not sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The tracker configuration (R.xml.global_tracker) holds nothing a logging tracker needs. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
