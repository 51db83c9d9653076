package iplay.visualplayer.adapter;

import android.content.DialogInterface;

import iplay.visualplayer.iPlayMusicApplication;

/**
 * Playlist chooser of the song menu: item i is getPlaylists().get(i).
 */
class g$3$1$1 implements DialogInterface.OnClickListener {
    final TrackMenuListener parent;

    g$3$1$1(TrackMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        iPlayMusicApplication.playSong(parent.parent.a, iPlayMusicApplication.getPlaylists().get(which), parent.parent.b);
    }
}
