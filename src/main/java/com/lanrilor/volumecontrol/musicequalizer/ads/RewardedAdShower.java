package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

class RewardedAdShower implements Runnable {
    private final String adUnitId;
    private final Activity activity;

    RewardedAdShower(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public void run() {
        // get the ad object, and if that's not created yet, create it
        if (Rewarded.getRewardedVideoAd() == null) { // Singleton pattern
            Rewarded.setRewardedVideoAd(MobileAds.getRewardedVideoAdInstance(this.activity));
        }
        /* Check if ad is ready.  If yes, show it */
        RewardedVideoAd rewardedVideoAd = Rewarded.getRewardedVideoAd();

        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else { // If not, create listener
            rewardedVideoAd.setRewardedVideoAdListener(new RewardedListener(this));

            // create request and load ad
            AdRequest adRequest = new AdRequest.Builder().build();
            rewardedVideoAd.loadAd(adUnitId, adRequest);
        }
    }
}
