/*
 * Unbound service that wraps one MediaPlayer. Play, pause, seek, position and duration go straight
 * to the player. The current song's id, title and artist are read from iPlayMusicApplication, and
 * next and previous move its current index by one.
 */
package iplay.visualplayer.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import iplay.visualplayer.album.Song;
import iplay.visualplayer.iPlayMusicApplication;

/**
 * Plays the current song of iPlayMusicApplication and reports on it.
 */
public class PlayerService extends Service {
    private final MediaPlayer player = new MediaPlayer();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    public long currentTrackID() {
        Song song = iPlayMusicApplication.getCurrentSong();
        // -1 stands for no current song.
        return song == null ? -1 : song.id;
    }

    public String currentTitle() {
        Song song = iPlayMusicApplication.getCurrentSong();
        return song == null ? "" : song.title;
    }

    public String currentArtist() {
        Song song = iPlayMusicApplication.getCurrentSong();
        // Empty when there is no current song or the song has no artist.
        return song == null || song.artist == null ? "" : song.artist.name;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void play() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void next() {
        iPlayMusicApplication.jumpToIndex(iPlayMusicApplication.getCurrentIndex() + 1, true);
    }

    public void previous() {
        iPlayMusicApplication.jumpToIndex(iPlayMusicApplication.getCurrentIndex() - 1, true);
    }

    public int playPosition() {
        // Milliseconds, as MediaPlayer reports them and as seekTo takes them.
        return player.getCurrentPosition();
    }

    public void playPosition(int position) {
        player.seekTo(position);
    }

    public int duration() {
        return player.getDuration();
    }
}
