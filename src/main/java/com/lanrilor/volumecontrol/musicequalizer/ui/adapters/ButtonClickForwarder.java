/*
 * Listener object handed to the sliding page's button-click hook; it only stores the adapter and
 * adds no behaviour.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.ButtonClickListener;

class ButtonClickForwarder implements ButtonClickListener {
    final MainPagerAdapter owner;

    ButtonClickForwarder(MainPagerAdapter adapter) {
        owner = adapter;
    }
}
