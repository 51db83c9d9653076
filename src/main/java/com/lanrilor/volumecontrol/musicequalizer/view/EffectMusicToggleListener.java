/*
 * Forwards a toggle's checked state from a custom switch to the touchSeekbarListener held by a
 * ViewEffectMusic; while that listener is unset, the change is dropped.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import com.lanrilor.volumecontrol.musicequalizer.viewcustom.BooleanStateListener;

class EffectMusicToggleListener implements BooleanStateListener {
    final ViewEffectMusic effectMusic;

    EffectMusicToggleListener(ViewEffectMusic viewEffectMusic) {
        this.effectMusic = viewEffectMusic;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        if (effectMusic.touchSeekbarListener != null) {
            effectMusic.touchSeekbarListener.onChanged(isChecked);
        }
    }
}
