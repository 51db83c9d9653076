/*
 * Callback receiving a single float value, with no result returned.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface PanelChangeListener {
    void onValueChanged(float value);
}
