/*
 * Relays equalizer point changes, the list and both ints unchanged, to the sliding view's
 * equalizerChangeListener. There is no null check, so that listener must be set first.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.graphics.Point;

import java.util.List;

class SlidingPointsListener implements EqualizerPointsListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingPointsListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onPointsChanged(List<Point> list, int first, int second) {
        this.viewSlidingBoosterAndEqualizer.equalizerChangeListener.onPointsChanged(list, first, second);
    }
}
