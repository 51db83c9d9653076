package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import android.graphics.Point;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.EqualizerChangeCallback;

import java.util.List;

/**
 * Forwards edited equalizer curve points to the activity.
 */
class PointListListener implements EqualizerChangeCallback {

    final MainLanriLorActivity activity;

    PointListListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    /**
     * The points go through unchanged, together with the level range. The activity turns them into
     * band levels.
     */
    @Override
    public void onEqualizerChanged(List<Point> points, int minLevel, int maxLevel) {
        activity.setBandsFromPoints(points, minLevel, maxLevel);
    }
}
