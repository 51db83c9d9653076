/*
 * Row click listener tied to a LibraryMusic screen. Its onItemClick performs no work, so a row tap
 * changes no state here.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;
import android.widget.AdapterView;

class LibraryItemClickListener implements AdapterView.OnItemClickListener {
    private final LibraryMusic music;

    LibraryItemClickListener(LibraryMusic music) {
        this.music = music;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
