/*
 * Receives equalizer point changes; width and height are the curve view's size that the sliding
 * page reported, passed through unchanged.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.graphics.Point;

import java.util.List;

public interface EqualizerChangeCallback {
    void onEqualizerChanged(List<Point> points, int width, int height);
}
