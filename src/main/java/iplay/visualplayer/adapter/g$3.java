package iplay.visualplayer.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import iplay.visualplayer.album.Song;
import iplay.visualplayer.iPlayMusicApplication;

/**
 * Row long click: shows the song menu whose items TrackMenuListener handles by position.
 */
class g$3 implements View.OnLongClickListener {
    final Context a;
    final Song b;
    final int c;
    final SongListAdapter d;

    g$3(SongListAdapter adapter, Context context, Song song, int position) {
        this.d = adapter;
        this.a = context;
        this.b = song;
        this.c = position;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean queued = iPlayMusicApplication.getQueue().contains(b);
        String[] items = {
                "Play",
                queued ? "Remove from queue" : "Add to queue",
                d.displayMode[0] == 1L ? "Remove from playlist" : "Add to playlist",
                "Details"
        };
        new AlertDialog.Builder(a)
                .setItems(items, new TrackMenuListener(this, !queued))
                .show();
        return true;
    }
}
