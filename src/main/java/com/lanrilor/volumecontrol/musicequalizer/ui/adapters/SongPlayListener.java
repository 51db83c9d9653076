/*
 * Callback that receives the path and id of the song the user picked.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface SongPlayListener {
    void onSongSelected(String songPath, long songId);
}
