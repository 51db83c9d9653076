/*
 * Reacts to the user dragging equalizer points: it always logs an analytics event first, then
 * forwards the point list and both ints unchanged to the view's mainAppListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.graphics.Point;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer.ParentEqualizerListener;

import java.util.List;

class EqualizerDragListener implements ParentEqualizerListener {
    final ViewEqualizer viewEqualizer;

    EqualizerDragListener(ViewEqualizer viewEqualizer) {
        this.viewEqualizer = viewEqualizer;
    }

    @Override
    public void onPointsChanged(List<Point> list, int first, int second) {
        AnalyticsTracker.getInstance(this.viewEqualizer.context).sendEventWithLabel(this.viewEqualizer.context, "Main Screen", "Equalizer Screen", "Drag Item Equalizer", "Custom Volume");
        // A null mainAppListener only skips the forwarding; the analytics event above has already
        // been sent.
        if (this.viewEqualizer.mainAppListener != null) {
            this.viewEqualizer.mainAppListener.onPointsChanged(list, first, second);
        }
    }
}
