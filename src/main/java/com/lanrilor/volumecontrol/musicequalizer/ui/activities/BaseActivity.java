package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Runs the screen's setup steps in onCreate: data first, then views, then billing, whose
 * callbacks may set up the ads.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        initBilling();
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initAds() {
    }

    public void initBilling() {
    }
}
