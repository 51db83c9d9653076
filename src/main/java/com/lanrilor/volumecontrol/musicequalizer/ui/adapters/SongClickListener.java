/*
 * Click handler for one song row. It looks up the song at its stored position in the adapter's
 * current, possibly filtered, list and passes that song's path and id to the adapter's
 * SongPlayListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.view.View;

class SongClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final int position;

    SongClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.listener.onSongSelected(this.adapter.songs.get(this.position).getSongpath(), this.adapter.songs.get(this.position).getIdSong());
    }
}
