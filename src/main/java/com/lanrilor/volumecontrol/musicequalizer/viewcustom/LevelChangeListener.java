/*
 * Callback that receives a new integer level.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 级别改变监听器
 */
public interface LevelChangeListener {
    void onLevelChanged(int level);
}
