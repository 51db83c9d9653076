/*
 * Callback that receives the new on/off state as a single boolean.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 开关状态改变监听器
 */
public interface BooleanStateListener {
    void onCheckedChanged(boolean isChecked);
}
