/*
 * Turns OpenCloseListener's onSettingChanged into an onNamedStateChanged call on
 * booster.settingsVolumeListener; that field is read on each call and must already be set when a
 * setting changes.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer.OpenCloseListener;

/**
 * Passes setting key and value unchanged to settingsVolumeListener.
 */
class VolumeOpenCloseForwarder implements OpenCloseListener {
    private final MainBooster booster;

    VolumeOpenCloseForwarder(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onSettingChanged(String key, boolean value) {
        this.booster.settingsVolumeListener.onNamedStateChanged(key, value);
    }
}
