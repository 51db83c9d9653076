/*
 * AsyncTask that passes an ad name through the background step unchanged and shows it through
 * AdConfig on the UI thread. The Activity is held weakly, and the show is skipped once that
 * Activity has been collected.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.app.Activity;
import android.os.AsyncTask;

import com.lanrilor.volumecontrol.musicequalizer.ads.AdConfig;

import java.lang.ref.WeakReference;

class ShowAdTask extends AsyncTask<String, Void, String> {
    private WeakReference<Activity> activityRef;

    public ShowAdTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected String doInBackground(String[] params) {
        return params[0];
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (activityRef.get() != null) {
            AdConfig.showAds(result, activityRef.get());
        }
    }
}
