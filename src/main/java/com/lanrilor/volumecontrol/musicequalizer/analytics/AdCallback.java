/*
 * Two-outcome callback through which AdManager.showOrLoadAd reports whether a named ad can
 * proceed.
 */
package com.lanrilor.volumecontrol.musicequalizer.analytics;

public interface AdCallback {
    void onAdReady();
    void onAdNotReady();
}
