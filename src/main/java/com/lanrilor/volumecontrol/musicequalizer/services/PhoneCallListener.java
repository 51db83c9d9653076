package com.lanrilor.volumecontrol.musicequalizer.services;

import android.telephony.PhoneStateListener;

class PhoneCallListener extends PhoneStateListener {
    
    final PlayMusicBoosterService service;

    PhoneCallListener(PlayMusicBoosterService playMusicBoosterService) {
        this.service = playMusicBoosterService;
    }

    /**
     * States are the TelephonyManager call states: 0 idle, 1 ringing, 2 off-hook. The ready flag
     * records that a call paused playback, so only playback this listener paused is resumed when
     * the call ends.
     */
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case 0:
                if (this.service.mediaPlayer != null && this.service.ready) {
                    this.service.ready = false;
                    this.service.resume();
                    return;
                }
                return;
            case 1:
            case 2:
                if (this.service.mediaPlayer.isPlaying()) {
                    this.service.pause();
                    this.service.ready = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
