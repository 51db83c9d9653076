/*
 * Long-press handler that shows a "Settings" toast through the booster's showToast, passing the
 * settings icon. Returning true marks the long press as handled.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.view.View;

class SettingsLongClickListener implements View.OnLongClickListener {
    private final MainBooster booster;

    SettingsLongClickListener(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public boolean onLongClick(View view) {
        this.booster.showToast(this.booster.settingsIcon, "Settings");
        return true;
    }
}
