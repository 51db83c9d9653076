/*
 * Describes one list entry: three image references for the off, unselected and selected states, a
 * title and an int mode.
 */
package com.lanrilor.volumecontrol.musicequalizer.model;

public class ItemRecyclerViewListMode {

    /**
     * Stored as given; no range is checked.
     */
    private int mode;
    private String mTitle;
    private String urlEffectOff;
    private String urlEffectSelect;
    private String urlEffectUnSelect;

    /**
     * Arguments run off, unselected, selected, title, mode, which differs from the field order.
     * Swapping the two String URLs still compiles but swaps what each getter returns.
     */
    public ItemRecyclerViewListMode(String urlEffectOff, String urlEffectUnSelect, String urlEffectSelect, String mTitle, int mode) {
        this.urlEffectOff = urlEffectOff;
        this.urlEffectUnSelect = urlEffectUnSelect;

        this.urlEffectSelect = urlEffectSelect;
        this.mTitle = mTitle;

        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public String getUrlEffectOff() {
        return this.urlEffectOff;
    }

    public String getUrlEffectSelect() {
        return this.urlEffectSelect;
    }

    public String getUrlEffectUnSelect() {
        return this.urlEffectUnSelect;
    }

    public String getmTitle() {
        return this.mTitle;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public void setUrlEffectOff(String str) {
        this.urlEffectOff = str;
    }

    public void setUrlEffectSelect(String str) {
        this.urlEffectSelect = str;
    }

    public void setUrlEffectUnSelect(String str) {
        this.urlEffectUnSelect = str;
    }

    public void setmTitle(String str) {
        this.mTitle = str;
    }
}
