/*
 * Dismiss callback that, when PlayMusicBoosterService has a live instance, calls
 * setVisualizerVisible(false, true) on the music effect view; otherwise it does nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;

class SettingsBackListener implements DismissListener {
    private final MainBooster booster;

    SettingsBackListener(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onAction() {
        if (PlayMusicBoosterService.getInstance() != null) {
            this.booster.effectMusicView.setVisualizerVisible(false, true);
        }
    }
}
