/*
 * Stands in for a phone with a browser and no store app: an http VIEW intent finds the browser,
 * and an intent no installed app handles (a market link) throws ActivityNotFoundException, as on
 * a phone. Robolectric otherwise lets every intent start.
 */
package com.lanrilor.volumecontrol.musicequalizer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PhoneBrowser {
    public static void install(Context context) {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf((Application) context.getApplicationContext()).checkActivities(true);
    }
}
