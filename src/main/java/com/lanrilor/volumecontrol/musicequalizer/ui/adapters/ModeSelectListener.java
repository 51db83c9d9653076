/*
 * Callback that receives the adapter position of the mode row the user clicked.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface ModeSelectListener {
    void onModeSelected(int position);
}
