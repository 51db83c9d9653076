// Stand-in for Facebook Audience Network 4.x com.facebook.ads.AdSettings: no ad network is reached, test devices are only noted.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.d("AdSettings", "test device " + deviceIdHash);
    }
}
