package com.lanrilor.volumecontrol.musicequalizer.view;

/**
 * Receives the id of a tapped booster page button, or notice that the remove-ads image was tapped.
 */
public interface NamedActionListener {
    void onRemoveAdsClick();

    void onButtonClick(String data);
}
