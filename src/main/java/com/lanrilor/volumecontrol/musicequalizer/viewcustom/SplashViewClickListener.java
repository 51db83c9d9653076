/*
 * Click listener bound to one SplashView, which it keeps in splashView from construction; its
 * onClick runs no code.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.view.View;

/**
 * 描述: 启动View 的单击监听
 */
class SplashViewClickListener implements View.OnClickListener {


    final SplashView splashView;

    SplashViewClickListener(SplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onClick(View v) {
    }
}
