package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

/**
 * Notified with a new volume as a float value.
 */
public interface VolumeChangeListener {
    void onVolumeChanged(float volume);
}
