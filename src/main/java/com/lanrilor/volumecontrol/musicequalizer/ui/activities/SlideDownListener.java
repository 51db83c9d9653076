/*
 * Set as the adapter's slide-down callback: it turns on touch slide-down in the ViewPager, and
 * VolumeSlideListener turns it off again at offset 0 or 1.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.SlideDownCallback;

class SlideDownListener implements SlideDownCallback {

    final MainLanriLorActivity activity;

    SlideDownListener(MainLanriLorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSlideDown() {
        activity.viewPager.setTouchSlideDown(true);
    }
}
