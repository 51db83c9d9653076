/*
 * Broadcasts a seekbar-update action and then reposts the service's progressRunnable on
 * progressHandler 200 ms later, so while that runnable is this updater it repeats about five times
 * a second.
 */
package com.lanrilor.volumecontrol.musicequalizer.services;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class PositionUpdater implements Runnable {
    final PlayMusicBoosterService service;

    PositionUpdater(PlayMusicBoosterService playMusicBoosterService) {
        this.service = playMusicBoosterService;
    }

    public void run() {
        PlayerActions.broadcastAction(this.service, PlayerActions.actionUpdateSeekbar);
        this.service.progressHandler.postDelayed(this.service.progressRunnable, 200);
    }
}
