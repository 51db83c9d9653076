/*
 * Relays the tab identifier the sliding page reports to the adapter's tabChangeCallback. The
 * callback is read at event time, so a later setter still takes effect.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.TabChangeListener;

class TabChangeForwarder implements TabChangeListener {
    final MainPagerAdapter owner;

    TabChangeForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onAction(String text) {
        owner.tabChangeCallback.onTabChange(text);
    }
}
