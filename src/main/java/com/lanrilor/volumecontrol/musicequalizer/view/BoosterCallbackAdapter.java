/*
 * Holds a MainBooster reference while acting as a FadeOutFinishListener, adding no methods of its
 * own.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

class BoosterCallbackAdapter implements FadeOutFinishListener {
    private final MainBooster booster;

    BoosterCallbackAdapter(MainBooster booster) {
        this.booster = booster;
    }
}
