/*
 * Mutable pair of a folder name and its song count; the no-argument constructor leaves the name
 * null and the count 0.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class FolderMusicStruct {

    private String nameFolder;
    private int numberSongOfFolder;

    public FolderMusicStruct() {
    }

    public String getNameFolder() {
        return this.nameFolder;
    }

    public int getNumberSongOfFolder() {
        return this.numberSongOfFolder;
    }

    public void setNameFolder(String s) {
        this.nameFolder = s;
    }

    public void setNumberSongOfFolder(int i) {
        this.numberSongOfFolder = i;
    }
}
