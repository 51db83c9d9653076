package com.lanrilor.volumecontrol.musicequalizer.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

@SuppressWarnings("ALL")
class FbShowListener implements InterstitialAdListener {
    
    private final Activity activity;
    
    @SuppressWarnings("deprecation") final InterstitialAdLoader owner;
    FbShowListener(InterstitialAdLoader loader, Activity activity) {
        this.owner = loader;
        this.activity = activity;
    }

    @Override
    public void onLoggingImpression(Ad arg0) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[0]);
        owner.showTime = System.currentTimeMillis();
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity)+"" + InterstitialAdLoader.getShowTimeLabel(owner));
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[5]);
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[3]);

        // FALLBACK: If auto-fallback wasn't already triggered, attempt immediate fallback.
        if (!owner.autoShow && InterstitialAdLoader.readConfig(owner) != null) {
            owner.init(InterstitialAdLoader.readConfig(owner), activity, true);
            owner.autoShow = true;
            AdUtils.logDebug(strings[2]);
            owner.showAds(activity);
        } else {
            // No fallback config — notify the caller and clean up.
            if (InterstitialAdLoader.getListener() != null) {
                InterstitialAdLoader.getListener().onError(InterstitialAdLoader.readTag(owner), arg1.getErrorMessage());
            }
            System.out.println(arg1.getErrorMessage());
            owner.analytics.stop();
        }

        AdUtils.countFailedLoads(activity, true);
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        int r = AdUtils.counter;
        if (InterstitialAdLoader.getListener() != null) {
            InterstitialAdLoader.getListener().onLoaded(InterstitialAdLoader.readTag(owner));
        }
        owner.facebookInterstitial.show();
        owner.analytics.start(InterstitialAdLoader.getPlacement(owner));
        AdUtils.showOverlay(activity, owner.firstLimit, owner.secondLimit, InterstitialAdLoader.readThirdLimit(owner), owner.fourthLimit, InterstitialAdLoader.getPlacement(owner), owner.autoShow);
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + strings[4]);

        AdUtils.countFailedLoads(activity, false);
        owner.loadEndTime = System.currentTimeMillis();
        FB.logEventWithHour(activity, InterstitialAdLoader.getPlacement(owner), AdUtils.getNetworkType(activity) + "" + InterstitialAdLoader.getLoadTimeLabel(owner));
        
        if (AdConfig.intervalSec != 0) {
            r++;
            AdUtils.counter = r;
        }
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
        owner.analytics.stop();
        AdUtils.removeOverlays();
    }

    private static final String[] strings;
    static {
        String[] decoded = new String[6];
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
            pos++;
            String chunk = source.substring(pos, pos + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    int magic;
                    switch (i % 7) {
                    case 0:
                        magic = 49;
                        break;
                    case 1:
                        magic = 98;
                        break;
                    case 2:
                        magic = 88;
                        break;
                    case 3:
                        magic = 47;
                        break;
                    case 4:
                        magic = 124;
                        break;
                    case 5:
                        magic = 54;
                        break;
                    default:
                        magic = 8;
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
                    chunkLength = '\u000b';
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
