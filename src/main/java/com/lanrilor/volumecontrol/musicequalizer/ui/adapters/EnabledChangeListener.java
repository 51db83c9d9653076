/*
 * Callback that receives a new enabled or disabled state as a boolean.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface EnabledChangeListener {
    void onEnabled(boolean enabled);
}
