package com.lanrilor.volumecontrol.musicequalizer.view.slide;

import android.view.View;

/**
 * Hears the panel move (offset 0 collapsed .. 1 expanded) and change state.
 */
public interface PanelSlideCallback {
    void onPanelSlide(View panel, float slideOffset);

    void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
}
