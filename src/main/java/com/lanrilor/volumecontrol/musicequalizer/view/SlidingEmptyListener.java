package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Holds the parent reference but implements no callback methods.
 */
class SlidingEmptyListener implements BoosterMarker {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingEmptyListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }
}
