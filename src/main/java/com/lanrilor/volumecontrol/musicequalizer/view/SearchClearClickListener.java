/*
 * Clear-button handler that logs the same analytics event as the cancel handler. It only empties
 * the search field and does not hide the search view.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;

class SearchClearClickListener implements View.OnClickListener {
    final ViewSearchSing viewSearchSing;

    SearchClearClickListener(ViewSearchSing viewSearchSing) {
        this.viewSearchSing = viewSearchSing;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance(this.viewSearchSing.context).sendEvent(this.viewSearchSing.context, "Main Screen", "Music Screen", "Click Cancel Icon Search");
        this.viewSearchSing.edtSearch.setText("");
    }
}
