/*
 * Callback receiving a string key together with a boolean value.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface NamedFlagListener {
    void onChanged(String key, boolean value);
}
