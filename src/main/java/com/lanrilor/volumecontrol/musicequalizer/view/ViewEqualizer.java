/*
 * Equalizer panel with a bass knob, a second knob labelled visualizer, a volume seek bar, an
 * effect on/off toggle, a horizontal list of preset modes and a ChangeEqualizer attached inside
 * parentTab. onFinishInflate binds the views, seeds both knobs from the service's audio effects
 * when its equalizer is enabled, and registers listener objects that receive this view. It then
 * colours the knobs from the enabled flag persisted by AppDataLoader. setArrStringMode must run
 * after inflation to build the mode list, because setEffectOn and setEffectOff use the adapter it
 * creates. Callbacks supplied from outside are kept in fields set by the setOn/setFrom/setPosition
 * methods.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.data.PresetIcons;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemRecyclerViewListMode;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.ui.adapters.ModeListAdapter;
import com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer.ChangeEqualizer;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.Croller;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.VolumeSeekBarView;

import java.util.ArrayList;
import java.util.Collections;

public class ViewEqualizer extends RelativeLayout implements View.OnClickListener {
    EqualizerPointsListener mainAppListener;
    private ChangeEqualizer changeEqualizer;
    Context context;
    private Croller visualizerCroller;
    private Croller bassCroller;
    private AudioManager audioManager;
    private int maxVolume;
    SelectionListener positionListener;
    private VolumeSeekBarView volumeSeekBar;
    private RelativeLayout parentList;
    private RelativeLayout parentTab;
    VolumeProgressListener seekbarMoveListener;
    private ImageView onOffIcon;
    private TextView onOffText;
    private ToggleListener onOffChangeListener;
    private PanelAnchoredListener slideDownListener;
    private ImageButton slideDownButton;
    private ImageView backgroundImage;
    private RecyclerView modeList;
    ModeListAdapter modeAdapter;
    ArrayList<ItemRecyclerViewListMode> modes = new ArrayList<>();
    private ViewGroup parentGroup;

    public ViewEqualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // The stream's maximum volume is read once, at construction, and cached.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static ViewEqualizer createWithGroup(Context context, ViewGroup parentGroup) {
        ViewEqualizer viewEffect;
        viewEffect = (ViewEqualizer) LayoutInflater.from(context).inflate(R.layout.view_equalizer, null);
        viewEffect.setTag(parentGroup);
        return viewEffect;
    }

    public void attachToParent() {
        // Only a view without a parent is added. The parent must already be recorded through
        // setTag, which createWithGroup does.
        if (getParent() == null) {
            parentGroup.addView(this);
        }
    }

    public void updateVolumeLabel(String volumeState) {
        // The label is forwarded only once the seek bar has been bound by inflation.
        if (volumeSeekBar != null) {
            volumeSeekBar.setText(volumeState);
        }
        volumeState.equals("max_volume");
    }

    /**
     * on enables dragging on both knobs and uses the full colour resources. off disables dragging
     * and uses the alternative colour resources with a white_50 label.
     */
    public void applyTheme(boolean on) {
        visualizerCroller.setCanChange(on);
        bassCroller.setCanChange(on);
        int bass;
        if (!on) {
            bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.color_50214a7a));
            bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.color_50214a7a));
            bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.color_5021BF8E));
            bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.color_5021BF8E));
            bass = R.color.white_50;
        } else {
            bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.color_214a7a));
            bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.color_214a7a));
            bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.color_21BF8E));
            bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.color_21BF8E));
            bass = R.color.white;
        }
        bassCroller.setLabelColor(getContext().getResources().getColor(bass));
        // The visualizer knob's colours are chosen by testing whether bass is R.color.white, so
        // they always follow the same on/off choice as the bass knob.
        visualizerCroller.setBackCircleColor(getContext().getResources().getColor(bass == R.color.white ? R.color.color_214a7a : R.color.color_50214a7a));

        visualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(bass == R.color.white ? R.color.color_214a7a : R.color.color_50214a7a));

        visualizerCroller.setIndicatorColor(getContext().getResources().getColor(bass == R.color.white ? R.color.color_21BF8E : R.color.color_5021BF8E));
        visualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(bass == R.color.white ? R.color.color_21BF8E : R.color.color_5021BF8E));

        visualizerCroller.setLabelColor(getContext().getResources().getColor(bass));
    }

    public void setBandLevels(int[] levels, int s, int t) {
       // This delegates to ChangeEqualizer, which onFinishInflate creates, so the call is valid
       // only after inflation.
       changeEqualizer.prepareAnimation(levels, s, t);
    }

    public void setEffectOn() {
        onOffText.setText("Effect ON");
        changeEqualizer.setTextWithOnOffEqualizer("#182C6B");
        onOffIcon.setImageResource(R.drawable.ic_equalizer_on);
        backgroundImage.setImageResource(R.drawable.ic_volme_off);
        // Every mode item is set to 0 when the effect is on, and to 2 by setEffectOff;
        // notifyDataSetChanged then redraws the list.
        for (ItemRecyclerViewListMode mode : modes)
            mode.setMode(0);
        modeAdapter.notifyDataSetChanged();
        applyTheme(true);
    }

    public void setEffectOff() {
        changeEqualizer.setTextWithOnOffEqualizer("#162F58");
        onOffIcon.setImageResource(R.drawable.ic_equalizer_off);
        onOffText.setText("Effect OFF");
        backgroundImage.setImageResource(R.drawable.ic_volme_off);
        for (ItemRecyclerViewListMode mode : modes)
            mode.setMode(2);
        modeAdapter.notifyDataSetChanged();
        applyTheme(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_equalizer_view__slide_down:
                AnalyticsTracker.getInstance(context).sendEventWithLabel(context, "Main Screen", "Equalizer Screen", "Click Icon Dismiss Equalizer View", "Show Main Screen");
                if (slideDownListener != null) {
                    slideDownListener.onAction();
                }
                break;
            case R.id.img_equalizer_view__onoffequalizer:
                // The persisted flag decides the direction. The UI is updated first, then the new
                // state is saved, then the listener is told; onOffChangeListener must have been
                // set, because it is called without a check.
                if (!AppDataLoader.isEqualizerEnabled(context)) {
                    AnalyticsTracker.getInstance(context).sendEventWithLabel(context, "Main Screen", "Equalizer Screen", "Click Effect", "Click On");
                    setEffectOn();
                    AppDataLoader.setEqualizerEnabled(context, true);
                    onOffChangeListener.onChanged(true);
                } else {
                    AnalyticsTracker.getInstance(context).sendEventWithLabel(context, "Main Screen", "Equalizer Screen", "Click Effect", "Click Off");
                    setEffectOff();
                    AppDataLoader.setEqualizerEnabled(context, false);
                    onOffChangeListener.onChanged(false);
                }
                break;
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        parentTab = (RelativeLayout) findViewById(R.id.rlt_equalizer_view__parenttab);
        modeList = (RecyclerView) findViewById(R.id.rcv_equalizer_view__listmode);
        slideDownButton = (ImageButton) findViewById(R.id.btn_equalizer_view__slide_down);
        volumeSeekBar = (VolumeSeekBarView) findViewById(R.id.vsbv_equalizer_view__volume);
        onOffIcon = (ImageView) findViewById(R.id.img_equalizer_view__onoffequalizer);
        parentList = (RelativeLayout) findViewById(R.id.rlt_equalizer_view__parent_list);
        onOffText = (TextView) findViewById(R.id.tv_equalizer_view__on_off_effect);
        backgroundImage = (ImageView) findViewById(R.id.img_equalizer_view__background);
        bassCroller = (Croller) findViewById(R.id.croller_frm_equalizer__bass);
        visualizerCroller = (Croller) findViewById(R.id.croller_frm_equalizer__chess);
        bassCroller.setActivated(false);
        visualizerCroller.setActivated(false);
        bassCroller.setLabel(getResources().getString(R.string.bass));
        visualizerCroller.setLabel(getResources().getString(R.string.visualizer));
        // Both knobs are seeded only when the service, its equalizer and its enabled state are all
        // present; otherwise they keep their defaults.
        if (PlayMusicBoosterService.getInstance() != null && PlayMusicBoosterService.getInstance().getEqualizer() != null && PlayMusicBoosterService.getInstance().getEqualizer().getEnabled()) {
            // BassBoost strength runs 0 to 1000 and is scaled to 0 to 40, so 500 becomes 500 * 40
            // / 1000 = 20.
            bassCroller.setProgress( (PlayMusicBoosterService.getInstance().getBassBoost().getRoundedStrength()* 40)/1000);
            // PresetReverb presets run 0 to 6 and are scaled to 0 to 40 with integer division, so
            // preset 3 becomes 120 / 6 = 20.
            visualizerCroller.setProgress( (PlayMusicBoosterService.getInstance().getPresetReverb().getPreset()* 40)/6);
        }
        bassCroller.setOnProgressChangedListener(new EqualizerBassSeekListener(this));
        visualizerCroller.setOnProgressChangedListener(new EqualizerVisualizerSeekListener(this));
        // The ChangeEqualizer is created with parentTab as its parent and added to it immediately.
        changeEqualizer = ChangeEqualizer.create(context, parentTab);
        changeEqualizer.attachToParent();
        changeEqualizer.setFromChangeEqualizerToViewParentTabEqualizer(new EqualizerDragListener(this));
        volumeSeekBar.setChangeProgessToViewParent(new EqualizerVolumeClickListener(this));
        slideDownButton.setOnClickListener(this);
        onOffIcon.setOnClickListener(this);
        // The initial theme follows the persisted flag, not the live state of the service's
        // equalizer.
        applyTheme(AppDataLoader.isEqualizerEnabled(getContext()));

    }

    public void setArrStringMode(ArrayList<String> arr) {
        // A copy of the incoming list and the three icon lists are sorted so that index i of each
        // refers to the same preset; the caller's list keeps the device's preset order, which
        // indexOfPreset relies on. Each icon list needs at least arr.size() entries.
        arr = new ArrayList<>(arr);
        Collections.sort(arr);
        ArrayList<String> offIcons = PresetIcons.getInstance().getOffIcons();
        ArrayList<String> unSelects = PresetIcons.getInstance().getUnselectIcons();
        ArrayList<String> selects = PresetIcons.getInstance().getSelectIcons();
        Collections.sort(offIcons);
        Collections.sort(selects);
        Collections.sort(unSelects);
        // modes is appended to and never cleared, so a second call adds another full set of items
        // after the first.
        for (int i = 0; i < arr.size(); i++) {
            modes.add(new ItemRecyclerViewListMode(offIcons.get(i), unSelects.get(i), selects.get(i), arr.get(i), 0));
        }
        // Swap the first and fourth modes
        ItemRecyclerViewListMode temp = modes.get(0);
        // At least four presets are needed here; with sorted names A, B, C, D, E the list becomes
        // D, B, C, A, E.
        modes.set(0, modes.get(3));
        modes.set(3, temp);
        modeAdapter = new ModeListAdapter(context, modes);
        modeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        modeList.setAdapter(modeAdapter);
        // The item listener receives this view so it can reach the mode list and the stored
        // callbacks.
        modeAdapter.setListener(new EqualizerItemClickListener(this));
        // The initial on/off state, the item modes and the knob theme are all applied from the
        // persisted flag once the adapter exists.
        if (AppDataLoader.isEqualizerEnabled(context)) {
            setEffectOn();
        } else {
            setEffectOff();
        }
    }


    public void setFromViewEqualizerToMainApp(EqualizerPointsListener listener) {
        mainAppListener = listener;
    }

    public void setOnChangeOnOffEqualizerToMain(ToggleListener listener) {
        onOffChangeListener = listener;
    }

    public void setOnClickSlideDownFromViewEqualizer(PanelAnchoredListener slideDownListener) {
        this.slideDownListener = slideDownListener;
    }


    public void setOnMoveSeekbarCustom(VolumeProgressListener listener) {
        seekbarMoveListener = listener;
    }

    public void setPositionFromViewToMain(SelectionListener position) {
        this.positionListener = position;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            // Unlike the other panels, this setTag only records the parent and does no further
            // setup.
            parentGroup = (ViewGroup) tag;
        }
    }

    public void setTranslateAnimation(float v) {
        // The offset is 100 pixels per unit of v, so 0.5 moves the view down 50 pixels and 0
        // restores it.
        setTranslationY(100 * v);
    }
}
