/*
 * A splash overlay inflated from a layout, with its latest instance kept in a static field, that
 * attaches itself to a container carried in its tag. createInstance inflates with no root and sets
 * the tag; the setTag override keeps any ViewGroup tag as the container that show adds this view
 * to and hide removes it from. The shown flag follows those calls and can also be set directly
 * with setShow. After inflation the children are bound, the version label is written and a click
 * listener holding this view is installed.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

public class SplashView extends RelativeLayout {
    private TextView versionText;
    private ProgressBar loadingBar;
    /**
     * Replaced on every createInstance call; getInstance returns null until the first one.
     */
    private static SplashView instance;
    private Context context;
    private ViewGroup parentGroup;
    private boolean shown = false;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static SplashView createInstance(Context context, ViewGroup parent) {
        // With a null root the layout's root element must be SplashView for the cast, and its XML
        // layout params are dropped, so addView later gives it the container's defaults.
        instance = (SplashView) LayoutInflater.from(context).inflate(R.layout.view_splash, null);
        instance.setTag(parent);
        return instance;
    }

    public static SplashView getInstance() {
        return instance;
    }

    public boolean isSplashShowing() {
        return shown;
    }

    public void show() {
        // The parent check makes repeated show calls no-ops instead of adding a view that already
        // has a parent.
        if (getParent() == null && parentGroup != null) {
            shown = true;
            parentGroup.addView(this);
        }
    }

    public void hide() {
        // shown is cleared whenever a container is known, whether or not this view is currently
        // attached.
        if (parentGroup != null) {
            shown = false;
            parentGroup.removeView(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        loadingBar = (ProgressBar) findViewById(R.id.prb_view_splash__loading);
        versionText = (TextView) findViewById(R.id.tv_view_splash__version);

        // Concatenating the double literal yields the label "Version: 1.1".
        versionText.setText("Version: " + 1.1);

        setOnClickListener(new SplashViewClickListener(this));
    }

    public void setShow(boolean shown) {
        this.shown = shown;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        // a ViewGroup tag is the container the view attaches to
        if (tag instanceof ViewGroup) {
            this.parentGroup = (ViewGroup) tag;
        }
    }
}
