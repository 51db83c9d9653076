/*
 * Mutable record of one song for list display, with a selection flag, plus two shared comparators
 * for sorting such records. Fields start null or false until set. The name sort needs non-null
 * song names, and artist names when songs tie. The duration sort needs non-null durations.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

import java.util.Comparator;

public class SongsMusicStruct {

    private String mAlbum;
    /**
     * A display string kept apart from nameSong; neither comparator reads it.
     */
    private String mDisplay;
    private Long durationSong;
    private Long idAbum;
    private Long idSong;
    /**
     * Selection state, read and written through getSeleted and setSeleted.
     */
    private boolean isSelect;
    private String nameArtist;
    private String namePlaylist;
    private String nameSong;
    private String songpath;
    /**
     * Sorts by song name, ascending, using String.compareTo. That is case-sensitive by UTF-16 code
     * unit, so "Zebra" sorts before "apple". Equal names fall back to artist name.
     */
    public static Comparator<SongsMusicStruct> mComparatorByName = new Comparator<SongsMusicStruct>() {
        @Override
        public int compare(SongsMusicStruct songsItem, SongsMusicStruct songsItem2) {
            if (songsItem.getNameSong().compareTo(songsItem2.getNameSong()) == 0) {
                return songsItem.getNameArtist().compareTo(songsItem2.getNameArtist());
            } else {
                return songsItem.getNameSong().compareTo(songsItem2.getNameSong());
            }
        }
    };
    /**
     * Longest first: the Long comparison is negated, so 240000 against 180000 gives -1 and the
     * 240000 item comes first. Equal durations fall back to ascending song name.
     */
    public static Comparator<SongsMusicStruct> mComparatorByDuration = new Comparator<SongsMusicStruct>() {
        public int compare(SongsMusicStruct songsItem, SongsMusicStruct songsItem2) {
            if (songsItem.getDurationSong().compareTo(songsItem2.getDurationSong()) == 0) {
                return songsItem.getNameSong().compareTo(songsItem2.getNameSong());
            }
            return -songsItem.getDurationSong().compareTo(songsItem2.getDurationSong());
        }
    };

    public SongsMusicStruct() {
    }

    public String getAlbum() {
        return this.mAlbum;
    }

    public String getDisplay() {
        return this.mDisplay;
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

    public boolean getSeleted() {
        return this.isSelect;
    }

    public String getSongpath() {
        return this.songpath;
    }

    public void setAlbum(String s) {
        this.mAlbum = s;
    }

    public void setDisplay(String s) {
        this.mDisplay = s;
    }

    public void setDurationSong(Long l) {
        this.durationSong = l;
    }

    public void setIdAbum(Long l) {
        this.idAbum = l;
    }

    public void setIdSong(Long l) {
        this.idSong = l;
    }

    public void setNameArtist(String s) {
        this.nameArtist = s;
    }

    public void setNamePlaylist(String s) {
        this.namePlaylist = s;
    }

    public void setNameSong(String s) {
        this.nameSong = s;
    }

    public void setSeleted(boolean z) {
        this.isSelect = z;
    }

    public void setSongpath(String s) {
        this.songpath = s;
    }
}
