/*
 * Relays both callbacks to the sliding view's removeAdsListener: the string variant passes its
 * value through, and the no-argument one calls the no-argument overload. Each checks for null, so
 * with no listener set both do nothing.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class SlidingRemoveAdsListener implements NamedActionListener {
    final ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer;

    SlidingRemoveAdsListener(ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer) {
        this.viewSlidingBoosterAndEqualizer = viewSlidingBoosterAndEqualizer;
    }

    @Override
    public void onButtonClick(String value) {
        if (this.viewSlidingBoosterAndEqualizer.removeAdsListener != null) {
            this.viewSlidingBoosterAndEqualizer.removeAdsListener.onAction(value);
        }
    }

    @Override
    public void onRemoveAdsClick() {
        if (this.viewSlidingBoosterAndEqualizer.removeAdsListener != null) {
            this.viewSlidingBoosterAndEqualizer.removeAdsListener.onAction();
        }
    }
}
