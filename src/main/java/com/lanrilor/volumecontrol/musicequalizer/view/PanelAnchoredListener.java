/*
 * No-argument callback; SlidingPanelAnchorListener implements it to anchor the panel.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface PanelAnchoredListener {
    void onAction();
}
