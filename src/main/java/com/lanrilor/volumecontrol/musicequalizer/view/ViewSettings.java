/*
 * Settings panel that is added to a tagged parent ViewGroup and slides in and out using two loaded
 * animations. show reports the open state under the name "view_settings", attaches the panel and
 * starts the slide-in. hide preloads an ad for the settings button, reports the closed state and
 * starts the slide-out. Only the back icon's click does anything; taps on the full-size content
 * layout reach onClick and are ignored there.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;

public class ViewSettings extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private ViewGroup tagViewGroup;
    DismissListener dismissViewListener;
    private Animation animShow, animHide;
    private NamedToggleListener settingsVisibilityListener;


    public static ViewSettings create(Context context, ViewGroup tagViewGroup) {
        ViewSettings settingsMore = (ViewSettings) LayoutInflater.from(context).inflate(R.layout.view_settings, null);
        settingsMore.setTag(tagViewGroup);
        return settingsMore;
    }

    public ViewSettings(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Clears any vertical offset so the panel starts at its laid-out position.
        this.setTranslationY(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView imgBackSettings = (ImageView) findViewById(R.id.img_layout_settings__back);
        LinearLayout lnlMatchParent = (LinearLayout) findViewById(R.id.lnl_layout_settings__match_parent);

        animShow = AnimationUtils.loadAnimation(this.context, R.anim.anim_translate_visiable);
        animHide = AnimationUtils.loadAnimation(this.context, R.anim.anim_translate_gone);

        // The full-size layout gets this listener only so that its taps are absorbed; onClick
        // takes no action for its id.
        lnlMatchParent.setOnClickListener(this);
        imgBackSettings.setOnClickListener(this);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            tagViewGroup = (ViewGroup) tag;
        }
    }

    public void attachToParent() {
        // Adds the panel only when a parent was tagged and it is not already attached, so repeated
        // shows add it at most once.
        if (tagViewGroup != null && this.getParent() == null) {
            tagViewGroup.addView(this);
        }
    }

    public void setOpenCloseViewSettings(NamedToggleListener openCloseViewSettings) {
        this.settingsVisibilityListener = openCloseViewSettings;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_layout_settings__back:
                hide();
                break;
            default:
        }
    }

    public void show() {
        // settingsVisibilityListener has no null check, so setOpenCloseViewSettings must be called
        // before either show or hide.
        settingsVisibilityListener.onNamedStateChanged("view_settings", true);
        attachToParent();
        animShow.setAnimationListener(new SettingsShowListener(this));
        startAnimation(animShow);

    }

    public void setOnBackSettings(DismissListener listener) {
        this.dismissViewListener = listener;
    }

    public void detachFromParent() {
        if (tagViewGroup != null) {
            tagViewGroup.removeView(this);
        }
    }

    public void hide() {
        // The ad preload runs first on every hide, whether or not the panel was ever shown.
        AdManager.preloadAd("img_main_booster__settings", getContext());
        settingsVisibilityListener.onNamedStateChanged("view_settings", false);

        animHide.setAnimationListener(new SettingsHideListener(this));

        startAnimation(animHide);
    }
}
