/*
 * Receives the sliding page's slide-down action through SlideDownForwarder and the pager adapter.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface SlideDownCallback {
    void onSlideDown();
}
