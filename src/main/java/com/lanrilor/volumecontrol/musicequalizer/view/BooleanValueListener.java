/*
 * Callback contract that delivers one boolean value to its implementer.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface BooleanValueListener {
    void onBooleanValue(boolean value);
}
