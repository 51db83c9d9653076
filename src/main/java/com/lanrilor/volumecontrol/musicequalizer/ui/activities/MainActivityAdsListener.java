/*
 * Reacts to ad lifecycle events for the main activity, keyed by event name, and each callback
 * first dismisses a visible progress HUD. A dismissed ad, or a failed one, still lets the
 * triggering action go ahead: run_app hides the splash and sends KO_SPLASH, and the five booster
 * button events go to the adapter. A finished load marks the ad ready and shows it when a request
 * is pending or the ad is run_app.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCounterPrefs;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;
import com.lanrilor.volumecontrol.musicequalizer.ads.AdsListener;

/**
 * Ads listener for MainLanriLorActivity.
 */
class MainActivityAdsListener implements AdsListener {

    final MainLanriLorActivity activity;

    MainActivityAdsListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(String event) {
        if (activity.progressHud != null && activity.progressHud.isShowing()) {
            activity.progressHud.dismiss();
        }
        if (event.equals("run_app")) {
            activity.splashView.hide();
            activity.adapter.handleAction("KO_SPLASH");
        } else if (event.equals("rlt_main_booster__button_booster")
                || event.equals("rlt_main_booster__button_store")
                || event.equals("rlt_main_booster__button_music")
                || event.equals("img_main_booster__volume")
                || event.equals("img_main_booster__settings")) {
            activity.adapter.handleAction(event);
        }
        // Every dismissal adds to the stored show count. Once that count reaches sessionCount, for
        // example 3 of 3, the activity checks the remove_ads purchase.
        AdCounterPrefs.incrementShowCount(activity);
        if (AdCounterPrefs.getCurrentShowCount(activity) >= activity.sessionCount) {
            activity.checkRemoveAdsPurchase();
        }
        AdManager.resetAd(event);
    }

    @Override
    public void onError(String event, String errorMessage) {
        if (activity.progressHud != null && activity.progressHud.isShowing()) {
            activity.progressHud.dismiss();
        }
        // When the message contains this text the method returns early, so the splash, any action
        // and onAdShown are all skipped.
        if (errorMessage.contains("Not have param")) {
            return;
        }
        if (event.equals("run_app")) {
            activity.splashView.hide();
            activity.adapter.handleAction("KO_SPLASH");
        }
        // A button action runs only if AdManager still tracked the ad as ready or pending, and
        // that entry is removed first.
        if (AdManager.isReady(event) || AdManager.isPending(event)) {
            AdManager.removeAd(event);
            if (event.equals("rlt_main_booster__button_booster")
                    || event.equals("rlt_main_booster__button_store")
                    || event.equals("rlt_main_booster__button_music")
                    || event.equals("img_main_booster__volume")
                    || event.equals("img_main_booster__settings")) {
                activity.adapter.handleAction(event);
            }
        }
        AdManager.onAdShown(event);
    }

    @Override
    public void onLoaded(String event) {
        if (activity.progressHud != null && activity.progressHud.isShowing()) {
            activity.progressHud.dismiss();
        }
        AdManager.markReady(event);
        // run_app is shown as soon as it loads, even when no click is pending.
        if (AdManager.isPending(event) || event.equals("run_app")) {
            AdManager.showAd(event, activity);
        }
    }
}
