/*
 * Lazily creates one Google Analytics tracker, configured from the global_tracker XML resource,
 * and sends event hits through it. Before each hit the shared tracker is stamped with the screen
 * name, app name, a fixed package id and version, the stored referrer, and the SIM country code in
 * the language field. These are tracker fields, so they carry over onto later hits until they are
 * overwritten.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lanrilor.volumecontrol.musicequalizer.R;

public class AnalyticsTracker {
    private static AnalyticsTracker instance;
    private Tracker tracker;

    private AnalyticsTracker(Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        tracker = analytics.newTracker(R.xml.global_tracker);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Only the context passed
     * on the first call is used to create the tracker.
     */
    public synchronized static AnalyticsTracker getInstance(Context context) {
        if (instance  == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    /**
     * The tracker fields are set before send so that this hit carries them. The two send methods
     * differ only in the label.
     */
    public void sendEvent(Context context, String screenName, String category, String action) {
        String packageName = "com.lanrilor.volumecontrol.musicequalizer";
        String referrer = ReferrerPrefs.getReferrer(context);
        tracker.setScreenName(screenName);
        tracker.setAppName(context.getResources().getString(R.string.app_name));
        tracker.setAppId(packageName);
        tracker.setReferrer(referrer);
        // The SIM country ISO code is sent in the language field, and it may be empty when no SIM
        // is present.
        tracker.setLanguage(SimCountry.getSimCountryIso2(context));
        tracker.setAppVersion("2");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    public void sendEventWithLabel(Context context, String screenName, String category, String action, String label) {
        String packageName = "com.lanrilor.volumecontrol.musicequalizer";
        String referrer = ReferrerPrefs.getReferrer(context);
        tracker.setScreenName(screenName);
        tracker.setAppName(context.getResources().getString(R.string.app_name));
        tracker.setAppId(packageName);
        tracker.setReferrer(referrer);
        tracker.setLanguage(SimCountry.getSimCountryIso2(context));
        tracker.setAppVersion("2");
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
