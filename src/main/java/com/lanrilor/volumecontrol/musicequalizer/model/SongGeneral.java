/*
 * Mutable record of one song: ids, path, names, duration, album, playlist name, a most-played date
 * and a favourite flag. Ids, duration and date are boxed Long, so they can hold null.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class SongGeneral {

    private String mAlbum;
    private Long dateMostPlayed;
    private Long durationSong;
    private Long idAbum;
    private Long idSong;
    private boolean isFavourite;
    private String nameArtist;
    private String namePlaylist;
    private String nameSong;
    private String songpath;

    /**
     * Leaves every object field null and isFavourite false. Unboxing a null Long from a getter, as
     * in long d = getDurationSong(), throws NullPointerException.
     */
    public SongGeneral() {
    }

    /**
     * Takes all ten fields by position, in the parameter order shown. The adjacent Strings
     * songpath, nameSong and nameArtist can be swapped without a compile error.
     */
    public SongGeneral(Long idSong, String songpath, String nameSong, String nameArtist, Long durationSong, String mAlbum, Long idAbum, String namePlaylist, Long dateMostPlayed, boolean isFavourite) {
        this.idSong = idSong;
        this.songpath = songpath;
        this.nameSong = nameSong;
        this.nameArtist = nameArtist;
        this.durationSong = durationSong;
        this.mAlbum = mAlbum;
        this.idAbum = idAbum;
        this.namePlaylist = namePlaylist;
        this.dateMostPlayed = dateMostPlayed;
        this.isFavourite = isFavourite;
    }

    /**
     * Reads the mAlbum field; the accessor drops the m prefix.
     */
    public String getAlbum() {
        return this.mAlbum;
    }

    public Long getDateMostPlayed() {
        return this.dateMostPlayed;
    }

    public Long getDurationSong() {
        return this.durationSong;
    }

    public Long getIdAbum() {
        return this.idAbum;
    }

    public Long getIdSong() {
        return this.idSong;
    }

    public String getNameArtist() {
        return this.nameArtist;
    }

    public String getNamePlaylist() {
        return this.namePlaylist;
    }

    public String getNameSong() {
        return this.nameSong;
    }

    public String getSongpath() {
        return this.songpath;
    }

    public boolean isFavourite() {
        return this.isFavourite;
    }

    public void setAlbum(String str) {
        this.mAlbum = str;
    }

    public void setDateMostPlayed(Long l) {
        this.dateMostPlayed = l;
    }

    public void setDurationSong(Long l) {
        this.durationSong = l;
    }

    public void setFavourite(boolean z) {
        this.isFavourite = z;
    }

    public void setIdAbum(Long l) {
        this.idAbum = l;
    }

    public void setIdSong(Long l) {
        this.idSong = l;
    }

    public void setNameArtist(String str) {
        this.nameArtist = str;
    }

    public void setNamePlaylist(String str) {
        this.namePlaylist = str;
    }

    public void setNameSong(String str) {
        this.nameSong = str;
    }

    public void setSongpath(String str) {
        this.songpath = str;
    }
}
