/*
 * Single callback method that receives one string value.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

public interface TabChangeListener {
    void onAction(String value);
}
