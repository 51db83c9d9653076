/*
 * Relays each onNamedStateChanged call, with key and value as given, to
 * booster.settingsVolumeListener, which is read at call time and so must be set before the first
 * event.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Same forwarding as VolumeOpenCloseForwarder, for NamedToggleListener sources.
 */
class SettingsOpenCloseForwarder implements NamedToggleListener {
    private final MainBooster booster;

    SettingsOpenCloseForwarder(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onNamedStateChanged(String key, boolean value) {
        this.booster.settingsVolumeListener.onNamedStateChanged(key, value);
    }
}
