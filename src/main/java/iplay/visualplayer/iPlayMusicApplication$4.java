package iplay.visualplayer;

import iplay.visualplayer.album.Song;

import java.util.Comparator;

/**
 * Queue order: songs by title.
 */
class iPlayMusicApplication$4 implements Comparator<Song> {

    @Override
    public int compare(Song first, Song second) {
        return first.compareTo(second);
    }
}
