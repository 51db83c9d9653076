/*
 * Routes booster button clicks either straight to the adapter or through an ad shown by AdManager,
 * depending on the remove_ads purchase. The remove-ads button instead asks the activity to show
 * its purchase result. When billing is usable, every click refreshes the activity's adsRemoved
 * flag before anything else happens.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCallback;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;
import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.BoosterButtonListener;

/**
 * Event listener: shows an ad before an action unless remove_ads was purchased.
 */
class MainActionListener implements BoosterButtonListener {

    final MainLanriLorActivity activity;

    MainActionListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveAdsClicked() {
        activity.showPurchaseResult();
    }

    @Override
    public void onButtonClicked(String event) {
        AdCallback callback;
        // Without ready billing the purchase is never checked, and ActionCallback is used instead
        // of UnpurchasedActionCallback.
        if (activity.purchaseSupported && activity.billingReady) {
            // The result is stored on the activity, where the more-apps listeners also read and
            // write it.
            activity.adsRemoved = activity.billingProcessor
                    .isPurchased("remove_ads");
            if (activity.adsRemoved) {
                // A purchased user sees no ad, so for run_app the splash is hidden and KO_SPLASH
                // is sent here directly.
                if (event.equals("run_app")) {
                    activity.splashView.hide();
                    activity.adapter.handleAction("KO_SPLASH");
                }
                // For a purchased user, events other than these five, run_app included, stop here
                // with no further action.
                if (!event.equals("rlt_main_booster__button_booster")
                        && !event.equals("rlt_main_booster__button_store")
                        && !event.equals("rlt_main_booster__button_music")
                        && !event.equals("img_main_booster__volume")
                        && !event.equals("img_main_booster__settings")) {
                    return;
                }
                activity.adapter.handleAction(event);
                return;
            }
            // Not purchased: the action waits for the ad.
            callback = new UnpurchasedActionCallback(this, event);
        } else {
            callback = new ActionCallback(this, event);
        }
        // The callback shows the HUD if the ad is not ready and runs the action once it is.
        AdManager.showOrLoadAd(event, activity, callback);
    }
}
