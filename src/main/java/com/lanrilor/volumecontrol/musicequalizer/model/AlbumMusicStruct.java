/*
 * Mutable holder for one album, filled by setters. Nothing is set at construction, so the strings
 * start null and the id starts at 0.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class AlbumMusicStruct {
    /**
     * Artwork reference held as a String; null until setAlbArt runs.
     */
    private String albArt;
    private String albArtist;
    private long idAlbum;
    private String nameAlbum;
    /**
     * The song count is kept as a String, not a number, so callers must parse it before doing
     * arithmetic.
     */
    private String numberSonginAlbum;
    private String uriAlbum;

    public void abdcsdsdfsdffff() {

    }

    public String getAlbArt() {
        return this.albArt;
    }

    public String getAlbArtist() {
        return this.albArtist;
    }

    public long getIdAlbum() {
        return this.idAlbum;
    }

    public String getNameAlbum() {
        return this.nameAlbum;
    }

    public String getNumberSonginAlbum() {
        return this.numberSonginAlbum;
    }

    public String getUriAlbum() {
        return this.uriAlbum;
    }

    public void setAlbArt(String s) {
        this.albArt = s;
    }

    public void setAlbArtist(String s) {
        this.albArtist = s;
    }

    public void setIdAlbum(long l) {
        this.idAlbum = l;
    }

    public void setNameAlbum(String s) {
        this.nameAlbum = s;
    }

    public void setNumberSonginAlbum(String s) {
        this.numberSonginAlbum = s;
    }

    public void setUriAlbum(String s) {
        this.uriAlbum = s;
    }
}
