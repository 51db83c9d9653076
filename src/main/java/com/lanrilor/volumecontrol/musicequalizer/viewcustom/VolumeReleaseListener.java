/*
 * Callback that receives the volume percentage when the user lets go.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 当用户释放音量改变
 */
public interface VolumeReleaseListener {
    void onVolumeReleased(int volumePercent);
}
