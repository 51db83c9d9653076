/*
 * Deferred task that broadcasts the repeat action with the view's context and afterwards
 * re-enables the repeat button; any exception is printed and swallowed, so the button is then not
 * re-enabled.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class EnableRepeatRunnable implements Runnable {
    final ViewEffectMusic viewEffectMusic;

    EnableRepeatRunnable(ViewEffectMusic viewEffectMusic) {
        this.viewEffectMusic = viewEffectMusic;
    }

    @Override
    public void run() {
        try {
            PlayerActions.broadcastAction(this.viewEffectMusic.context, PlayerActions.actionRepeat);
            this.viewEffectMusic.repeatButton.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
