/*
 * Passes the store page's back action to the adapter's storeBackCallback, which must already be
 * set when it fires.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.StoreBackListener;

class StoreBackForwarder implements StoreBackListener {
    final MainPagerAdapter owner;

    StoreBackForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void perform() {
        owner.storeBackCallback.onBack();
    }
}
