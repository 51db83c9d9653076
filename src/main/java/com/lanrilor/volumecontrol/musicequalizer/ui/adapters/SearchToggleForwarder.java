/*
 * Relays the library page's search open/close flag unchanged to the adapter's
 * searchToggleCallback, which must be set before the event fires.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.SearchOpenCloseListener;

class SearchToggleForwarder implements SearchOpenCloseListener {
    final MainPagerAdapter owner;

    SearchToggleForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onBooleanValue(boolean z) {
        owner.searchToggleCallback.onChecked(z);
    }
}
