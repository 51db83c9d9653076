/*
 * Mutable holder for one genre: its id, name, song count and an android.net.Uri. Each field keeps
 * its default, 0 or null, until its setter runs.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

import android.net.Uri;

public class GenresMusicStruct {

    private long idGrenres;
    private String nameGenres;
    private int numberSongInGenres;
    /**
     * The only field typed as Uri rather than String, so callers pass an already parsed Uri.
     */
    private Uri uriRenres;

    public GenresMusicStruct() {
    }

    public long getIdGrenres() {
        return this.idGrenres;
    }

    public String getNameGenres() {
        return this.nameGenres;
    }

    public int getNumberSongInGenres() {
        return this.numberSongInGenres;
    }

    public Uri getUriRenres() {
        return this.uriRenres;
    }

    public void setIdGrenres(long l) {
        this.idGrenres = l;
    }

    public void setNameGenres(String s) {
        this.nameGenres = s;
    }

    public void setNumberSongInGenres(int i) {
        this.numberSongInGenres = i;
    }

    public void setUriRenres(Uri uri) {
        this.uriRenres = uri;
    }
}
