package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.lanrilor.volumecontrol.musicequalizer.analytics.SimCountry;

import java.util.Locale;

/**
 * Helpers of the ads package: network state, country, debug log, and the counters kept around
 * interstitials.
 */
class AdUtils {
    static int counter;
    private static boolean debug;
    private static int failedLoads;

    static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Logs only in a debuggable build (see checkDebugPackage).
    static void logDebug(String message) {
        if (debug) {
            Log.d(AdUtils.class.getSimpleName(), message);
        }
    }

    static void checkDebugPackage(Activity activity) {
        debug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // The SIM's country, else the locale's, in lower case.
    static String getCountryCode(Context context) {
        String code = SimCountry.getSimCountryIso2(context);
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        return code.toLowerCase(Locale.US);
    }

    // The type name of the active network, empty when there is none.
    static String getNetworkType(Activity activity) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    // Counts the interstitial loads that failed in a row.
    static void countFailedLoads(Activity activity, boolean failed) {
        failedLoads = failed ? failedLoads + 1 : 0;
        logDebug(activity.getLocalClassName() + failedLoads);
    }

    // Called once an interstitial shows; nothing is drawn over it.
    static void showOverlay(Activity activity, int firstLimit, int secondLimit, int thirdLimit, int fourthLimit, String placement, boolean autoShow) {
        logDebug(placement + autoShow);
    }

    static void removeOverlays() {
    }
}
