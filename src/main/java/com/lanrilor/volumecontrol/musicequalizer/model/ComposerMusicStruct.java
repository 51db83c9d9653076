/*
 * Mutable pair of a composer name and that composer's song count; the name starts null and the
 * count 0 until set.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class ComposerMusicStruct {

    private String nameComposer;
    private int numberSongOfComposer;

    public ComposerMusicStruct() {
    }

    public String getNameComposer() {
        return this.nameComposer;
    }

    public int getNumberSongOfComposer() {
        return this.numberSongOfComposer;
    }

    public void setNameComposer(String s) {

        this.nameComposer = s;
    }

    public void setNumberSongOfComposer(int i) {

        this.numberSongOfComposer = i;
    }
}
