/*
 * Maps tab names from the adapter to ViewPager pages: tab_music goes to page 2 and tab_store to
 * page 0. Any other name leaves the page unchanged.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.TabChangeCallback;

/**
 * Tab change callback: switches ViewPager page.
 */
class TabSelectListener implements TabChangeCallback {

    final MainLanriLorActivity activity;

    TabSelectListener(MainLanriLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChange(String tab) {
        if (tab.equals("tab_music")) {
            activity.viewPager.setCurrentItem(2);
        } else if (tab.equals("tab_store")) {
            activity.viewPager.setCurrentItem(0);
        }
    }
}
