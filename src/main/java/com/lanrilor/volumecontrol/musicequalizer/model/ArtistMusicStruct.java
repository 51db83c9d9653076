/*
 * Mutable holder for one artist: an id, album and song counts, and a name.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class ArtistMusicStruct {

    private long idArtists;
    private long numberAlbumOfArtist;
    private long numberSongOfArtist;
    /**
     * Starts as an empty string rather than null, so getStrArtist is non-null unless
     * setStrArtist(null) is called; the longs start at 0.
     */
    private String strArtist = "";

    public ArtistMusicStruct() {
    }

    public long getIdArtists() {
        return this.idArtists;
    }

    public long getNumberAlbumOfArtist() {
        return this.numberAlbumOfArtist;
    }

    public long getNumberSongOfArtist() {
        return this.numberSongOfArtist;
    }

    public String getStrArtist() {
        return this.strArtist;
    }

    public void setIdArtists(long l) {
        this.idArtists = l;
    }

    public void setNumberAlbumOfArtist(long l) {
        this.numberAlbumOfArtist = l;
    }

    public void setNumberSongOfArtist(long l) {
        this.numberSongOfArtist = l;
    }

    public void setStrArtist(String s) {
        this.strArtist = s;
    }
}
