/*
 * Handles the library view's back action by moving the activity's ViewPager to page 1, the same
 * page StoreBackListener returns to.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.LibraryBackCallback;

/**
 * Library back callback: moves the pager to page 1.
 */
class LibraryBackListener implements LibraryBackCallback {

    final MainLanriLorActivity activity;

    LibraryBackListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.viewPager.setCurrentItem(1);
    }
}
