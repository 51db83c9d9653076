package iplay.visualplayer.adapter;

import android.content.Context;
import android.view.View;

import iplay.visualplayer.album.Song;

/**
 * Row click: goes to the click listener with the row's position, or else to the play listener.
 */
class g$2 implements View.OnClickListener {
    final SongListAdapter adapter;
    final Context context;
    final Song song;

    g$2(SongListAdapter adapter, Context context, Song song) {
        this.adapter = adapter;
        this.context = context;
        this.song = song;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onClickListener(view, adapter.items.indexOf(song));
        } else if (adapter.playListener != null) {
            adapter.playListener.onPlay(context, song);
        }
    }
}
