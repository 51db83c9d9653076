/*
 * Runnable that makes sure the shared rewarded video ad exists in Rewarded, attaches a new
 * RewardedAdListener and starts loading the given ad unit, without showing it.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

class RewardedPreloader implements Runnable {
    private final String adUnitId;
    private final Activity activity;

    RewardedPreloader(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Created once from the activity and reused, so preloading and showing act on the same ad
        // object.
        if (Rewarded.getRewardedVideoAd() == null) { // Singleton pattern
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(this.activity));
        }
        RewardedVideoAd rewardedVideoAd = Rewarded.getRewardedVideoAd();
        // Setting a new listener each run replaces the one set before, such as a RewardedListener.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(this));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedVideoAd.loadAd(adUnitId, adRequest);
    }
}
