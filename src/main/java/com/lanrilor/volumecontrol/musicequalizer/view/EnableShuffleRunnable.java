/*
 * Deferred task that broadcasts the shuffle action via the view's context and then makes the
 * shuffle button clickable; if broadcasting or re-enabling throws, the exception is printed and
 * the task ends.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class EnableShuffleRunnable implements Runnable {
    final ViewEffectMusic viewEffectMusic;

    EnableShuffleRunnable(ViewEffectMusic viewEffectMusic) {
        this.viewEffectMusic = viewEffectMusic;
    }

    @Override
    public void run() {
        try {
            PlayerActions.broadcastAction(this.viewEffectMusic.context, PlayerActions.actionShuffle);
            this.viewEffectMusic.shuffleButton.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
