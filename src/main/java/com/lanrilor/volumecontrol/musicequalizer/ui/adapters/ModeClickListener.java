/*
 * Click handler for one mode row. It reports the row's position to the adapter's
 * ModeSelectListener and sets that row's item to mode 1, the value that ModeListAdapter draws with
 * the selected icon.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemRecyclerViewListMode;

class ModeClickListener implements View.OnClickListener {
    final ModeListAdapter adapter;
    final int position;
    final ItemRecyclerViewListMode mode;

    ModeClickListener(ModeListAdapter adapter, int position, ItemRecyclerViewListMode mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    public void onClick(View v) {
        // Without a network connection, or with no listener set, the click is ignored and the
        // item's mode is unchanged.
        if (this.adapter.listener != null && AppDataLoader.isConnected(this.adapter.context)) {
            this.adapter.listener.onModeSelected(this.position);
            this.mode.setMode(1);
        }
    }
}
