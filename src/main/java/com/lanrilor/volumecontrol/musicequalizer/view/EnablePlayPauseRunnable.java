/*
 * Deferred task that broadcasts the play action through the view's context, then makes the
 * play/pause button clickable again; a thrown exception is printed and leaves the button's
 * clickable state untouched.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class EnablePlayPauseRunnable implements Runnable {
    final ViewEffectMusic viewEffectMusic;

    EnablePlayPauseRunnable(ViewEffectMusic viewEffectMusic) {
        this.viewEffectMusic = viewEffectMusic;
    }

    @Override
    public void run() {
        try {
            PlayerActions.broadcastAction(this.viewEffectMusic.context, PlayerActions.actionPlay);
            this.viewEffectMusic.playPauseButton.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
