package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * One-method callback that receives a string and a flag together.
 */
public interface StringBooleanListener {
    /**
     * Called with string and boolean values
     * @param s string
     * @param b boolean
     */
    public void onNamedStateChanged(String s, boolean b);
}
