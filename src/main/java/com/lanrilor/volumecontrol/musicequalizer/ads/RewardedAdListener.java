package com.lanrilor.volumecontrol.musicequalizer.ads;

/**
 * Listener of a preloaded rewarded video: a RewardedListener whose loaded video waits to be shown.
 */
class RewardedAdListener extends RewardedListener {

    RewardedAdListener(RewardedPreloader owner) {
        // no RewardedAdShower stands behind a preload; RewardedListener never reads its owner
        super(null);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (Rewarded.getListener() != null) {
            Rewarded.getListener().onRewardedVideoAdLoaded();
        }
    }
}
