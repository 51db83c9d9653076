/*
 * Requests a native ad and, once it arrives, publishes a clickable media view through the shared
 * AdConfig fields that NativeAdDialog reads. run checks the configured unit and network, then
 * starts the load with this object as listener. Later, onAdLoaded or onError settles
 * AdConfig.exitAdReady.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the exit ad (an Audience Network native ad) into AdConfig.exitAdView.
 */
class NativeAdLoader implements Runnable, AdListener {
    private final Activity activity;
    private NativeAd nativeAd;

    NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdInfo info = AdConfig.getAdInfo(activity);
        // An empty unit id or a different network ends the run with no request, so both AdConfig
        // fields keep whatever they held.
        if (TextUtils.isEmpty(info.getAdUnitId()) || !info.getNetwork().equalsIgnoreCase(StringTable.decodeChar(StringTable.FACEBOOK_NETWORK))) {
            return;
        }
        // Kept in a field because onAdLoaded must hand the same ad to the MediaView.
        nativeAd = new NativeAd(activity, info.getAdUnitId());
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        MediaView mediaView = new MediaView(activity, null);
        mediaView.setNativeAd(nativeAd);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mediaView);
        nativeAd.registerViewForInteraction(mediaView, clickableViews);
        // Published only after registration, so the dialog receives a view that already handles
        // clicks.
        AdConfig.exitAdView = mediaView;
        AdConfig.exitAdReady = true;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure only the ready flag drops; exitAdView keeps any earlier view.
        AdConfig.exitAdReady = false;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
