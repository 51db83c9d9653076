/*
 * Handler that drives the booster progress display from messages whose what is 1 and whose arg1
 * carries a percentage. Each such message updates the effect view's redraw delay, percent and
 * sweep angle. The message with arg1 of 100 also finishes the boost.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

class BoosterMessageHandler extends Handler {
    private final MainBooster booster;

    BoosterMessageHandler(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // The effect view may not exist yet. The null check skips only the drawing, so the
            // completion step below still runs for arg1 of 100.
            if (this.booster.effectBoosterView.getWlvViewEffectBooster() != null) {
                this.booster.effectBoosterView.getWlvViewEffectBooster().setmPostDelayed(5L);
                this.booster.effectBoosterView.getWlvViewEffectBooster().setPercent(msg.arg1);
                // The sweep is 2.7 degrees per percent, so 100 gives 270 and 50 gives 135. The int
                // cast truncates, so 33 gives 89.
                this.booster.effectBoosterView.getWlvViewEffectBooster().setScanDegrees((int) (2.7 * msg.arg1));
            }
            // Completion is signalled only by arg1 of exactly 100. It re-enables the button, slows
            // the redraw from 5 ms to 60 ms, maxes six streams and reports the finish
            // string.
            if (msg.arg1 == 100) {
                this.booster.boosterButton.setClickable(true);
                if (this.booster.effectBoosterView.getWlvViewEffectBooster() != null) {
                    this.booster.effectBoosterView.getWlvViewEffectBooster().setmPostDelayed(60L);
                }
                this.booster.setStreamVolumeMax(AudioManager.STREAM_ALARM);
                this.booster.setStreamVolumeMax(AudioManager.STREAM_DTMF);
                this.booster.setStreamVolumeMax(AudioManager.STREAM_MUSIC);
                this.booster.setStreamVolumeMax(AudioManager.STREAM_NOTIFICATION);
                this.booster.setStreamVolumeMax(AudioManager.STREAM_SYSTEM);
                this.booster.setStreamVolumeMax(AudioManager.STREAM_RING);
                this.booster.finishListener.onString("booster_finish");
            }
        }
    }
}
