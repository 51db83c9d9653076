/*
 * Each loader holds one tag's params and moves from load to ready to show. loadAds preloads and a
 * later showAds shows the ready ad, while showAds alone loads and shows at once. Readiness is the
 * isShowing flag, set by the load callbacks and cleared when the ad is shown. The AdsListener is
 * static, so the listener passed to the newest constructor serves every loader, and the static
 * accessors let the listener classes read private fields.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Loads and shows the interstitial of one tag, on the network its params name (Audience Network,
 * AdMob, or the silent network that shows nothing), and reports to the AdsListener. A failed
 * Audience Network load falls back once to the default params given by setConfig.
 */
class InterstitialAdLoader {
    /**
     * Shared by all instances; each constructor replaces it.
     */
    private static AdsListener listener;

    /**
     * Default params for the single Audience Network fallback; while it is null, no fallback
     * happens.
     */
    private JSONObject config;
    private String tag = "";
    private String adUnitId = "";
    private String placement = "";
    private long loadStartTime;
    private int thirdLimit;

    /**
     * Millisecond timestamps of the impression and of the end of loading; the labels below
     * subtract them.
     */
    long showTime;
    long loadEndTime;
    /**
     * True once the fallback params are in use; a further Audience Network failure is then
     * reported instead of retried.
     */
    boolean autoShow;
    boolean isShowing;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    final Analytics analytics = new Analytics();
    int firstLimit;
    int secondLimit;
    int fourthLimit;

    InterstitialAdLoader(JSONObject params, Activity activity, AdsListener listener) {
        setListener(listener);
        // fallback false: the params passed here are the primary ones.
        init(params, activity, false);
    }

    // Takes the network (the ad's placement) and ad unit from params; fallback marks the default params.
    void init(JSONObject params, Activity activity, boolean fallback) {
        placement = JsonUtils.getString(params, StringTable.decodeChar(StringTable.NETWORK_FIELD), "");
        adUnitId = JsonUtils.getString(params, StringTable.decodeChar(StringTable.UNIT_ID_FIELD), "");
        autoShow = fallback;
    }

    void setConfig(JSONObject config) {
        this.config = config;
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    String getTag() {
        return tag;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    String getPlacement() {
        return placement;
    }

    void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    boolean isShowing() {
        return isShowing;
    }

    static void setListener(AdsListener adsListener) {
        listener = adsListener;
    }

    static AdsListener getListener() {
        return listener;
    }

    static String getPlacement(InterstitialAdLoader loader) {
        return loader.placement;
    }

    static JSONObject readConfig(InterstitialAdLoader loader) {
        return loader.config;
    }

    static String readTag(InterstitialAdLoader loader) {
        return loader.tag;
    }

    // Seconds from the end of the load to the impression.
    static String getShowTimeLabel(InterstitialAdLoader loader) {
        // Integer division truncates, so a 2,900 ms gap gives "2".
        return String.valueOf((loader.showTime - loader.loadEndTime) / 1000);
    }

    // Seconds the load took.
    static String getLoadTimeLabel(InterstitialAdLoader loader) {
        // A start at 10,000 ms and an end at 12,500 ms give "2".
        return String.valueOf((loader.loadEndTime - loader.loadStartTime) / 1000);
    }

    static int readThirdLimit(InterstitialAdLoader loader) {
        return loader.thirdLimit;
    }

    // Loads the ad to show later: the listener hears onLoaded (or onError).
    void loadAds(Activity activity) {
        // Network names match case-insensitively; an unknown one is reported through onError with
        // the placement as the message.
        if (placement.equalsIgnoreCase(StringTable.decodeChar(StringTable.FACEBOOK_NETWORK))) {
            loadFacebook(activity, new FbPreloadListener(this, activity));
        } else if (placement.equalsIgnoreCase(StringTable.decodeChar(StringTable.GOOGLE_NETWORK))) {
            loadAdmob(activity, false);
        } else if (placement.equalsIgnoreCase(StringTable.decodeChar(StringTable.SILENT_NETWORK))) {
            // The silent network has nothing to load, so it is ready at once.
            isShowing = true;
            if (listener != null) {
                listener.onLoaded(tag);
            }
        } else if (listener != null) {
            listener.onError(tag, placement);
        }
    }

    // Shows the ad loaded before, or loads one and shows it as soon as it is there.
    void showAds(Activity activity) {
        // An ad that is already ready is shown first, and Audience Network wins if both
        // interstitials exist; clearing isShowing makes the next showAds load a new ad.
        if (isShowing && facebookInterstitial != null) {
            isShowing = false;
            facebookInterstitial.show();
            // Only the Audience Network path starts the display timer here; the AdMob show is not
            // timed.
            analytics.start(placement);
        } else if (isShowing && admobInterstitial != null) {
            isShowing = false;
            admobInterstitial.show();
        } else if (placement.equalsIgnoreCase(StringTable.decodeChar(StringTable.FACEBOOK_NETWORK))) {
            loadFacebook(activity, new FbShowListener(this, activity));
        } else if (placement.equalsIgnoreCase(StringTable.decodeChar(StringTable.GOOGLE_NETWORK))) {
            loadAdmob(activity, true);
        } else if (placement.equalsIgnoreCase(StringTable.decodeChar(StringTable.SILENT_NETWORK))) {
            // After loadAds, isShowing is set for the silent network but no interstitial exists,
            // so the first two branches fail and this one clears the flag and reports onDismissed.
            isShowing = false;
            if (listener != null) {
                listener.onDismissed(tag);
            }
        } else if (listener != null) {
            listener.onError(tag, placement);
        }
    }

    private void loadFacebook(Activity activity, com.facebook.ads.InterstitialAdListener adListener) {
        // Restarted on every load, so getLoadTimeLabel measures only the latest one.
        loadStartTime = System.currentTimeMillis();
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
        facebookInterstitial.setAdListener(adListener);
        facebookInterstitial.loadAd();
    }

    /**
     * Unlike the Audience Network path, an AdMob failure has no fallback and leaves the
     * failed-load count alone.
     */
    private void loadAdmob(Activity activity, boolean showOnLoad) {
        loadStartTime = System.currentTimeMillis();
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        admobInterstitial.setAdUnitId(adUnitId);
        admobInterstitial.setAdListener(new AdMobLoaderListener(this, showOnLoad));
        admobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * How long a shown interstitial stays on screen, logged when it goes.
     */
    static class Analytics {
        private String placement;
        private long startTime;

        void start(String placement) {
            this.placement = placement;
            startTime = System.currentTimeMillis();
        }

        void stop() {
            // A null placement means the timer is stopped, so a second stop, such as after a click
            // and then a dismissal, logs nothing.
            if (placement != null) {
                AdUtils.logDebug(placement + (System.currentTimeMillis() - startTime));
                placement = null;
            }
        }
    }

    /**
     * Reports an AdMob interstitial to the AdsListener; showOnLoad shows it once loaded.
     */
    static class AdMobLoaderListener extends com.google.android.gms.ads.AdListener {
        private final InterstitialAdLoader owner;
        private final boolean showOnLoad;

        AdMobLoaderListener(InterstitialAdLoader owner, boolean showOnLoad) {
            this.owner = owner;
            this.showOnLoad = showOnLoad;
        }

        @Override
        public void onAdLoaded() {
            owner.loadEndTime = System.currentTimeMillis();
            // A preloaded ad becomes ready for showAds, while an ad loaded to be shown now is
            // shown below and left not ready.
            owner.isShowing = !showOnLoad;
            if (listener != null) {
                listener.onLoaded(owner.tag);
            }
            if (showOnLoad) {
                owner.admobInterstitial.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (listener != null) {
                listener.onError(owner.tag, String.valueOf(errorCode));
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onDismissed(owner.tag);
            }
        }
    }
}
