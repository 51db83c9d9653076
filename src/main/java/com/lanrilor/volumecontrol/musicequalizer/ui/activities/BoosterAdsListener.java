/*
 * Handles ad events for BoosterActivity: a dismissed or failed booster_finish placement reveals
 * the finish view and starts the player, and each dismissal counts toward the show limit kept in
 * AdCounterPrefs.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ads.AdsListener;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCounterPrefs;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;

class BoosterAdsListener implements AdsListener {

    final BoosterActivity activity;

    BoosterAdsListener(BoosterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDismissed(String s) {
        if (s.equals("booster_finish")) {
            AdManager.removeAd(s);
            activity.finishView.show();
            activity.player.start();
        }
        // Every dismissal counts; with a limit of 5, the fifth and each later dismissal call
        // purchaseRemoveAds, because the test is >=.
        AdCounterPrefs.incrementShowCount(activity);
        if (AdCounterPrefs.getCurrentShowCount(activity) >= AdCounterPrefs.getShowLimit(activity)) {
            activity.purchaseRemoveAds();
        }
    }

    @Override
    public void onError(String s, String s1) {
        // Errors whose message contains Not have param are ignored; others mark the placement
        // shown even when it was neither ready nor pending.
        if (!s1.contains("Not have param")) {
            if (AdManager.isReady(s) || AdManager.isPending(s)) {
                AdManager.removeAd(s);
                if (s.equals("booster_finish")) {
                    // Unlike in onDismissed, these null checks tolerate an error that arrives
                    // before finishView or player exist.
                    if (activity.finishView != null) {
                        activity.finishView.show();
                    }
                    if (activity.player != null) {
                        activity.player.start();
                    }
                }
            }
            AdManager.markShown(s);
        }
    }

    @Override
    public void onLoaded(String s) {
        AdManager.markReady(s);
    }
}
