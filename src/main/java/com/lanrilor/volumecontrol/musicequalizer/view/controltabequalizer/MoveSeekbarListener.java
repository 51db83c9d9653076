/*
 * Receives a volume bar's new progress and its stream index.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

public interface MoveSeekbarListener {
    void onSeekBarMoved(int progressValue, int indexSeekBar);
}
