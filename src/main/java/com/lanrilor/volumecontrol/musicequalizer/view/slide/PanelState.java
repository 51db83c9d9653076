package com.lanrilor.volumecontrol.musicequalizer.view.slide;

/**
 * The panel's states, by the same names as the served SlidingUpPanelLayout.PanelState.
 */
public enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED,
    HIDDEN,
    DRAGGING
}
