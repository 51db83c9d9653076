package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Single-method callback that receives one string value per call.
 */
public interface StringCallbackListener {
    void onAction(String value);
}
