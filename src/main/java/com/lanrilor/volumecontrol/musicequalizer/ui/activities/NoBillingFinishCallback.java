/*
 * Used by BoosterVolumeHandler when billingAvailable or adCompleted is false. Like
 * UnpurchasedFinishCallback, it shows the finish view and starts the player only on onAdReady, and does
 * nothing on onAdNotReady.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCallback;

class NoBillingFinishCallback implements AdCallback {

    final BoosterVolumeHandler handler;

    NoBillingFinishCallback(BoosterVolumeHandler handler) {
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
