/*
 * Handles the store view's back action by moving the activity's ViewPager to page 1.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.StoreBackCallback;

/**
 * Store back callback: moves the pager to page 1.
 */
class StoreBackListener implements StoreBackCallback {

    final MainLanriLorActivity activity;

    StoreBackListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.viewPager.setCurrentItem(1);
    }
}
