/*
 * Turns the library page's int-carrying back event into a plain onBack call on
 * libraryBackCallback; the int value is ignored.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.IntValueListener;

class LibraryBackForwarder implements IntValueListener {
    final MainPagerAdapter owner;

    LibraryBackForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onIntValue(int n) {
        owner.libraryBackCallback.onBack();
    }
}
