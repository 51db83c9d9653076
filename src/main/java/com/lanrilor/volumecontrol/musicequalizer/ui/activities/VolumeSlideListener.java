/*
 * Tracks the sliding panel offset. Paging is off only while the offset is 0, the offset is saved
 * for onBackPressed's comparison with 1.0, and touch slide-down, which SlideDownListener turns on,
 * is turned off at either end.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.PanelOffsetListener;

class VolumeSlideListener implements PanelOffsetListener {

    final MainLanriLorActivity activity;

    VolumeSlideListener(MainLanriLorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPanelOffsetChanged(float f) {
        if (f == 0.0F) {
            activity.viewPager.setPagingEnabled(false);
        } else {
            activity.viewPager.setPagingEnabled(true);
        }
        activity.slideOffset = f;
        if (f == 1.0F || f == 0.0F) {
            activity.viewPager.setTouchSlideDown(false);
        }
    }
}
