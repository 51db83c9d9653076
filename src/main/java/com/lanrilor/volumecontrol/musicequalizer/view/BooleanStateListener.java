package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Callback receiving a single on/off state each time it changes.
 */
public interface BooleanStateListener {
    void onChanged(boolean isOn);
}
