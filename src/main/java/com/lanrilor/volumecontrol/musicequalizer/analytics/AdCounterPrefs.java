/*
 * Keeps a show counter and its limit in the default shared preferences. The counter cycles from 0
 * up to the limit and then wraps back to 0.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdCounterPrefs {

    public static long getShowLimit(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong("NUMBER_SHOW_REMOVE_ADS", 5);
    }

    public static long getCurrentShowCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getLong("CURENT_SHOW_REMOVE_ADS", 0);
    }

    /**
     * Worked example with a stored limit of 3: the count goes 1, 2, 3, then 4 exceeds the limit
     * and 0 is stored instead. When no limit is stored, this method compares against 3. apply()
     * writes asynchronously, so a read made right after may still see the old count.
     */
    public static void incrementShowCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long currentCount = sharedPreferences.getLong("CURENT_SHOW_REMOVE_ADS", 0);
        long limit = sharedPreferences.getLong("NUMBER_SHOW_REMOVE_ADS", 3);
        long newCount = currentCount + 1;
        if (newCount > limit) {
            newCount = 0;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("CURENT_SHOW_REMOVE_ADS", newCount);
        editor.apply();
    }
}
