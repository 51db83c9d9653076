/*
 * Relays the float from the sliding page's panel-change event to the adapter's panelChangeCallback
 * as onPanelOffsetChanged, without scaling or clamping.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.PanelChangeListener;

class PanelChangeForwarder implements PanelChangeListener {
    final MainPagerAdapter owner;

    PanelChangeForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onValueChanged(float f) {
        owner.panelChangeCallback.onPanelOffsetChanged(f);
    }
}
