/*
 * Relays the sliding page's open/close event for the volume or settings panel, a name plus a flag,
 * unchanged to volumeSettingsCallback.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.NamedFlagListener;

class VolumeSettingsForwarder implements NamedFlagListener {
    final MainPagerAdapter owner;

    VolumeSettingsForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onChanged(String s, boolean z) {
        owner.volumeSettingsCallback.onItemChecked(s, z);
    }
}
