/*
 * No-argument callback; LibraryShowListener implements it to show the search button.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface VisibilityListener {
    void onAction();
}
