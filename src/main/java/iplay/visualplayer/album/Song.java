/*
 * Plain record of one library track. Songs sort by title, ignoring case, and format their duration
 * through TracksUtils.
 */
package iplay.visualplayer.album;

import iplay.visualplayer.player.TracksUtils;

/**
 * A track of the library. Songs sort by title.
 */
public class Song implements Comparable<Song> {
    public long id;
    public String title = "";
    public Artist artist;
    public Album album;
    public Genre genre;
    public int year;
    public int duration;
    public String format;
    public String path;
    public String size;

    public String getDuration() {
        // duration is in milliseconds: 83,500 gives "01:23".
        return TracksUtils.millisecondsToShortTimeString(duration);
    }

    @Override
    public int compareTo(Song other) {
        return title.compareToIgnoreCase(other.title);
    }
}
