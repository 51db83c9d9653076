package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.view.View;

class SongClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final int position;

    SongClickListener(SongListAdapter songListAdapter, int i) {
        this.adapter = songListAdapter;
        this.position = i;
    }

    /**
     * Reads adapter.songs at click time, so the position indexes the currently filtered list. A
     * listener must be set before any click.
     */
    public void onClick(View view) {
        this.adapter.listener.onSongSelected(this.adapter.songs.get(this.position).getSongpath(), this.adapter.songs.get(this.position).getIdSong());
    }
}
