package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Callback with no arguments, fired for example when the song list needs updating.
 */
public interface ActionListener3 {
    void perform();
}
