/*
 * Deferred task that broadcasts the next-track player action with the view's context and then
 * re-enables clicks on the next button; an exception is printed and swallowed, skipping the
 * re-enable.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class EnableNextSongRunnable implements Runnable {
    final ViewEffectMusic viewEffectMusic;

    EnableNextSongRunnable(ViewEffectMusic viewEffectMusic) {
        this.viewEffectMusic = viewEffectMusic;
    }

    @Override
    public void run() {
        try {
            PlayerActions.broadcastAction(this.viewEffectMusic.context, PlayerActions.actionNext);
            this.viewEffectMusic.nextSongButton.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
