/*
 * Bridges an ad request for one action to AdCallback. While the ad is not ready it shows the
 * activity's progress HUD, and once the ad is ready it runs the stored action through the adapter.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdCallback;

class ActionCallback implements AdCallback {

    final MainActionListener parent;
    final String action;

    ActionCallback(MainActionListener parent, String action) {
        this.parent = parent;
        this.action = action;
    }

    @Override
    public void onAdNotReady() {
        // The HUD may be null, and then nothing is shown.
        if (parent.activity.progressHud != null) {
            parent.activity.progressHud.show();
        }
    }

    @Override
    public void onAdReady() {
        parent.activity.adapter.handleAction(action);
    }
}
