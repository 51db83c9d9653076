/*
 * Set as the adapter's seek bar callback: it disables ViewPager paging while its flag is true and
 * restores paging when the flag is false.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.EnabledChangeListener;

class PagingLockListener implements EnabledChangeListener {

    final MainLanriLorActivity activity;

    PagingLockListener(MainLanriLorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEnabled(boolean flag) {
        activity.viewPager.setPagingEnabled(!flag);
    }
}
