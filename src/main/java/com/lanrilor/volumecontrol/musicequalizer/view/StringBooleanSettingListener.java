package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Callback that pairs a setting's name with its new on or off value.
 */
public interface StringBooleanSettingListener {
    /**
     * Called with a string and a boolean value
     */
    public void onSettingChanged(final String settingName, final boolean value);
}
