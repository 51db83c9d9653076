package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Callback that passes two integer values
 */
public interface IntPairListener {
    /**
     * Called with an integer pair callback
     * @param value1 first integer
     * @param value2 second integer
     */
    public void onIntPair(final int value1, final int value2);
}
