/*
 * Listener object handed to the sliding page's button-click hook; it only stores the adapter and
 * adds no behaviour.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.EmptyCallbackMarker;

class ButtonClickForwarder implements EmptyCallbackMarker {
    final MainPagerAdapter owner;

    ButtonClickForwarder(MainPagerAdapter adapter) {
        owner = adapter;
    }
}
