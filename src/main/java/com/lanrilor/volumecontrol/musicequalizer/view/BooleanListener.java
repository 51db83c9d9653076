package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * One-method callback that receives a single true or false result.
 */
public interface BooleanListener {
    /**
     * Called with a boolean value
     * @param value boolean
     */
    public void onBoolean(final boolean value);
}
