/*
 * Records the screen name the adapter reports and whether that screen is open, disabling paging
 * while it is open; onBackPressed and onResume read both fields to choose what to close or update.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.ItemCheckListener;

class PageStateListener implements ItemCheckListener {

    final MainLanriLorActivity activity;

    PageStateListener(MainLanriLorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemChecked(String s, boolean flag) {
        activity.viewPager.setPagingEnabled(!flag);
        activity.currentScreen = s;
        activity.currentScreenOpen = flag;
    }
}
