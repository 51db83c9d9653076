/*
 * When the sliding page asks for a list update, this refreshes the library page's list, and does
 * nothing if the pager has not built that page yet.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.ListUpdateListener;

class ListUpdateForwarder implements ListUpdateListener {
    final MainPagerAdapter owner;

    ListUpdateForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onAction() {
        if (owner.libraryView != null) {
            owner.libraryView.refreshList();
        }
    }
}
