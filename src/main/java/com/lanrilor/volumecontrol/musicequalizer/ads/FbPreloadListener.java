/*
 * Follows an Audience Network interstitial that InterstitialAdLoader.loadAds preloads for later
 * display. It logs each stage, with the network type, through FB.logEventWithHour and relays
 * results to the loader's shared AdsListener. A successful load marks the owner ready through
 * isShowing, so showAds can show the ad, and it records the load time. A failed load retries once
 * with the default params from setConfig and otherwise reports onError. Click and dismissal stop
 * the owner's display timer and remove overlays.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

@SuppressWarnings("ALL")
class FbPreloadListener implements InterstitialAdListener {
    
    private final Activity activity;
    
    @SuppressWarnings("deprecation") final InterstitialAdLoader owner;
    @SuppressWarnings("deprecation")
    FbPreloadListener(InterstitialAdLoader loader, Activity activity) {
        this.owner = loader;
        this.activity = activity;
    }

    @Override
    public void onLoggingImpression(Ad arg0) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[0]);
        // showTime is set between the two logs so the second one carries the seconds from load end
        // to impression: a load end at 5,000 ms and an impression at 8,200 ms give "3".
        owner.showTime = System.currentTimeMillis();
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity)+"" + InterstitialAdLoader.getShowTimeLabel(owner));
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[3]);
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[6]);

        // FALLBACK: If auto-fallback wasn't already triggered, attempt immediate fallback.
        if (!owner.autoShow && InterstitialAdLoader.readConfig(owner) != null) {
            // init with fallback true sets autoShow, so if this retry fails too the else branch
            // runs and no third load starts.
            owner.init(InterstitialAdLoader.readConfig(owner), activity, true);
            owner.autoShow = true;
            AdUtils.logDebug(strings[7]);
            // Preloads again through loadAds, which builds a new FbPreloadListener for the new ad.
            owner.loadAds(activity);
        } else {
            // No fallback config — notify the caller and clean up.
            if (InterstitialAdLoader.getListener() != null) {
                InterstitialAdLoader.getListener().onError(InterstitialAdLoader.readTag(owner), arg1.getErrorMessage());
            }
            // Stops the display timer; it logs only if a show had started one.
            owner.analytics.stop();
        }

        // Counted in both branches, so a failed retry adds two to the run of failed loads.
        AdUtils.countFailedLoads(activity, true);
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[4]);
        // Marks the ad ready: showAds shows facebookInterstitial only while this is true.
        owner.isShowing = true;
        // Stores when this tag last loaded, in whole seconds since the epoch, under a key ending
        // in the tag, so each tag keeps its own time.
        activity.getSharedPreferences(strings[5], 0)
                .edit()
                .putInt(strings[2] + InterstitialAdLoader.readTag(owner), (int) (System.currentTimeMillis() / 1000))
                .commit();

        if (InterstitialAdLoader.getListener() != null) {
            InterstitialAdLoader.getListener().onLoaded(InterstitialAdLoader.readTag(owner));
        }

        // A success resets the count of failed loads in a row to zero.
        AdUtils.countFailedLoads(activity, false);
        // Set before the log below so getLoadTimeLabel measures from the start of loadFacebook to
        // now.
        owner.loadEndTime = System.currentTimeMillis();
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + "" + InterstitialAdLoader.getLoadTimeLabel(owner));
    }

    @Override
    public void onAdClicked(Ad arg0) {
        owner.analytics.stop();
        AdUtils.removeOverlays();
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[1]);
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
        if (InterstitialAdLoader.getListener() != null) {
            InterstitialAdLoader.getListener().onDismissed(InterstitialAdLoader.readTag(owner));
        }
        // When a click came first, the timer is already stopped and this stop logs nothing.
        owner.analytics.stop();
        AdUtils.removeOverlays();
    }

    private static final String[] strings;
    static {
        String[] decoded = new String[8];
        int length = ""
                .length();
        char chunkLength = '\u0014';
        int index = 0;
        String source = "";
        int pos = -1;
        if (length == 0) {
            // An empty payload holds no chunk: every entry is the empty string.
            java.util.Arrays.fill(decoded, "");
            strings = decoded;
        } else
        outer:
        while (true) {
            // Each chunk is preceded by a char holding its length and is XORed with a key chosen
            // by the char's index mod 7; the first chunk's length is the literal above.
            pos++;
            String chunk = source.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int magic;
                    switch (i % 7) {
                    case 0:
                        magic = 107;
                        break;
                    case 1:
                        magic = 31;
                        break;
                    case 2:
                        magic = 77;
                        break;
                    case 3:
                        magic = 87;
                        break;
                    case 4:
                        magic = 70;
                        break;
                    case 5:
                        magic = 24;
                        break;
                    default:
                        magic = 22;
                        break;
                    }
                    chars[i] = (char) (chars[i] ^ magic);
                }
                String value = new String(chars).intern();
                if (stage != 0) {
                    decoded[index++] = value;
                    pos += chunkLength;
                    if (pos < length) {
                        chunkLength = source.charAt(pos);
                        break;
                    }
                    // Switch to the second encoded part
                    source = "";
                    length = "".length();
                    // The second part's first chunk has its own literal length.
                    chunkLength = '\b';
                    pos = -1;
                } else {
                    decoded[index++] = value;
                    pos += chunkLength;
                    if (pos >= length) {
                        strings = decoded;
                        break outer;
                    }
                    chunkLength = source.charAt(pos);
                }
                pos++;
                chunk = source.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }
    }
}
