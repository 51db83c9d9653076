/*
 * When a request finishes, parses the more-apps JSON held by AdConfig into ItemMoreApp entries for
 * the adapter. If billing is usable and remove_ads is purchased it hides the splash; otherwise it
 * preloads the settings, volume and run_app ads. With a network connection it then sets the
 * adapter's store flag from adsRemoved.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;
import com.lanrilor.volumecontrol.musicequalizer.analytics.BitmapUtils;
import com.lanrilor.volumecontrol.musicequalizer.ads.AdConfig;
import com.lanrilor.volumecontrol.musicequalizer.ads.RequestListener;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request listener: parses the more-apps list and preloads ads.
 */
class MoreAppsRequestListener implements RequestListener {

    final MainLanriLorActivity activity;

    MoreAppsRequestListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int requestId, String tag) {
        String json = AdConfig.getMoreApp(activity);
        ArrayList<ItemMoreApp> items = new ArrayList<>();
        // On a JSONException the loop ends, and the entries parsed so far, possibly none, still go
        // to the adapter.
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // Each entry needs all nine keys, because getString and getInt throw JSONException
                // when a key is missing or a value has the wrong type.
                ItemMoreApp item = new ItemMoreApp(
                        obj.getString("cover"),
                        obj.getString("icon"),
                        obj.getString("id"),
                        obj.getString("info"),
                        obj.getString("name"),
                        obj.getString("package_name"),
                        obj.getInt("priority"),
                        obj.getInt("status"),
                        obj.getString("url")
                );
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.adapter.setMoreApps(items);

        if (activity.purchaseSupported && activity.billingReady) {
            activity.adsRemoved = activity.billingProcessor
                    .isPurchased("remove_ads");
            if (activity.adsRemoved) {
                // Both the splash view and the adapter must exist before the splash is hidden and
                // KO_SPLASH is sent.
                if (activity.splashView != null && activity.adapter != null) {
                    activity.splashView.hide();
                    activity.adapter.handleAction("KO_SPLASH");
                }
            } else {
                AdManager.preloadAd(
                        "img_main_booster__settings", activity);
                AdManager.preloadAd(
                        "img_main_booster__volume", activity);
                AdManager.preloadAd(
                        "run_app", activity);
            }
        } else {
            // When billing is not usable the purchase is never checked, and the same three ads are
            // preloaded.
            AdManager.preloadAd(
                    "img_main_booster__settings", activity);
            AdManager.preloadAd(
                    "img_main_booster__volume", activity);
            AdManager.preloadAd(
                    "run_app", activity);
        }
        // Offline, the store flag is left unchanged; adsRemoved may date from an earlier check.
        if (BitmapUtils.isNetworkConnected(activity)) {
            activity.adapter.setStoreFlag(activity.adsRemoved);
        }
    }
}
