package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

/**
 * Callbacks for a reset and for a changed search query.
 */
public interface MusicEventListener {
    void onReset();

    void onQueryChanged(String query);
}
