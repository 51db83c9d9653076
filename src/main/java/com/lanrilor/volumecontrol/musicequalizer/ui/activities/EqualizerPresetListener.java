/*
 * Switches the equalizer to the named preset, then reads back its band levels so the sliding
 * equalizer view shows the preset's curve.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.NameChangeListener;

/**
 * Equalizer preset listener.
 */
class EqualizerPresetListener implements NameChangeListener {

    final MainLanriLorActivity activity;

    EqualizerPresetListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameChanged(String presetName) {
        try {
            // The activity maps the name to an index, which is narrowed to short for usePreset.
            activity.equalizer.usePreset((short) activity.indexOfPreset(presetName));
            // Only bands 0 to 4 are read, so bandLevels must hold at least five entries.
            for (int band = 0; band < 5; band++) {
                activity.bandLevels[band] = activity.equalizer.getBandLevel((short) band);
            }
            activity.adapter.updateSlidingEqualizer(activity.bandLevels, activity.minBandLevel, activity.maxBandLevel);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
    }
}
