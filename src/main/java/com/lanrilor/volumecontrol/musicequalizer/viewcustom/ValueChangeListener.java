/*
 * Callback that receives a new integer progress value.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 进度值改变监听器
 */
public interface ValueChangeListener {
    void onValueChanged(int progress);
}
