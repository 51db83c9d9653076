/*
 * Callback that receives a song to play, along with a context.
 */
package iplay.visualplayer.listener;

import android.content.Context;

import iplay.visualplayer.album.Song;

public interface PlayListener {
    void onPlay(Context context, Song song);
}
