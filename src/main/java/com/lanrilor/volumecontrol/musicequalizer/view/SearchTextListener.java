/*
 * Feeds each changed search text to the LibraryMusic adapter's filter, so the list narrows as the
 * user types.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SearchTextListener implements TextListener {
    final LibraryMusic libraryMusic;

    SearchTextListener(LibraryMusic libraryMusic) {
        this.libraryMusic = libraryMusic;
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        libraryMusic.adapter.getFilter().filter(charSequence);
    }
}
