/*
 * On each boolean, disables sliding-layout touch while the value is true and re-enables it when
 * false. It then passes the same value on to seekBarTouchListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingTouchToggleListener implements BooleanListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingTouchToggleListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onBoolean(boolean on) {
        this.viewSlidingBoosterAndEqualizer.slidingLayout.setTouchEnabled(!on);
        this.viewSlidingBoosterAndEqualizer.seekBarTouchListener.onChanged(on);
    }
}
