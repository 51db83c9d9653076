/*
 * Relays the sliding page's equalizer on/off flag unchanged to equalizerToggleCallback, which must
 * be set before the user toggles the equalizer.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.EqualizerToggleListener;

class EqualizerToggleForwarder implements EqualizerToggleListener {
    final MainPagerAdapter owner;

    EqualizerToggleForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onChanged(boolean z) {
        owner.equalizerToggleCallback.onToggle(z);
    }
}
