/*
 * Holds the sliding view but adds no methods; it only satisfies BoosterButtonClickListener as
 * declared.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingEmptyListener implements BoosterButtonClickListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingEmptyListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }
}
