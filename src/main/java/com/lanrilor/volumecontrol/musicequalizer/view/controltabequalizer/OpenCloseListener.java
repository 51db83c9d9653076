/*
 * Told a setting key and whether it is now open.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

public interface OpenCloseListener {
    void onSettingChanged(String key, boolean status);
}
