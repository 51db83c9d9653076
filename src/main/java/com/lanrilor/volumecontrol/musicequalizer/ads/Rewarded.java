package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * The one rewarded video ad the app keeps, and the listener told how it ends.
 */
class Rewarded {
    private static RewardedVideoAd rewardedVideoAd;
    private static Listener listener;

    interface Listener {
        void onRewarded();

        void onVideoCloseWithOutRewarded();

        void onRewardedVideoAdFailedToLoad(String message);

        void onRewardedVideoAdLoaded();
    }

    static RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    static void setRewardedVideoAd(RewardedVideoAd ad) {
        rewardedVideoAd = ad;
    }

    static Listener getListener() {
        return listener;
    }
}
