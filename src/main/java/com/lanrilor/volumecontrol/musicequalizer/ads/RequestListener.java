package com.lanrilor.volumecontrol.musicequalizer.ads;

/**
 * Told once when App.start has finished: status 1 when the remote configuration was loaded, 0 when not.
 */
public interface RequestListener {
    void onFinish(int status, String message);
}
