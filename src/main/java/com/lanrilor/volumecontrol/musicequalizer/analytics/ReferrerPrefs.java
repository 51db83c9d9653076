/*
 * Reads the referrer from the private "PREFERENCES_NAME" preferences file, returning an empty
 * string when none is saved.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class ReferrerPrefs {

    public static String getReferrer(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
        return sharedPreferences.getString("referrer", "");
    }

}
