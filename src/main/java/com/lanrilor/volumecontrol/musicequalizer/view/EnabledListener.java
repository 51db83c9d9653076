package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Receives a boolean; LibrarySearchToggleListener forwards it to searchToggleListener unchanged.
 */
public interface EnabledListener {
    void onChanged(boolean value);
}
