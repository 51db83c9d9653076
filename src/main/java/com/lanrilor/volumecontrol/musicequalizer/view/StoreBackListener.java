package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Callback with no arguments, fired when the store page's back button is tapped.
 */
public interface StoreBackListener {
    void perform();
}
