/*
 * Callback that receives the new slider progress value.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

/**
 * 描述: 进度改变监听
 */
public interface SliderChangeListener {
    void onSliderChanged(int progress);
}
