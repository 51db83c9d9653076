/*
 * Relays the effect name chosen in the sliding page to the adapter's effectSelectCallback, which
 * is read when the selection happens and must be set by then.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.EffectSelectListener;

class EffectSelectForwarder implements EffectSelectListener {
    final MainPagerAdapter owner;

    EffectSelectForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onAction(String text) {
        owner.effectSelectCallback.onNameChanged(text);
    }
}
