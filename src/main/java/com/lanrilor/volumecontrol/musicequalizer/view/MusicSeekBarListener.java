/*
 * Turns circular seekbar moves into a seek request: the new progress is stored in the shared
 * static PlayerActions.currentPosition, then the change-seekbar action is broadcast.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.CircleSeekBar;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.CircleSeekBarListener;

class MusicSeekBarListener implements CircleSeekBarListener {
    final ViewEffectMusic viewEffectMusic;

    MusicSeekBarListener(ViewEffectMusic viewEffectMusic) {
        this.viewEffectMusic = viewEffectMusic;
    }

    @Override
    public void onProgressChanged(CircleSeekBar circleSeekBar, int progress) {
        // The broadcast call carries no progress value, so the field must be set before it.
        PlayerActions.currentPosition = progress;
        PlayerActions.broadcastAction(this.viewEffectMusic.context, PlayerActions.actionChangeSeekbar);
    }
}
