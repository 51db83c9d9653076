/*
 * Single callback method taking one boolean value, returning nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface SeekBarTouchListener {
    void onChanged(boolean value);
}
