/*
 * Receives equalizer point changes; eventType and index are the two ints the sliding page
 * reported, passed through unchanged.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.graphics.Point;

import java.util.List;

public interface EqualizerChangeCallback {
    void onEqualizerChanged(List<Point> points, int eventType, int index);
}
