/*
 * Callback taking a list of points and two integers, with no result.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.graphics.Point;

import java.util.List;

public interface EqualizerPointsListener {
    void onPointsChanged(List<Point> points, int first, int second);
}
