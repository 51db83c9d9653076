package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Same forwarding as SongOptionForwarder, for NamedToggleListener sources.
 */
class ControlSongOptionForwarder implements NamedToggleListener {
    private final MainBooster booster;

    ControlSongOptionForwarder(MainBooster booster) {
        this.booster = booster;
    }

    @Override
    public void onNamedStateChanged(String key, boolean value) {
        this.booster.settingsVolumeListener.onNamedStateChanged(key, value);
    }
}
