/*
 * Cancel-button handler for the search view: it logs an analytics event, hides the search view,
 * then empties the search field.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;

class SearchCancelClickListener implements View.OnClickListener {
    final ViewSearchSing viewSearchSing;

    SearchCancelClickListener(ViewSearchSing viewSearchSing) {
        this.viewSearchSing = viewSearchSing;
    }

    @Override
    public void onClick(View view) {
        AnalyticsTracker.getInstance(this.viewSearchSing.context).sendEvent(this.viewSearchSing.context, "Main Screen", "Music Screen", "Click Cancel Icon Search");
        this.viewSearchSing.hide();
        // Clearing after hide() leaves the field empty for the next search.
        this.viewSearchSing.edtSearch.setText("");
    }
}
