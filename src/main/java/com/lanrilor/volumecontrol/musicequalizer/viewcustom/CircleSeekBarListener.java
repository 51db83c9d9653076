/*
 * Callback that receives a CircleSeekBar and its new progress value.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 圆形进度条数值改变监听器
 */
public interface CircleSeekBarListener {
    void onProgressChanged(CircleSeekBar seekBar, int progress);
}
