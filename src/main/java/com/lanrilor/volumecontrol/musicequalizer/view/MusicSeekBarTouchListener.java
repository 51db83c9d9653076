/*
 * Single callback that receives one on or off boolean flag.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface MusicSeekBarTouchListener {
    void onChanged(boolean isOn);
}
