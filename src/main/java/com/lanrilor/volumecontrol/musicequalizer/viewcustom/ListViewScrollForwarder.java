/*
 * Relays each index change to the ListViewScroll's valueChangeListener unchanged.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import com.lanrilor.volumecontrol.musicequalizer.view.IndexChangeListener;

/**
 * 描述: 转发滚动监听器
 */
class ListViewScrollForwarder implements IndexChangeListener {
    final ListViewScroll scroll;

    ListViewScrollForwarder(ListViewScroll scroll) {
        this.scroll = scroll;
    }

    @Override
    public void onIndexChanged(int position) {
        // Read on each call with no null check, so it must be set before the first index change.
        scroll.valueChangeListener.onValueChanged(position);
    }
}
