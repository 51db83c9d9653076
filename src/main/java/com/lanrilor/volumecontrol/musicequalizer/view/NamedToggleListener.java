/*
 * Callback receiving a name and whether that named item is active.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface NamedToggleListener {
    void onNamedStateChanged(String name, boolean isActive);
}
