/*
 * Handles taps on an equalizer mode entry. Nothing happens unless positionListener is set and the
 * feature is enabled. When both hold, the tapped mode's title is reported, an event is logged, the
 * other modes are reset and the adapter is refreshed.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.ModeSelectListener;

class EqualizerItemClickListener implements ModeSelectListener {
    final ViewEqualizer viewEqualizer;

    EqualizerItemClickListener(ViewEqualizer viewEqualizer) {
        this.viewEqualizer = viewEqualizer;
    }

    @Override
    public void onModeSelected(int position) {
        if (this.viewEqualizer.positionListener != null && AppDataLoader.isEnabled(this.viewEqualizer.context)) {
            // position must be a valid index into modes, or get throws before any event is logged.
            this.viewEqualizer.positionListener.onAction(this.viewEqualizer.modes.get(position).getmTitle());
            // One event per tap; every mode except the tapped one is reset to 0.
            AnalyticsTracker.getInstance(this.viewEqualizer.context).sendEvent(this.viewEqualizer.context, "Main Screen", "Equalizer Screen", "Click Item Equalizer");
            for (int i = 0; i < this.viewEqualizer.modes.size(); i++) {
                if (i != position) {
                    this.viewEqualizer.modes.get(i).setMode(0);
                }
            }
            // Refreshing once after the loop redraws all the reset modes in a single pass.
            this.viewEqualizer.modeAdapter.notifyDataSetChanged();
        }
    }
}
