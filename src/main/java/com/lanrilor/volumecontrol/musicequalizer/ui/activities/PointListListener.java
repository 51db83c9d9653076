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
     * The points go through unchanged, together with the curve view's size. The activity turns them
     * into band levels.
     */
    @Override
    public void onEqualizerChanged(List<Point> points, int width, int height) {
        activity.setBandsFromPoints(points, width, height);
    }
}
