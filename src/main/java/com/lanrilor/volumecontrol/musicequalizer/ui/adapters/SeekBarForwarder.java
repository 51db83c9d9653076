/*
 * Relays the flag from the sliding page's seek-bar touch event to seekBarCallback.onEnabled; the
 * callback must be set before touches arrive.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.SeekBarTouchListener;

class SeekBarForwarder implements SeekBarTouchListener {
    final MainPagerAdapter owner;

    SeekBarForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onChanged(boolean z) {
        owner.seekBarCallback.onEnabled(z);
    }
}
