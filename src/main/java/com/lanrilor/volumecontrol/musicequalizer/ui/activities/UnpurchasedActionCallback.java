/*
 * AdCallback that MainActionListener uses when billing is usable and remove_ads is not purchased.
 * It shows the progress HUD while the ad is not ready and runs the stored action through the
 * adapter once it is.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCallback;

class UnpurchasedActionCallback implements AdCallback {

    final MainActionListener parent;
    final String action;

    UnpurchasedActionCallback(MainActionListener parent, String action) {
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void onAdNotReady() {
        // Without a HUD the user sees no progress indicator.
        if (parent.activity.progressHud != null) {
            parent.activity.progressHud.show();
        }
    }

    @Override
    public void onAdReady() {
        parent.activity.adapter.handleAction(action);
    }
}
