/*
 * Single-method callback with no arguments, notified when an action happens.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface ActionCallback {
    void onAction();
}
