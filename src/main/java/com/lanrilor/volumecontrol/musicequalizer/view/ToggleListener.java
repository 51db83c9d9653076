/*
 * Single boolean callback; SlidingToggleListener implements it to forward the state.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface ToggleListener {
    void onChanged(boolean isOn);
}
