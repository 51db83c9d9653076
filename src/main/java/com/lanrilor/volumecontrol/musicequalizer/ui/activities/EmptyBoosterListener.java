/*
 * Keeps a BoosterActivity reference and ignores every setting change it receives, serving as a
 * no-op StringBooleanSettingListener.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import com.lanrilor.volumecontrol.musicequalizer.view.StringBooleanSettingListener;

class EmptyBoosterListener implements StringBooleanSettingListener {

    final BoosterActivity activity;

    EmptyBoosterListener(BoosterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSettingChanged(String s, boolean flag) {
    }
}
