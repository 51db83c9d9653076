package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Receives a string; SlidingEffectSelectListener passes it on unchanged.
 */
public interface SelectionListener {
    void onAction(String value);
}
