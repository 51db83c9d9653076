/*
 * Used by BoosterVolumeHandler when billing is available but removeAdsPurchased is false. It shows
 * the activity's finish view and starts the player on onAdReady, and ignores onAdNotReady.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCallback;

class UnpurchasedFinishCallback implements AdCallback {

    final BoosterVolumeHandler handler;

    UnpurchasedFinishCallback(BoosterVolumeHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onAdNotReady() {
    }

    @Override
    public void onAdReady() {
        handler.activity.finishView.show();
        handler.activity.player.start();
    }
}
