/*
 * Keeps a BoosterActivity reference and ignores every setting change it receives, serving as a
 * no-op StringBooleanSettingListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.view.StringBooleanSettingListener;

class EmptyBoosterListener implements StringBooleanSettingListener {

    final BoosterActivity activity;

    EmptyBoosterListener(BoosterActivity boosteractivity) {
        super();
        activity = boosteractivity;
    }

    @Override
    public void onSettingChanged(String s, boolean flag) {
    }
}
