/*
 * Callback that receives a checkable control's new checked state.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface CheckChangeListener {
    void onChecked(boolean checked);
}
