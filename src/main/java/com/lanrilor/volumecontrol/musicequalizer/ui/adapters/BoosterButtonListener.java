package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

/**
 * Callbacks for the remove-ads image and for a booster page button, named by its id.
 */
public interface BoosterButtonListener {
    void onRemoveAdsClicked();

    void onButtonClicked(String buttonId);
}
