package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Receives a boolean; LibraryEnabledListener forwards it to searchToggleListener unchanged.
 */
public interface EnabledListener {
    void onChanged(boolean value);
}
