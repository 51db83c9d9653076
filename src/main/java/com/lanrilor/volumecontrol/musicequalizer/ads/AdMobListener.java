package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the AdMob interstitial of AdConfig.loadInterstitial as soon as it has loaded.
 */
class AdMobListener extends AdListener {
    private final InterstitialAd interstitial;

    AdMobListener(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded() {
        interstitial.show();
    }
}
