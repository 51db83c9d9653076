package com.lanrilor.volumecontrol.musicequalizer;

/**
 * Attribute arrays of the app's custom views, from their declare-styleable.
 */
public final class Styleable {
    /**
     * Index 0 the indicator type, 1 its colour.
     */
    public static final int[] AVLoadingIndicatorView = R.styleable.AVLoadingIndicatorView;
}
