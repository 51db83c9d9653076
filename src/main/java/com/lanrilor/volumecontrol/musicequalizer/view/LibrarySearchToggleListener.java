/*
 * Bridges the library page's EnabledListener event to its searchToggleListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class LibrarySearchToggleListener implements EnabledListener {
    /**
     * The field is read on every call, so the current listener receives each value.
     */
    final LibraryMusic libraryMusic;

    LibrarySearchToggleListener(LibraryMusic libraryMusic) {
        this.libraryMusic = libraryMusic;
    }

    @Override
    public void onChanged(boolean on) {
        // Relays the state unchanged to searchToggleListener.
        this.libraryMusic.searchToggleListener.onBooleanValue(on);
    }
}
