/*
 * When a request finishes, reads the stored more-apps JSON from AdConfig, builds ItemMoreApp
 * entries and gives them to the adapter. Then it either hides the splash, if billing is usable and
 * remove_ads is purchased, or preloads the settings, volume and run_app ads. Last, when the
 * network is connected, it passes adsRemoved to the adapter as the store flag.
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
class MoreAppsFallbackListener implements RequestListener {

    final MainLanriLorActivity activity;

    MoreAppsFallbackListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int requestId, String tag) {
        String json = AdConfig.getMoreApp(activity);
        ArrayList<ItemMoreApp> items = new ArrayList<>();
        // A JSONException stops parsing, but the entries already added are kept, and the partial
        // list, possibly empty, is still delivered.
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // All nine keys are required, since getString and getInt throw when a key is
                // missing and getInt also throws on a value that is not numeric.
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
                // For a purchased user with either view absent, nothing at all happens here.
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
            // Without usable billing the purchase cannot be checked, so the ads are preloaded as
            // they are for an unpurchased user.
            AdManager.preloadAd(
                    "img_main_booster__settings", activity);
            AdManager.preloadAd(
                    "img_main_booster__volume", activity);
            AdManager.preloadAd(
                    "run_app", activity);
        }
        // In the no-billing branch adsRemoved is not refreshed, so it keeps the value from an
        // earlier check.
        if (BitmapUtils.isNetworkConnected(activity)) {
            activity.adapter.setStoreFlag(activity.adsRemoved);
        }
    }
}
