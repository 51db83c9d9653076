/*
 * No-argument callback interface; callers invoke onAction to signal the event.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface DismissListener {
    void onAction();
}
