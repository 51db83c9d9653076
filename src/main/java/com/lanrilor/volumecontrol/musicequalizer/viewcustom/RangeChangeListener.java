package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 数值监听器
 */
public interface RangeChangeListener {
    /**
     * Receives both the value before the change and the new one.
     */
    void onRangeChanged(int previousProgress, int progress);
}
