/*
 * Keeps the interstitial it was made for and shows it from onAdLoaded; every other callback is
 * empty, so a failed load is neither reported nor retried.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the Audience Network interstitial of AdConfig.loadInterstitial as soon as it has loaded.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    private final InterstitialAd interstitial;

    FacebookInterstitialListener(InterstitialAd interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the held ad, not the Ad passed in, so each listener serves one interstitial.
        interstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
