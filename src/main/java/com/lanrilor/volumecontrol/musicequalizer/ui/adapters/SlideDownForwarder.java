/*
 * Relays the sliding page's slide-down action to the adapter's slideDownCallback. The callback is
 * read when the action fires, so it must be set by then.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.ActionListener;

class SlideDownForwarder implements ActionListener {
    final MainPagerAdapter owner;

    SlideDownForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onAction() {
        owner.slideDownCallback.onSlideDown();
    }
}
