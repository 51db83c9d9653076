package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Receives one float value per change notification.
 */
public interface FloatListener {
    void onValueChanged(float value);
}
