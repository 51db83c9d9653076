/*
 * Ad listener for the native ad held in ViewStore. On error it hides the ad layout. On load it
 * shows the layout, fills the title, social, body, call-to-action and icon views, binds the media
 * view and adds an AdChoices view. It then registers the layout for interaction.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

class NativeAdBinder implements AdListener {
    private final ViewStore store;

    NativeAdBinder(ViewStore store) {
        this.store = store;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.store.adsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.store.adsLayout.setVisibility(View.VISIBLE);
        // Clears any earlier view binding so the registration at the end of this method starts
        // from a fresh state.
        if (this.store.nativeAd != null) {
            this.store.nativeAd.unregisterView();
        }
        this.store.adTitleView.setText(this.store.nativeAd.getAdTitle());
        this.store.adSocialView.setText(this.store.nativeAd.getAdSocialContext());
        this.store.adBodyView.setText(this.store.nativeAd.getAdBody());
        this.store.adCallButton.setText(this.store.nativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(this.store.nativeAd.getAdIcon(), this.store.adIconView);
        this.store.adMediaView.setNativeAd(this.store.nativeAd);
        this.store.adChoicesContainer.addView(new AdChoicesView(this.store.context, this.store.nativeAd, true));
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(this.store.adTitleView);
        clickableViews.add(this.store.adCallButton);
        // Only the title and the call-to-action button are passed as clickable views; the other
        // filled views are not in the list.
        this.store.nativeAd.registerViewForInteraction(this.store.adsLayout, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
