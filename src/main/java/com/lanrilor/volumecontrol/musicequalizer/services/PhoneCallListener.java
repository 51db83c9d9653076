/*
 * Pauses the service's playback while a call rings or is active, and resumes it when the phone
 * returns to idle; it reads and writes the service's mediaPlayer and pausedByCall flag.
 */
package com.lanrilor.volumecontrol.musicequalizer.services;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallListener extends PhoneStateListener {
    
    final PlayMusicBoosterService service;

    PhoneCallListener(PlayMusicBoosterService playMusicBoosterService) {
        this.service = playMusicBoosterService;
    }

    /**
     * The pausedByCall flag records that a call paused playback, so only playback this listener
     * paused is resumed when the call ends.
     */
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // The flag check keeps an idle notification from resuming playback that was paused
                // for some other reason.
                if (this.service.mediaPlayer != null && this.service.pausedByCall) {
                    this.service.pausedByCall = false;
                    this.service.resume();
                    return;
                }
                return;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Ringing and off-hook share this branch, so a second notification while already
                // paused finds isPlaying false and leaves the flag as it is.
                if (this.service.mediaPlayer.isPlaying()) {
                    this.service.pause();
                    this.service.pausedByCall = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
