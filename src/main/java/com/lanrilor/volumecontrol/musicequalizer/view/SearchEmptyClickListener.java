/*
 * Click handler whose onClick does nothing, so a click has no effect.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

class SearchEmptyClickListener implements View.OnClickListener {
    final ViewSearchSing viewSearchSing;

    SearchEmptyClickListener(ViewSearchSing viewSearchSing) {
        this.viewSearchSing = viewSearchSing;
    }

    @Override
    public void onClick(View view) {
    }
}
