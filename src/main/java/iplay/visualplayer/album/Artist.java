/*
 * Name holder for an artist, referenced from Song.artist.
 */
package iplay.visualplayer.album;

public class Artist {
    public String name;
}
