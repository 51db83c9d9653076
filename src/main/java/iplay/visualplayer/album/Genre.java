/*
 * Name holder for a genre, referenced from Song.genre.
 */
package iplay.visualplayer.album;

public class Genre {
    public String name;
}
