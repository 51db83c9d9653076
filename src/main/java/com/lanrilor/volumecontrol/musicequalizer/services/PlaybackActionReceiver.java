/*
 * Dispatches playback broadcast actions to PlayMusicBoosterService by comparing the intent's
 * action with each PlayerActions constant in turn. Most branches call a single service method.
 * Play and close also broadcast actionUpdateList first. Close also stops the player and clears the
 * service's static playing, notificationManager and instance fields.
 */
package com.lanrilor.volumecontrol.musicequalizer.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;

class PlaybackActionReceiver extends BroadcastReceiver {
    final PlayMusicBoosterService service;

    PlaybackActionReceiver(PlayMusicBoosterService playMusicBoosterService) {
        this.service = playMusicBoosterService;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(PlayerActions.actionPlay)) {
            PlayerActions.broadcastAction(this.service, PlayerActions.actionUpdateList);
            this.service.togglePlayPause();
        } else if (intent.getAction().equals(PlayerActions.actionNext)) {
            this.service.playNext();
        } else if (intent.getAction().equals(PlayerActions.actionPrevious)) {
            this.service.playPrevious();
        } else if (intent.getAction().equals(PlayerActions.actionShuffle)) {
            this.service.toggleShuffle();
        } else if (intent.getAction().equals(PlayerActions.actionRepeat)) {
            this.service.cycleRepeatMode();
        } else if (intent.getAction().equals(PlayerActions.actionFavourite)) {
            this.service.toggleFavorite();
        } else if (intent.getAction().equals(PlayerActions.actionCloseNotification)) {
            // Close sends the list update and actionCloseNotificationToBooster before anything is
            // stopped, and nulls the static notificationManager and instance fields only after the
            // stop.
            PlayerActions.broadcastAction(this.service, PlayerActions.actionUpdateList);
            PlayerActions.broadcastAction(this.service, PlayerActions.actionCloseNotificationToBooster);
            PlayMusicBoosterService.playing = false;
            // Above API 15 (ICE_CREAM_SANDWICH_MR1) the player is only paused and the service
            // stops itself; on API 15 and below, stopPlayback is called instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                this.service.mediaPlayer.pause();
                this.service.stopSelf();
            } else {
                this.service.stopPlayback();
            }
            PlayMusicBoosterService.notificationManager = null;
            PlayMusicBoosterService.instance = null;
        } else if (intent.getAction().equals(PlayerActions.actionClickNotification)) {
            this.service.launchMainActivity(this.service);
        } else if (intent.getAction().equals(PlayerActions.actionClickPosition)) {
            // The clicked song's path arrives in the SONG_PATH extra. findSongIndex maps it to an
            // index, which selectSong receives before playSong starts that same path.
            String playpath = intent.getStringExtra("SONG_PATH");
            this.service.selectSong(this.service.findSongIndex(playpath));
            this.service.playSong(playpath);
        } else if (intent.getAction().equals(PlayerActions.actionChangeSeekbar)) {
            // The seek target is not read from the intent but from the static
            // PlayerActions.currentPosition, so the sender must set it before broadcasting.
            this.service.seekToProgress(PlayerActions.currentPosition);
        }
    }
}
