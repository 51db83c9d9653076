/*
 * Receives the tab identifier string that the sliding page reports when its tab changes.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

public interface TabChangeCallback {
    void onTabChange(String id);
}
