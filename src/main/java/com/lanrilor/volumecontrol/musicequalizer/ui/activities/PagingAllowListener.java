/*
 * Set as the adapter's search-toggle callback: it disables ViewPager paging while the toggle is
 * checked and restores paging once it is unchecked.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.CheckChangeListener;

class PagingAllowListener implements CheckChangeListener {

    final MainLanriLorActivity activity;

    PagingAllowListener(MainLanriLorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onChecked(boolean flag) {
        activity.viewPager.setPagingEnabled(!flag);
    }
}
