/*
 * Passes the graph's changed points and its current size up to a parent.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

import android.graphics.Point;

import java.util.List;

public interface ParentEqualizerListener {
    void onPointsChanged(List<Point> pointList, int width, int height);
}
