/*
 * Long-press handler that shows a "Volume" toast through the booster's showToast, passing the
 * volume icon. Returning true marks the long press as handled.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

class VolumeLongClickListener implements View.OnLongClickListener {
    private final MainBooster booster;

    VolumeLongClickListener(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public boolean onLongClick(View view) {
        this.booster.showToast(this.booster.volumeIcon, "Volume");
        return true;
    }
}
