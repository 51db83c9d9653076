/*
 * Handles level changes from a second level control. It acts only if AppDataLoader reports the
 * feature enabled and the booster service instance exists. The level is then applied as the
 * service's reverb preset, and an analytics event labelled for the visualizer seekbar is sent.
 * Otherwise nothing is applied or logged.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.LevelChangeListener;

class EqualizerVisualizerSeekListener implements LevelChangeListener {
    final ViewEqualizer viewEqualizer;

    EqualizerVisualizerSeekListener(ViewEqualizer viewEqualizer) {
        this.viewEqualizer = viewEqualizer;
    }

    @Override
    public void onLevelChanged(int level) {
        if (AppDataLoader.isEnabled(this.viewEqualizer.getContext())) {
            if (PlayMusicBoosterService.getInstance() != null) {
                PlayMusicBoosterService.getInstance().setReverbPreset(level);
                AnalyticsTracker.getInstance(this.viewEqualizer.context).sendEventWithLabel(this.viewEqualizer.context, "Main Screen", "Equalizer Screen", "Scroll Seekbar Visualizer", "Change Progress");
            }
        }
    }
}
