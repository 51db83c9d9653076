// Stand-in for Google Analytics com.google.android.gms.analytics.Tracker: keeps the fields set on it and
// logs each hit with them instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        fields.put("screenName", screenName);
    }

    public void setAppName(String appName) {
        fields.put("appName", appName);
    }

    public void setAppId(String appId) {
        fields.put("appId", appId);
    }

    public void setReferrer(String referrer) {
        fields.put("referrer", referrer);
    }

    public void setLanguage(String language) {
        fields.put("language", language);
    }

    public void setAppVersion(String appVersion) {
        fields.put("appVersion", appVersion);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        Log.d("GoogleAnalytics", "hit " + hit);
    }
}
