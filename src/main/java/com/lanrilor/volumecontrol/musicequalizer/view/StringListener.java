package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * One-method callback that receives a single string result.
 */
public interface StringListener {
    /**
     * Called when a string value is produced
     * @param value string value
     */
    public void onString(final String value);
}
