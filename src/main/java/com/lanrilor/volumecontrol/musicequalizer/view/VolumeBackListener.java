/*
 * Back-view close callback: when PlayMusicBoosterService has a live instance, it hides the
 * visualizer with setVisualizerVisible(false, true). With no instance it does nothing, just like
 * SettingsBackListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer.BackViewListener;

class VolumeBackListener implements BackViewListener {
    private final MainBooster booster;

    VolumeBackListener(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onBackViewClosed() {
        if (PlayMusicBoosterService.getInstance() != null) {
            this.booster.effectMusicView.setVisualizerVisible(false, true);
        }
    }
}
