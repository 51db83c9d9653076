package com.lanrilor.volumecontrol.musicequalizer.ads;

/**
 * An interstitial loader kept in AdConfig.loadedAds under its tag.
 */
public class AdSlot {
    private final InterstitialAdLoader loader;
    private final String tag;

    AdSlot(InterstitialAdLoader loader, String tag) {
        this.loader = loader;
        this.tag = tag;
    }

    // The tag the loader was made for; AdConfig compares it with the tag asked for.
    String getTag() {
        return tag;
    }

    InterstitialAdLoader getLoader() {
        return loader;
    }
}
