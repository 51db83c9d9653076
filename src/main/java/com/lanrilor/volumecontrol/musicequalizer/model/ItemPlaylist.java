/*
 * Mutable playlist entry holding a name, a song count and whether it may be deleted.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class ItemPlaylist {

    private int countSong;
    private boolean isCanDelete;
    private String namePlaylist;

    /**
     * Leaves the name null, the count 0 and isCanDelete false, so an entry built this way is not
     * deletable until setCanDelete(true) is called.
     */
    public ItemPlaylist() {
    }

    public ItemPlaylist(String namePlaylist, int countSong, boolean canDelete) {
        this.namePlaylist = namePlaylist;
        this.countSong = countSong;
        this.isCanDelete = canDelete;
    }

    public int getCountSong() {
        return this.countSong;
    }

    public String getNamePlaylist() {
        return this.namePlaylist;
    }

    public boolean isCanDelete() {
        return this.isCanDelete;
    }

    public void setCanDelete(boolean z) {
        this.isCanDelete = z;
    }

    public void setCountSong(int i) {
        this.countSong = i;
    }

    public void setNamePlaylist(String str) {
        this.namePlaylist = str;
    }
}
