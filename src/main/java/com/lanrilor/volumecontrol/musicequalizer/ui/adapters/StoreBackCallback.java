/*
 * Receives the store page's back action, relayed by StoreBackForwarder through the pager adapter.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface StoreBackCallback {
    void onBack();
}
