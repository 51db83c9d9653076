// Stand-in for Firebase Crash Reporting com.google.firebase.crash.FirebaseCrash: reports are logged, not sent.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    public static void report(Throwable throwable) {
        Log.w("FirebaseCrash", "report", throwable);
    }
}
