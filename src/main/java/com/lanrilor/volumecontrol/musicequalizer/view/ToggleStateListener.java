package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Notified with the new boolean state after each change.
 */
public interface ToggleStateListener {
    void onChanged(boolean value);
}
