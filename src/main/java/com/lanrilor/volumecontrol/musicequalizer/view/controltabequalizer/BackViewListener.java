/*
 * Callback run after the volume panel's hide animation ends.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

public interface BackViewListener {
    void onBackViewClosed();
}
