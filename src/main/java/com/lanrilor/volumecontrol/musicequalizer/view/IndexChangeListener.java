/*
 * Callback receiving one integer index, such as a selected position.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface IndexChangeListener {
    void onIndexChanged(int index);
}
