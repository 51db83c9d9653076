/*
 * Callback receiving an int; SlidingProgressListener implements it but ignores the value.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface VolumeProgressListener {
    void onProgressChanged(int progress);
}
