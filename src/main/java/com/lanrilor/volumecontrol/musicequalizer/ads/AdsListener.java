package com.lanrilor.volumecontrol.musicequalizer.ads;

@SuppressWarnings("ALL")
public interface AdsListener {

    /** Called when the ad has finished loading. */
    void onLoaded(String tag);

    /** Called when the ad fails to load. {@code message} contains the error description. */
    void onError(String tag, String message);

    /** Called when the ad is dismissed. */
    void onDismissed(String tag);
}
