/*
 * Listener for a Croller control, notified when a touch starts, when progress changes and when the
 * touch stops.
 */
package com.lanrilor.volumecontrol.musicequalizer.listener;

import com.lanrilor.volumecontrol.musicequalizer.viewcustom.Croller;

public interface CrollerListener {

    void onStartTouch(Croller croller);

    void onProgressChanged(Croller croller, int progress);

    void onStopTouch(Croller croller);
}
