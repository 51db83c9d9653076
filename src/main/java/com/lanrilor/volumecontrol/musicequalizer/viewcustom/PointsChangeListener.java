package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.graphics.Point;

import java.util.List;

/**
 * 描述: 改变点数数值监听器
 */
public interface PointsChangeListener {
    /**
     * Receives the point list plus the selected, closest and middle end point IDs.
     */
    void onPointsChanged(List<Point> list, int pointSelectedID, int closestEndPointID, int middleEndPointID);
}
