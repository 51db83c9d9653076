package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.graphics.Point;

import java.util.List;

/**
 * 描述: 改变点数数值监听器
 */
public interface PointsChangeListener {
    /**
     * Receives the point list, the view's width and height, and the index of the moved point.
     */
    void onPointsChanged(List<Point> list, int width, int height, int index);
}
