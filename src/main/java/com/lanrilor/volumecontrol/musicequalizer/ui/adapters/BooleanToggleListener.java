/*
 * Callback that receives a toggle's new enabled state.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface BooleanToggleListener {
    void onToggle(boolean enabled);
}
