/*
 * Forwards a string value unchanged to the sliding view's changeTabListener. If that listener is
 * null, the NullPointerException is caught and printed, and the value is dropped.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingChangeTabListener implements StringValueListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingChangeTabListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onStringValue(String value) {
        try {
            this.viewSlidingBoosterAndEqualizer.changeTabListener.onAction(value);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
