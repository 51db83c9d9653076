package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Listener of a preloaded rewarded video: like RewardedListener, but a loaded video waits to be shown.
 */
class RewardedAdListener implements RewardedVideoAdListener {
    final RewardedPreloader owner;
    boolean rewarded;

    RewardedAdListener(RewardedPreloader owner) {
        this.owner = owner;
    }

    @Override
    public void onRewarded(RewardItem reward) {
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (Rewarded.getListener() != null) {
            if (rewarded) {
                Rewarded.getListener().onRewarded();
            } else {
                Rewarded.getListener().onVideoCloseWithOutRewarded();
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (Rewarded.getListener() != null) {
            Rewarded.getListener().onRewardedVideoAdFailedToLoad(String.valueOf(errorCode));
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (Rewarded.getListener() != null) {
            Rewarded.getListener().onRewardedVideoAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
        rewarded = false;
    }
}
