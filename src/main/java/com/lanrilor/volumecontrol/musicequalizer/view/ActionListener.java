package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * One-method callback with no arguments, used to signal an event.
 */
public interface ActionListener {
    /**
     * Called when an action occurs
     */
    public void onAction();
}
