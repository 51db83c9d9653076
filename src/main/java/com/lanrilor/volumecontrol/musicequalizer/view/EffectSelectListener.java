/*
 * Callback that receives one string value, such as a selected effect.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface EffectSelectListener {
    void onAction(String value);
}
