/*
 * Callback that receives a name's new text.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface NameChangeListener {
    void onNameChanged(String text);
}
