/*
 * Broadcast receiver that maps PlayerActions intents onto MainBooster's views. Actions are checked
 * in order, and at most one branch runs. A seekbar update shows the booster screen. A song change
 * swaps the booster label for the song name and asks for a list refresh. Closing the notification
 * restores the label and restarts the music animation. Repeat, shuffle and list-update actions go
 * to the music effect view.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.SplashView;

class PlaybackStateReceiver extends BroadcastReceiver {
    private final MainBooster booster;

    PlaybackStateReceiver(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(PlayerActions.actionUpdateSeekbar)) {
            // Seekbar updates are dropped while the service or splash view is absent, or while the
            // splash is still on screen.
            if (PlayMusicBoosterService.getInstance() == null || SplashView.getInstance() == null || SplashView.getInstance().isSplashShowing()) {
                return;
            }
            this.booster.showBooster();
            return;
        }
        if (intent.getAction().equals(PlayerActions.actionChangeSong)) {
            this.booster.boosterLabel.setVisibility(View.GONE);
            this.booster.songNameText.setVisibility(View.VISIBLE);
            // The song name is read from the running service instance.
            this.booster.songNameText.setText(PlayMusicBoosterService.getInstance().getSongName());
            this.booster.updateListListener.onAction();
            return;
        }
        if (intent.getAction().equals(PlayerActions.actionCloseNotificationToBooster)) {
            this.booster.boosterLabel.setVisibility(View.VISIBLE);
            this.booster.songNameText.setVisibility(View.GONE);
            this.booster.effectMusicView.setVisualizerVisible(true, true);
            this.booster.startMusicAnimation();
            this.booster.effectMusicView.setDestroySevice(true);
            this.booster.animationStarted = false;
            return;
        }
        if (intent.getAction().equals(PlayerActions.actionClickRepeat)) {
            // The received action string itself is passed on, so a single method updates the icon
            // for either repeat or shuffle.
            this.booster.effectMusicView.updateRepeatShuffleIcons(PlayerActions.actionClickRepeat);
        } else if (intent.getAction().equals(PlayerActions.actionClickRandom)) {
            this.booster.effectMusicView.updateRepeatShuffleIcons(PlayerActions.actionClickRandom);
        } else if (intent.getAction().equals(PlayerActions.actionUpdateList)) {
            if (this.booster.effectMusicView != null) {
                this.booster.effectMusicView.onSongChanged();
            }
        }
    }
}
