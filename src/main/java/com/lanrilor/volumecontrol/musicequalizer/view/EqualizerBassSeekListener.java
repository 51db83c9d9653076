/*
 * Handles level changes from the bass control. It acts only when AppDataLoader reports the feature
 * enabled for the view's context and the booster service instance exists. The level then goes to
 * the service's bass strength, and an analytics event is logged. Otherwise the change is dropped
 * silently, with nothing applied and no event sent.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.LevelChangeListener;

class EqualizerBassSeekListener implements LevelChangeListener {
    final ViewEqualizer viewEqualizer;

    EqualizerBassSeekListener(ViewEqualizer viewEqualizer) {
        this.viewEqualizer = viewEqualizer;
    }

    @Override
    public void onLevelChanged(int level) {
        if (AppDataLoader.isEnabled(this.viewEqualizer.getContext())) {
            if (PlayMusicBoosterService.getInstance() != null) {
                PlayMusicBoosterService.getInstance().setBassStrength(level);
                AnalyticsTracker.getInstance(this.viewEqualizer.context).sendEventWithLabel(this.viewEqualizer.context, "Main Screen", "Equalizer Screen", "Scroll Seekbar Bass", "Change Progress");
            }
        }
    }
}
