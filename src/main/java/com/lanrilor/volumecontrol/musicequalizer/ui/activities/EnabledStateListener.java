/*
 * Applies one enabled flag to the activity's equalizer, bass boost and preset reverb effects
 * together.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.BooleanToggleListener;

/**
 * Toggle listener for equalizer/bass/preset-reverb enabled state.
 */
class EnabledStateListener implements BooleanToggleListener {

    final MainLanriLorActivity activity;

    EnabledStateListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean enabled) {
        // A runtime exception from any setter is printed and swallowed, so the effects after the
        // failing one in this order keep their previous state.
        try {
            activity.equalizer.setEnabled(enabled);
            activity.bassBoost.setEnabled(enabled);
            activity.presetReverb.setEnabled(enabled);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
