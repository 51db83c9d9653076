/*
 * Keeps the activity and adapter in step with the ViewPager. It records the selected page,
 * refreshes the library and schedules ad preloads on page 1, and marks the store active on page 0.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * Page change listener for ViewPager tab tracking.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainLanriLorActivity activity;

    PageChangeListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int pixels) {
        // True is passed only when the pager rests exactly on page 0 or 2; any fractional offset,
        // even near an edge, passes false.
        if ((position == 0 && positionOffset == 0) || (position == 2 && positionOffset == 0)) {
            activity.adapter.updateSlidingState(true, true);
        } else {
            activity.adapter.updateSlidingState(false, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (position == 1) {
            activity.adapter.refreshLibrary();
            // The preload runs 500 ms later on the looper of the thread that called this method.
            new Handler().postDelayed(new DelayedTabActionsRunnable(this), 500L);
        }

        // Page 2 only updates currentPage.
        if (position == 0) {
            activity.adapter.setStoreActive(true);
        }
    }
}
