package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 数值监听器
 */
public interface RangeChangeListener {
    /**
     * Receives the measured width and height.
     */
    void onRangeChanged(int width, int height);
}
