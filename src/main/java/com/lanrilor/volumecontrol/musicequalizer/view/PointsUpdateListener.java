package com.lanrilor.volumecontrol.musicequalizer.view;

import android.graphics.Point;

import java.util.List;

/**
 * Same shape as EqualizerPointsListener: a point list and two ints.
 */
public interface PointsUpdateListener {
    void onPointsChanged(List<Point> list, int first, int second);
}
