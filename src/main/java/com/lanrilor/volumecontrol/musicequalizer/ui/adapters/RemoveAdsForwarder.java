/*
 * Maps the sliding page's remove-ads image events onto the adapter's removeAdsCallback: the plain
 * action becomes onRemoveAdsClicked and the text action becomes onButtonClicked with the same text. Unlike the
 * other forwarders, both calls are skipped while no callback is set.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import com.lanrilor.volumecontrol.musicequalizer.view.TextActionListener;

class RemoveAdsForwarder implements TextActionListener {
    final MainPagerAdapter owner;

    RemoveAdsForwarder(MainPagerAdapter o) {
        owner = o;
    }

    @Override
    public void onAction() {
        if (owner.removeAdsCallback != null) {
            owner.removeAdsCallback.onRemoveAdsClicked();
        }
    }

    @Override
    public void onAction(String text) {
        if (owner.removeAdsCallback != null) {
            owner.removeAdsCallback.onButtonClicked(text);
        }
    }
}
