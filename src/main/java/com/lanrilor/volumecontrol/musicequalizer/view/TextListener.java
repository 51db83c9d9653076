/*
 * Callback receiving the changed text as a CharSequence, returning nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface TextListener {
    void onTextChanged(CharSequence charSequence);
}
