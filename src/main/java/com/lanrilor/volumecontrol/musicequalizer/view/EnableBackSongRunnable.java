/*
 * Deferred task that broadcasts the previous-track player action using the view's context, then
 * makes the back button clickable again; if anything throws, the error is printed and the button
 * is not re-enabled.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class EnableBackSongRunnable implements Runnable {
    final ViewEffectMusic viewEffectMusic;

    EnableBackSongRunnable(ViewEffectMusic viewEffectMusic) {
        this.viewEffectMusic = viewEffectMusic;
    }

    @Override
    public void run() {
        try {
            PlayerActions.broadcastAction(this.viewEffectMusic.context, PlayerActions.actionPrevious);
            this.viewEffectMusic.backSongButton.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
