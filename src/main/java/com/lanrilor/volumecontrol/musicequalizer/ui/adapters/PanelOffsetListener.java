package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

/**
 * Notified with the sliding panel's new offset.
 */
public interface PanelOffsetListener {
    void onPanelOffsetChanged(float offset);
}
