/*
 * Listener on the shared rewarded video ad that tracks whether a reward came during the current
 * video. It forwards load, failure and close outcomes to the callback held by Rewarded when one is
 * set, and shows the ad as soon as it finishes loading.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedListener implements RewardedVideoAdListener {
    final RewardedAdShower owner;
    /**
     * Cleared on video start, set by onRewarded, read when the video closes.
     */
    boolean rewarded;

    RewardedListener(RewardedAdShower owner) {
        this.owner = owner;
        rewarded = false;
    }

    @Override
    public void onRewarded(RewardItem reward) {
        rewarded = true;
    }

    // When the video is closed, report whether the reward was earned.
    @Override
    public void onRewardedVideoAdClosed() {
        // Exactly one of the two callbacks fires per close, depending on whether onRewarded ran
        // since the last start.
        if(rewarded) {
            if (Rewarded.getListener() != null) {
                Rewarded.getListener().onRewarded();
            }
        }
        else {
            if (Rewarded.getListener() != null) {
                Rewarded.getListener().onVideoCloseWithOutRewarded();
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        if (Rewarded.getListener() != null) {
            // The code is appended to ERROR_PREFIX by concatenation, so code 3 gives the prefix
            // followed by "3".
            Rewarded.getListener().onRewardedVideoAdFailedToLoad(ERROR_PREFIX +errorCode);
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

        // Showing here lets a load started by RewardedAdShower play once it completes; the
        // isLoaded check keeps show from running on an unready ad.
        RewardedVideoAd rewardedVideoAd = Rewarded.getRewardedVideoAd();
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
        // Resetting here stops a reward from an earlier video counting for this one.
        rewarded = false;
    }

    /**
     * Prefix of the message passed on when a load fails.
     */
    private static final String ERROR_PREFIX;

    static {
        // XOR-encoded with a 7-value key
        char[] chars = "".toCharArray();
        // Each char is XORed with a key picked by its position modulo 7, so the key repeats every
        // seven characters.
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 7) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 7;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 62;
                    break;
                case 4:
                    key = 94;
                    break;
                case 5:
                    key = 102;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        ERROR_PREFIX = new String(chars).intern();
    }
}
