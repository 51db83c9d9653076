/*
 * Container that hosts a sliding-up panel holding a booster view and an equalizer view, and relays
 * events between those two child views and the screen that owns it. onFinishInflate creates the
 * ViewEqualizer inside the frame found as parentViewBooster and the MainBooster inside
 * equalizerParent, attaches both, and registers adapter listeners that each receive this view. The
 * listener fields set by the setOn... methods are package-visible, which puts them within reach of
 * those adapters. Commands from outside (tab switching, band levels, booster state, effect names)
 * are passed on to the two child views, and the "SLIDE" tab also anchors the panel.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelState;
import com.lanrilor.volumecontrol.musicequalizer.view.slide.SlidingUpPanelLayout;

import java.util.ArrayList;

public class ViewSlidingBoosterAndEqualizer extends RelativeLayout {

    private Context context;
    SlidingUpPanelLayout slidingLayout;
    MainBooster mainBooster;
    ViewEqualizer equalizerView;
    private LinearLayout equalizerParent;
    private ViewGroup tagViewGroup;
    private FrameLayout parentViewBooster;

    /**
     * Outgoing callbacks filled by the public setters; each one stays null until its setter is
     * called.
     */
    PointsUpdateListener equalizerChangeListener;
    ActionListener slideDownListener;
    private ButtonClickListener buttonListener;
    ListUpdateListener updateListListener;
    EqualizerToggleListener onOffListener;
    EffectSelectListener effectSelectListener;
    TabChangeListener changeTabListener;
    PanelChangeListener panelChangeListener;
    TextActionListener removeAdsListener;
    SeekBarTouchListener seekBarTouchListener;
    NamedFlagListener volumeSettingsListener;

    public static ViewSlidingBoosterAndEqualizer create(Context context, ViewGroup tagViewGroup) {
        // Inflates with a null root and records the parent as the tag, so the view appears only
        // after attachToParent.
        ViewSlidingBoosterAndEqualizer viewSlidingBoosterAndEqualizer = (ViewSlidingBoosterAndEqualizer) LayoutInflater.from(context).inflate(R.layout.view_sliding_booster_and_equalizer, null);
        viewSlidingBoosterAndEqualizer.setTag(tagViewGroup);
        return viewSlidingBoosterAndEqualizer;
    }

    public ViewSlidingBoosterAndEqualizer(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

    }

    public void setOpenCloseVolumeOrSettingsInSliding(NamedFlagListener listener) {
        this.volumeSettingsListener = listener;
    }

    public void openBoosterTab(String tag) {
        // There is no null check here; onFinishInflate must have run first, and inflation through
        // create ensures that.
        mainBooster.handleButtonAction(tag);
    }

    public void setBoosterEnabled(boolean enable) {
        // Unlike the other delegating methods, this one allows a missing mainBooster and then does
        // nothing.
        if (mainBooster != null) {
            mainBooster.setRemoveAdsVisible(enable);
        }
    }

    public void setEqualizerBands(int[] bandLevels, int startPoint, int maxPoint) {
        equalizerView.setBandLevels(bandLevels, startPoint, maxPoint);
    }

    public void setBoosterState(boolean isBooster, boolean animate) {
        mainBooster.setMusicEffectEnabled(isBooster, animate);
    }

    public void switchTab(String tabName, boolean delayed) {
        // The tab is switched inside MainBooster first, and only the exact, case-sensitive name
        // "SLIDE" also moves the panel to its anchored state. A null tabName throws at the equals
        // call, after the booster call has already run.
        mainBooster.setSubViewVisible(tabName, delayed);

        if (tabName.equals("SLIDE")) {
            slidingLayout.setPanelState(PanelState.ANCHORED);
        }

    }

    public void applyEffect(String effectName) {
        // The same effect name goes first to the equalizer's volume label and then to the
        // booster's onBoostFinished.
        equalizerView.updateVolumeLabel(effectName);
        mainBooster.onBoostFinished(effectName);
    }

    public MainBooster getmMainBooster() {
        return mainBooster;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        parentViewBooster = (FrameLayout) findViewById(R.id.frl_activity_main_app__parent_viewbooster);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        equalizerParent = (LinearLayout) findViewById(R.id.lnl_activity_main_app__parentview_equalizer);

        // A shadow height of zero removes the panel's drop shadow.
        slidingLayout.setShadowHeight(0);

        // The equalizer must exist before its listeners are registered just below.
        equalizerView = ViewEqualizer.createWithGroup(context, parentViewBooster);
        equalizerView.attachToParent();

        equalizerView.setOnClickSlideDownFromViewEqualizer(new SlidingPanelAnchorListener(this));
        equalizerView.setPositionFromViewToMain(new SlidingEffectSelectListener(this));
        equalizerView.setFromViewEqualizerToMainApp(new SlidingPointsListener(this));
        equalizerView.setOnChangeOnOffEqualizerToMain(new SlidingToggleListener(this));

        mainBooster = MainBooster.create(context, equalizerParent);
        mainBooster.attachToParent();

        mainBooster.setOnClickRemoveAdsImg(new SlidingRemoveAdsListener(this));
        mainBooster.setOnClickChangeTabInMainBooster(new SlidingChangeTabListener(this));
        mainBooster.setOpenCloseSettingsAndVolumeInBooster(new SlidingNamedToggleListener(this));
        mainBooster.setOnTouchSeekbarInBooster(new SlidingTouchToggleListener(this));
        mainBooster.setOnFinishBooster(new SlidingMaxVolumeListener(this));
        mainBooster.setOnMoveSeekbarInBooster(new VolumeMoveListener(this));
        mainBooster.setOnClickButtonInMainBooster(new SlidingEmptyListener(this));
        mainBooster.setOnUpdateListInMainBooster(new SlidingUpdateListListener(this));

        equalizerView.setOnMoveSeekbarCustom(new SlidingProgressListener(this));

        // The single slide listener is added last, once both child views exist.
        slidingLayout.addPanelSlideListener(new SlidingPanelSlideListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            tagViewGroup = (ViewGroup) tag;
        }
    }

    public void setArrayEffectSelect(ArrayList<String> arrayList) {
        equalizerView.setArrStringMode(arrayList);
    }

    public void setDataMoreAppFromAdapter(ArrayList<ItemMoreApp> itemMoreApps) {
        // If this is called while mainBooster is still null, the list is dropped rather than kept
        // for later.
        if (mainBooster == null)
            return;
        mainBooster.setDataMoreAppFromSlide(itemMoreApps);
    }

    public void setOnTouchSeekBarInSliding(SeekBarTouchListener listener) {
        this.seekBarTouchListener = listener;
    }

    public void setOnClickRemoveAdsImg(TextActionListener click) {
        this.removeAdsListener = click;
    }

    public void setOnOffChangeEqualizerInSliding(EqualizerToggleListener listener) {
        this.onOffListener = listener;
    }

    public void setOnChangeEqualizerInSlide(PointsUpdateListener listener) {
        this.equalizerChangeListener = listener;
    }

    public void setOnEffectSelecfInSliding(EffectSelectListener effectSelectListener) {
        this.effectSelectListener = effectSelectListener;
    }

    public void setOnClickChangeTabInViewSlide(TabChangeListener listener) {
        this.changeTabListener = listener;
    }

    public void setOnClickButtonSlideDownInSlideView(ActionListener listener) {
        this.slideDownListener = listener;
    }

    public void setOnPanelChangeInViewSlide(PanelChangeListener panelChange) {
        this.panelChangeListener = panelChange;
    }

    public void setOnClickButtonInSlideView(ButtonClickListener listener) {
        this.buttonListener = listener;
    }

    public void setOnUpdateListInSlideView(ListUpdateListener listener) {
        this.updateListListener = listener;
    }

    public void attachToParent() {

        // Adds the container only when it is detached and a parent was tagged.
        if (this.getParent() == null && tagViewGroup != null) {
            tagViewGroup.addView(this);
        }
    }
}
