/*
 * Single no-argument callback method that returns nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface ListUpdateListener {
    void onAction();
}
