/*
 * Visibility callback that makes the library's search button visible each time it is invoked; it
 * never hides the button.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

class LibraryShowListener implements VisibilityListener {
    final LibraryMusic libraryMusic;

    LibraryShowListener(LibraryMusic libraryMusic) {
        this.libraryMusic = libraryMusic;
    }

    @Override
    public void onAction() {
        this.libraryMusic.searchButton.setVisibility(View.VISIBLE);
    }
}
