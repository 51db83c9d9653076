package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;
import android.widget.AdapterView;

class HeaderSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final ViewHeaderListView viewHeaderListView;

    HeaderSpinnerSelectListener(ViewHeaderListView viewHeaderListView) {
        this.viewHeaderListView = viewHeaderListView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // indexChangeListener must be set before the spinner reports anything, including the selection
        // reported when the adapter is first attached.
        this.viewHeaderListView.indexChangeListener.onIndexChanged(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
