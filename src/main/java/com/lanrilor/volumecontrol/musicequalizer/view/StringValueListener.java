package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Listener for a string value; the booster reports "booster_finish" through it.
 */
public interface StringValueListener {
    void onStringValue(String value);
}
