/*
 * Re-sorts the library's shared song list in place whenever the sort choice changes, then tells
 * the adapter to redraw.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.ValueChangeListener;

import java.util.Collections;

class SongSortListener implements ValueChangeListener {
    private final LibraryMusic music;

    SongSortListener(LibraryMusic music) {
        this.music = music;
    }

    @Override
    public void onValueChanged(int newValue) {
        // 0 sorts by name and 1 by duration. Any other value leaves both the list and the adapter
        // untouched.
        if (newValue == 0) {
            Collections.sort(this.music.songs, SongsMusicStruct.mComparatorByName);
            this.music.adapter.notifyDataSetChanged();
        } else if (newValue == 1) {
            Collections.sort(this.music.songs, SongsMusicStruct.mComparatorByDuration);
            this.music.adapter.notifyDataSetChanged();
        }
    }
}
