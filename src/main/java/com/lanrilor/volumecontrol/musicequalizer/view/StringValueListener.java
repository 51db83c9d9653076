package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Listener for a string value; the booster reports the tab to open ("tab_music", "tab_store") through it.
 */
public interface StringValueListener {
    void onStringValue(String value);
}
