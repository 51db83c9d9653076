/*
 * Plays a song picked from the library. It first resets the back view to 0, clears the search and
 * marks PlayerActions as playing, not favourite. It then either starts PlayMusicBoosterService
 * with the song path or, if the service already runs, broadcasts the path to it. The adapter is
 * redrawn either way.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Intent;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;

class LibrarySongPlayListener implements com.lanrilor.volumecontrol.musicequalizer.ui.adapters.SongPlayListener {
    private final LibraryMusic music;

    LibrarySongPlayListener(LibraryMusic music) {
        this.music = music;
    }

    @Override
    public void onSongSelected(String songPath, long songId) {
        this.music.backListener.onIntValue(0);
        this.music.searchView.clear();
        PlayerActions.isFavourite = false;
        PlayerActions.isPlaying = true;
        // With no running service, the path travels in the start intent's START_MUSIC_SONG extra,
        // and the song list is not handed over on this path.
        if (PlayMusicBoosterService.getInstance() == null) {
            Intent serviceIntent = new Intent(this.music.context, PlayMusicBoosterService.class);
            serviceIntent.putExtra("START_MUSIC_SONG", songPath);
            this.music.context.startService(serviceIntent);
        } else {
            // ready gates a one-time hand-off of the library's song list to the running service.
            // Clearing it keeps later picks from sending the list again.
            if (this.music.ready) {
                PlayMusicBoosterService.getInstance().setSongList(this.music.songs);
                this.music.ready = false;
            }
            Intent playIntent = new Intent();
            playIntent.setAction(PlayerActions.actionClickPosition);
            playIntent.putExtra("SONG_PATH", songPath);
            this.music.context.sendBroadcast(playIntent);
        }
        this.music.adapter.notifyDataSetChanged();
    }
}
