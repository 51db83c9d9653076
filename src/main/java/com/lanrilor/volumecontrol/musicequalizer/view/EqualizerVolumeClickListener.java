/*
 * Handles slider changes on the equalizer screen: it logs an analytics event, then passes the new
 * value to the view's seekbarMoveListener, which must be set or the call throws a
 * NullPointerException.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.SliderChangeListener;

class EqualizerVolumeClickListener implements SliderChangeListener {
    final ViewEqualizer viewEqualizer;

    EqualizerVolumeClickListener(ViewEqualizer viewEqualizer) {
        this.viewEqualizer = viewEqualizer;
    }

    @Override
    public void onSliderChanged(int newValue) {
        AnalyticsTracker.getInstance(this.viewEqualizer.context).sendEvent(this.viewEqualizer.context, "Main Screen", "Equalizer Screen", "Click Volume (Seekbar)");
        this.viewEqualizer.seekbarMoveListener.onProgressChanged(newValue);
    }
}
