package com.lanrilor.volumecontrol.musicequalizer.ads;

/**
 * The ad unit and network of the exit ad, as read from the stored configuration.
 */
class AdInfo {
    private final String adUnitId;
    private final String network;

    AdInfo(String adUnitId, String network) {
        this.adUnitId = adUnitId;
        this.network = network;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    String getNetwork() {
        return network;
    }
}
