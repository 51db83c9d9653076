/*
 * Relays a no-argument action to the sliding view's updateListListener, which must be non-null or
 * the call throws a NullPointerException.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingUpdateListListener implements ActionListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingUpdateListListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onAction() {
        this.viewSlidingBoosterAndEqualizer.updateListListener.onAction();
    }
}
