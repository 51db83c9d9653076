/*
 * Relays equalizer point updates from the sliding page to the adapter's equalizerChangeCallback.
 * It passes the point list and both int arguments unchanged and in the same order, as width
 * and height.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.graphics.Point;

import com.lanrilor.volumecontrol.musicequalizer.view.PointsUpdateListener;

import java.util.List;

class EqualizerChangeForwarder implements PointsUpdateListener {
    final MainPagerAdapter owner;

    EqualizerChangeForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onPointsChanged(List<Point> list, int width, int height) {
        owner.equalizerChangeCallback.onEqualizerChanged(list, width, height);
    }
}
