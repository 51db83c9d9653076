/*
 * Single-method callback that receives one boolean value when notified.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface EqualizerToggleListener {
    void onChanged(boolean value);
}
