/*
 * Callback told whether the equalizer curve animation has finished.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

public interface AnimationFinishListener {
    void onAnimationStateChanged(boolean isFinished);
}
