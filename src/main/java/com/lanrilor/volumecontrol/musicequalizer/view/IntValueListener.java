/*
 * Callback contract that delivers one int value to its implementer.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface IntValueListener {
    void onIntValue(int value);
}
