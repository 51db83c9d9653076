/*
 * Fills the store ad block of a ViewBoosterFinish from its native ad when loading succeeds, and
 * hides that block when loading fails. It reads and writes the owner's package-visible fields
 * directly (storeAdsLayout, nativeAd and the title, body, icon, media, button and AdChoices
 * views), so those views must already be looked up before the ad starts loading.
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

class BoosterFinishAdListener implements AdListener {
    final ViewBoosterFinish boosterFinish;

    BoosterFinishAdListener(ViewBoosterFinish viewBoosterFinish) {
        this.boosterFinish = viewBoosterFinish;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On any load error the whole ad block is taken out of the layout, so no empty placeholder
        // is left on screen.
        boosterFinish.storeAdsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The block is made visible first, then each piece of ad content is bound into the owner's
        // views.
        boosterFinish.storeAdsLayout.setVisibility(View.VISIBLE);
        if (boosterFinish.nativeAd != null) {
            boosterFinish.nativeAd.unregisterView();
        }

        // Set the Text.
        boosterFinish.adTitleText.setText(boosterFinish.nativeAd.getAdTitle());
        boosterFinish.socialContextText.setText(boosterFinish.nativeAd.getAdSocialContext());
        boosterFinish.bodyText.setText(boosterFinish.nativeAd.getAdBody());
        boosterFinish.ctaButton.setText(boosterFinish.nativeAd.getAdCallToAction());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(boosterFinish.nativeAd.getAdIcon(), boosterFinish.adIcon);

        // Download and display the cover image.
        boosterFinish.adMedia.setNativeAd(boosterFinish.nativeAd);

        // Add the AdChoices icon
        AdChoicesView adChoicesView = new AdChoicesView(boosterFinish.context, boosterFinish.nativeAd, true);
        boosterFinish.adChoicesContainer.addView(adChoicesView);

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(boosterFinish.adTitleText);
        clickableViews.add(boosterFinish.ctaButton);
        // Only the title and the call-to-action button are made clickable, while the whole store
        // layout is given to the ad as its container view.
        boosterFinish.nativeAd.registerViewForInteraction(boosterFinish.storeAdsLayout, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
