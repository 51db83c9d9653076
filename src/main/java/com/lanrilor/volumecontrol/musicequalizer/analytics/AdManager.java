/*
 * Tracks in static state which named ads are ready, shown, pending or loaded, and sends show
 * requests to AdConfig either directly or through ShowAdTask. showOrLoadAd stores the caller's
 * callback and then shows the ad, reports it ready, or marks it pending and reports not ready.
 * showAd uses the loaded set and the stored callback to choose between deferring, calling back and
 * showing at once. markReady, markShown and onAdShown feed status changes back into the sets, and
 * removeAd clears a name from all four. The callback is a single static slot, so each showOrLoadAd
 * call replaces the previous caller's callback.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

import android.app.Activity;
import android.content.Context;

import com.lanrilor.volumecontrol.musicequalizer.ads.AdConfig;

public class AdManager {

    /**
     * Single shared callback slot. clearAll, resetAd and onAdShown set it to null, and every
     * showOrLoadAd call overwrites it.
     */
    private static AdCallback callback;

    private static String currentAdName = "";

    // Ad names are tracked as concatenated text; membership is checked with indexOf
    private static StringBuilder readyAds = new StringBuilder();
    private static StringBuilder shownAds = new StringBuilder();
    private static StringBuilder pendingAds = new StringBuilder();
    /**
     * clearAll does not empty this set. Only unmarkLoaded, directly or through removeAd, removes
     * names from it.
     */
    private static StringBuilder loadedAds = new StringBuilder();

    public static void clearAll() {
        try {
            callback = null;
            if (readyAds != null) readyAds.setLength(0);
            if (shownAds != null) shownAds.setLength(0);
            if (pendingAds != null) pendingAds.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetAd(String adName) {
        unmarkLoaded(adName);
        callback = null;
    }

    /**
     * If the name is not in the loaded set, the show is deferred through ShowAdTask, and the name
     * is cleared from every set and re-added only to loaded. A repeat call while the name is
     * loaded either hands off to the stored callback or shows immediately through AdConfig.
     */
    public static void showAd(String name, Activity activity) {
        try {
            currentAdName = name;
            if (!isLoaded(currentAdName)) {
                // The task runs asynchronously, so the removeAd and markLoaded calls below
                // complete before the ad is actually shown.
                new ShowAdTask(activity).execute(name);
                removeAd(name);
                markLoaded(name);
            } else {
                if (callback != null) {
                    // With a callback present, no ad is shown here; the callback's onAdReady
                    // decides what happens next.
                    removeAd(name);
                    callback.onAdReady();
                } else {
                    try {
                        AdConfig.showAds(currentAdName, activity);
                        removeAd(name);
                        markLoaded(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the name is dropped from every set, including loaded, so the
                        // next showAd for it takes the ShowAdTask branch.
                        removeAd(name);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            removeAd(name);
        }
    }

    /**
     * A ready name goes straight to showAd, which sees the callback just stored. A name already
     * shown or loaded is cleared and reported ready; any other name is queued as pending and
     * reported not ready. On those two paths, callback must be non-null.
     */
    public static void showOrLoadAd(String name, Activity activity, AdCallback callback) {
        AdManager.callback = callback;
        if (isReady(name)) {
            showAd(name, activity);
            return;
        }
        if (isShown(name) || isLoaded(name)) {
            removeAd(name);
            callback.onAdReady();
        } else {
            markPending(name);
            callback.onAdNotReady();
        }
    }

    /**
     * Loads only when the context is an Activity and the name is not already ready. Any other
     * context is ignored without notice.
     */
    public static void preloadAd(String name, Context context) {
        try {
            if (context instanceof Activity) {
                if (!isReady(name)) {
                    Activity activity = (Activity) context;
                    AdConfig.loadAds(name, activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void release() {
    }

    /**
     * The append is guarded by the substring test, so repeated calls do not grow the buffer.
     */
    public static void markReady(String name) {
        try {
            if (readyAds.indexOf(name) == -1) {
                readyAds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves a name out of ready, pending and loaded and into shown.
     */
    public static void markShown(String name) {
        try {
            removeReady(name);
            removePending(name);
            unmarkLoaded(name);
            if (shownAds.indexOf(name) == -1) {
                shownAds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void markLoaded(String name) {
        try {
            if (loadedAds.indexOf(name) == -1) {
                loadedAds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void markPending(String name) {
        if (pendingAds.indexOf(name) == -1) {
            pendingAds.append(name);
        }
    }

    public static boolean isReady(String name) {
        return readyAds.indexOf(name) != -1;
    }

    public static boolean isShown(String name) {
        try {
            return shownAds.indexOf(name) != -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPending(String name) {
        return pendingAds.indexOf(name) != -1;
    }

    /**
     * Each remover deletes only the first matching span in its set.
     */
    public static void removeAd(String name) {
        removeReady(name);
        removeShown(name);
        removePending(name);
        unmarkLoaded(name);
    }

    /**
     * Deletes the first span that matches the name. For example, loaded text "bannerinter" with
     * name "inter" becomes "banner".
     */
    public static void unmarkLoaded(String name) {
        try {
            int start = loadedAds.indexOf(name);
            if (start < 0) return;
            loadedAds.delete(start, start + name.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLoaded(String name) {
        return loadedAds.indexOf(name) != -1;
    }

    /**
     * Clearing the callback after a show keeps a later showAd from handing off to the earlier
     * caller's callback.
     */
    public static void onAdShown(String name) {
        markShown(name);
        callback = null;
    }

    private static void removeReady(String name) {
        try {
            int start = readyAds.indexOf(name);
            if (start < 0) return;
            readyAds.delete(start, start + name.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeShown(String name) {
        try {
            int start = shownAds.indexOf(name);
            if (start < 0) return;
            shownAds.delete(start, start + name.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removePending(String name) {
        try {
            int start = pendingAds.indexOf(name);
            if (start < 0) return;
            pendingAds.delete(start, start + name.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
