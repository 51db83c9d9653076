/*
 * Receives the library page's back action from LibraryBackForwarder, which drops its int argument.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface LibraryBackCallback {
    void onBack();
}
