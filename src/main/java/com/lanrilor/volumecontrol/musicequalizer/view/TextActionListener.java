/*
 * Two overloads of onAction: one without arguments, one taking a string.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface TextActionListener {
    void onAction();

    void onAction(String value);
}
