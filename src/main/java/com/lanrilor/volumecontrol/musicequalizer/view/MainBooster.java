/*
 * Drives the main booster screen. create() inflates it and records its container from a ViewGroup
 * tag, and onFinishInflate builds the booster and music effect views, the volume panel and the
 * settings panel inside its layouts. Taps arrive in onClick, which logs analytics and, for the
 * booster button, launches BoosterActivity with request code 120 only while some audio stream is
 * below its maximum; other taps pass a key string to removeAdsListener. A broadcast receiver
 * registered in the constructor and removed in onDetachedFromWindow listens for player actions.
 * The shared AudioManager feeds both the all-streams-at-max check and the BOOSTED / BOOST NOW
 * label, which onBoostFinished recomputes after a result.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.ui.activities.BoosterActivity;
import com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer.ChangeVolume;

import java.util.ArrayList;

public class MainBooster extends RelativeLayout implements View.OnClickListener, Runnable {

    private RelativeLayout settingsLayout, musicButton, storeButton, effectParent;
    RelativeLayout boosterButton;
    ImageView settingsIcon, volumeIcon;
    private ImageView removeAdsButton;
    ViewEffectMusic effectMusicView;
    ViewEffectBooster effectBoosterView;
    TextView songNameText, boosterLabel;
    private TextView boosterText;
    private ViewGroup container;
    private BoosterButtonClickListener buttonClickListener;
    private StringValueListener tabChangeListener;
    private Context context;
    private Animation fadeOutAnim;
    StringListener finishListener;
    private NamedActionListener removeAdsListener;
    BooleanListener touchSeekbarListener;
    ActionListener updateListListener;
    private AudioManager audioManager;
    IntPairListener moveSeekbarListener;
    StringBooleanListener settingsVolumeListener;
    private ViewSettings settingsView;
    private ChangeVolume volumeView;
    private Boolean dialogFlag = false;
    private boolean settingsEnabled = true;
    private boolean volumeEnabled = true;
    /**
     * Set on the first showBooster call so the fade between the two effect views runs only once.
     */
    boolean animationStarted = false;
    Animation fadeInAnim;
    private boolean dialogVisible = false;
    private boolean finishShown = false;
    private RelativeLayout volumeLayout;
    /**
     * Field initializers run before the constructor body, so the receiver exists when the
     * constructor registers it.
     */
    private final BroadcastReceiver actionReceiver = new PlaybackStateReceiver(this);
    private FadeOutFinishListener volumeObserver = new BoosterCallbackAdapter(this);

    private int[] volumeStreams;
    /**
     * Receives the progress messages that run() posts.
     */
    private Handler progressHandler;

    /**
     * Starts empty until setDataMoreAppFromSlide replaces it; it is sent to BoosterActivity under
     * KEY_MORE_APP.
     */
    private ArrayList<ItemMoreApp> moreApps = new ArrayList<>();

    public MainBooster(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressHandler = new BoosterMessageHandler(this);
        // The seven stream types that isAllVolumeMax checks; all must be at maximum for the
        // booster tap to skip BoosterActivity.
        volumeStreams = new int[]{AudioManager.STREAM_ALARM, AudioManager.STREAM_DTMF, AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};

        this.context = context;
        // Six player actions are received; the receiver is unregistered in onDetachedFromWindow.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlayerActions.actionUpdateSeekbar);
        filter.addAction(PlayerActions.actionChangeSong);
        filter.addAction(PlayerActions.actionCloseNotificationToBooster);
        filter.addAction(PlayerActions.actionClickRepeat);
        filter.addAction(PlayerActions.actionClickRandom);
        filter.addAction(PlayerActions.actionUpdateList);

        this.context.registerReceiver(actionReceiver, filter);
    }

    public static MainBooster create(Context context, ViewGroup viewGroup) {
        // A null root leaves the view unattached; setTag records the container and, through the
        // override below, fetches the AudioManager.
        MainBooster instance = (MainBooster) LayoutInflater.from(context).inflate(R.layout.view_main_booster, null);
        instance.setTag(viewGroup);
        return instance;
    }


    void setStreamVolumeMax(int streamType) {
        // Flags 0 raises the stream to its maximum without showing the system volume UI or playing
        // a sound.
        int maxVolume = audioManager.getStreamMaxVolume(streamType);
        audioManager.setStreamVolume(streamType, maxVolume, 0);
    }

    // Shows a custom toast offset from the screen center toward the anchor view.
    void showToast(View anchorView, String message) {
        // Both offsets stay 0 when the anchor has no visible rect, so the toast then sits at the
        // screen center, moved down by the toast's y offset plus 50.
        int viewPosY = 0;
        int viewPosX = 0;
        // Height of the anchor's parent, subtracted from the vertical offset in both branches
        // below.
        int topY = ((View) anchorView.getParent()).getHeight();
        Rect r = new Rect();
        if (anchorView.getGlobalVisibleRect(r)) {
            View root = anchorView.getRootView();
            int cntrX = root.getRight() / 2;
            int cntrY = root.getBottom() / 2;

            // Both branches below reduce to the same values: the x offset is viewCenterX - cntrX
            // and the y offset is viewCenterY - cntrY - topY. Example: a 1080x1920 root has center
            // (540, 960); an anchor spanning x 100..300 and y 1500..1600 has center (200, 1550);
            // with a parent 200 tall, the offsets are -340 and 390.
            int viewCenterX = (r.right - r.left) / 2 + r.left;
            int viewCenterY = (r.bottom - r.top) / 2 + r.top;

            int dx = viewCenterX - cntrX;
            int dy = viewCenterY - cntrY;

            if (viewCenterY <= cntrY) {
                dy = cntrY - viewCenterY;
                viewPosY = -dy - topY;
            } else {
                viewPosY = dy - topY;
            }

            if (viewCenterX < cntrX) {
                dx = cntrX - viewCenterX;
                viewPosX = -dx;
            }

            if (viewCenterX >= cntrX) {
                dx = cntrX - viewCenterX;
                viewPosX = viewCenterX - cntrX;
            }
        }
        Toast toast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View groupLayout = inflater.inflate(R.layout.view_custom_toast, null);
        TextView toastText = (TextView) groupLayout.findViewById(R.id.tv_view_custom_toast);
        toastText.setText(message);
        toast.setView(groupLayout);
        // The toast's default y offset and a further 50 pixels are added to the computed vertical
        // position.
        toast.setGravity(Gravity.CENTER, viewPosX, viewPosY + toast.getYOffset() + 50);
        toast.setDuration(200);
        toast.show();
    }

    private void initAudioManager() {
        // Must run before getDataVolumeSetSeekBar or isAllVolumeMax, since both read this field.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

    }

    private void initViews() {

    }

    /**
     * The two Animation objects are shared with startMusicAnimation, so each start reattaches the
     * listeners for its direction before starting. Here the booster effect fades out, and
     * fadeInAnim gets the music fade-in listener.
     */
    private void startBoosterAnimation() {
        fadeInAnim.setAnimationListener(new MusicFadeInListener(this));
        fadeOutAnim.setAnimationListener(new BoosterFadeOutListener(this));
        effectBoosterView.startAnimation(fadeOutAnim);
    }

    /**
     * Mirror of startBoosterAnimation: the music effect view fades out, and fadeInAnim gets the
     * booster fade-in listener.
     */
    final void startMusicAnimation() {
        fadeOutAnim.setAnimationListener(new MusicFadeOutListener(this));
        fadeInAnim.setAnimationListener(new BoosterFadeInListener(this));
        effectMusicView.startAnimation(fadeOutAnim);
    }

    private boolean isAllVolumeMax() {
        // Any stream below its maximum returns false at once; if a call throws, the exception is
        // printed and the method returns true.
        try {
            for (int i = 0; i < volumeStreams.length; i++) {
                if (audioManager.getStreamMaxVolume(volumeStreams[i]) != audioManager.getStreamVolume(volumeStreams[i])) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    final int getDataVolumeSetSeekBar() {
        try {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The cast binds to percent, so the division by maxVolume is integer and rounds down.
            // For example, volume 7 of max 15 gives 700 / 15 = 46. A max of 0 throws
            // ArithmeticException, which is caught and yields 0.
            float percent = (float) currentVolume * 100;
            return (int) percent / maxVolume;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void showBooster() {
        // Only the first call starts the fade; updateControls runs on every call once the music
        // effect view exists.
        if (!animationStarted) {
            startBoosterAnimation();
            animationStarted = true;
        }
        if (effectMusicView != null)
            effectMusicView.updateControls();
    }

    /**
     * The keys are the same strings onClick passes to onButtonClick. Request code 120 matches the
     * "120" result that onBoostFinished checks for.
     */
    public void handleButtonAction(String module) {
        // The booster key launches the same activity as a direct tap, but without the max-volume
        // check that onClick applies.
        if (module.equals("rlt_main_booster__button_booster")) {
            Intent intent = new Intent(context, BoosterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_MORE_APP", moreApps);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, 120);

        } else if (module.equals("rlt_main_booster__button_music")) {
            // tabChangeListener is called without a null check, so it must be set before these
            // keys arrive.
            tabChangeListener.onStringValue("tab_music");
        } else if (module.equals("rlt_main_booster__button_store")) {
            tabChangeListener.onStringValue("tab_store");
        } else if (module.equals("img_main_booster__settings")) {
            // Both panels switch the music effect's visualizer and bass on before opening, and
            // open only while their enabled flag is true.
            if (settingsEnabled) {
                effectMusicView.setVisualizerVisible(true, true);
                settingsView.show();
            }
        } else if (module.equals("img_main_booster__volume")) {
            if (volumeEnabled) {
                effectMusicView.setVisualizerVisible(true, true);
                volumeView.show();
            }
        } else if (module.equals("Khong hien dialog")) {
            dialogVisible = false;
        } else if (module.equals("Co hien dialog")) {
            dialogVisible = true;

        }
    }

    public void setSubViewVisible(String viewName, boolean visible) {
        // Names other than view_settings and view_volume are ignored.
        if (viewName.equals("view_settings")) {
            if (visible) {
                settingsView.show();
            } else {
                settingsView.hide();
            }
        } else if (viewName.equals("view_volume")) {
            if (visible) {
                volumeView.show();
            } else {
                volumeView.hide();
            }
        }
    }

    public void setRemoveAdsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        removeAdsButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMusicEffectEnabled(boolean isVisualize, boolean isBass) {
        if (effectMusicView != null) {
            effectMusicView.setVisualizerVisible(isVisualize, isBass);
        }
    }

    public void attachToParent() {
        if (getParent() == null) {
            container.addView(this);
        }
    }

    public void onBoostFinished(String resultCode) {
        // The seek bars are resynced for every result; volumeView is null only before
        // onFinishInflate.
        if (volumeView != null) volumeView.syncAllSeekBars();

        // A 120 result reports the finish, draws the booster gauge full (100 percent, 270 degrees)
        // and raises the volume through the panel.
        if (resultCode.equals("120")) {
            finishListener.onString("booster_finish");
            effectBoosterView.getWlvViewEffectBooster().setPercent(100);
            effectBoosterView.getWlvViewEffectBooster().setScanDegrees(270);
            volumeView.resetVolumeToMax();
        }
        // Read after the reset above, which the label must reflect.
        boosterText.setText(getDataVolumeSetSeekBar() == 100 ? "BOOSTED" : "BOOST NOW");
    }

    public ViewEffectMusic getViewEffectMusic() {
        return effectMusicView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_remove_ads:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Remove Ads");
                if (removeAdsListener != null) {
                    removeAdsListener.onRemoveAdsClick();
                }
                break;
            case R.id.rlt_main_booster__button_booster:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Booster Screen");
                // BoosterActivity opens only if some stream is below its maximum; otherwise the
                // booster key goes to removeAdsListener.
                if (!isAllVolumeMax()) {
                    Intent intent = new Intent(context, BoosterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("KEY_MORE_APP", moreApps);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, 120);

                } else {
                    if (removeAdsListener != null) {
                        removeAdsListener.onButtonClick("rlt_main_booster__button_booster");
                    }
                }
                break;
            case R.id.rlt_main_booster__button_music:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Music Screen");
                if (removeAdsListener != null) {
                    removeAdsListener.onButtonClick("rlt_main_booster__button_music");
                }
                break;
            case R.id.rlt_main_booster__button_store:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Store Screen");
                if (removeAdsListener != null) {
                    removeAdsListener.onButtonClick("rlt_main_booster__button_store");
                }
                break;
            case R.id.img_main_booster__settings:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Settings Screen");
                if (removeAdsListener != null) {
                    removeAdsListener.onButtonClick("img_main_booster__settings");
                }
                break;
            // Unlike the other buttons, the volume icon sends no analytics event.
            case R.id.img_main_booster__volume:
                if (removeAdsListener != null) {
                    removeAdsListener.onButtonClick("img_main_booster__volume");
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in the constructor.
        context.unregisterReceiver(actionReceiver);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs first because the label set below reads the music volume through audioManager.
        initAudioManager();

        settingsLayout = (RelativeLayout) findViewById(R.id.rlt_main_booster__layout_settings);
        volumeLayout = (RelativeLayout) findViewById(R.id.rlt_main_booster__layout_volume);
        settingsIcon = (ImageView) findViewById(R.id.img_main_booster__settings);
        volumeIcon = (ImageView) findViewById(R.id.img_main_booster__volume);
        effectParent = (RelativeLayout) findViewById(R.id.rlt_main_booster__parenteffectandbooster);
        boosterButton = (RelativeLayout) findViewById(R.id.rlt_main_booster__button_booster);
        musicButton = (RelativeLayout) findViewById(R.id.rlt_main_booster__button_music);
        storeButton = (RelativeLayout) findViewById(R.id.rlt_main_booster__button_store);
        boosterLabel = (TextView) findViewById(R.id.tv_main_booster__booster);
        boosterLabel.setTypeface(null, Typeface.BOLD);
        songNameText = (TextView) findViewById(R.id.tv_main_booster__name_song);
        boosterText = (TextView) findViewById(R.id.tv_main_booster__text_booster);
        boosterText.setTypeface(null, Typeface.BOLD);
        removeAdsButton = (ImageView) findViewById(R.id.img_remove_ads);
        removeAdsButton.setOnClickListener(this);
        // The animations are loaded before any effect view is built. The booster effect view goes
        // into effectParent, while the music effect, volume and settings views all share
        // settingsLayout.
        effectBoosterView = ViewEffectBooster.createWithGroup(context, effectParent);
        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_zero_to_one);
        fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_one_to_zero);

        // The label reads BOOSTED only when the music stream is exactly at its maximum, since any
        // lower level rounds down below 100.
        boosterText.setText(getDataVolumeSetSeekBar() == 100 ? "BOOSTED" : "BOOST NOW");
        effectBoosterView.attachToParent();
        effectMusicView = ViewEffectMusic.create(context, settingsLayout);
        // Callbacks from the child views are forwarded through small listener objects that each
        // hold this view.
        effectMusicView.setTouchSeekbarViewEffectMusic(new BoosterToggleForwarder(this));

        volumeView = ChangeVolume.create(context, settingsLayout);
        volumeView.setOnMoveSeekbarInViewVolume(new VolumeChangeForwarder(this));
        volumeView.setOpenCloseViewSettings(new VolumeOpenCloseForwarder(this));
        volumeView.setOnBackViewChangeVolume(new VolumeBackListener(this));

        settingsView = ViewSettings.create(context, settingsLayout);
        settingsView.setOpenCloseViewSettings(new SettingsOpenCloseForwarder(this));
        settingsView.setOnBackSettings(new SettingsBackListener(this));

        settingsIcon.setOnClickListener(this);
        volumeIcon.setOnClickListener(this);
        boosterButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        storeButton.setOnClickListener(this);
        // settingsLayout's id has no case in onClick, so its taps reach onClick without any
        // action.
        settingsLayout.setOnClickListener(this);

        volumeIcon.setOnLongClickListener(new VolumeLongClickListener(this));

        settingsIcon.setOnLongClickListener(new SettingsLongClickListener(this));
        // When the playback service already exists, its current song name replaces the booster
        // label.
        if (PlayMusicBoosterService.getInstance() != null) {
            boosterLabel.setVisibility(GONE);
            songNameText.setVisibility(VISIBLE);
            songNameText.setText(PlayMusicBoosterService.getInstance().getSongName());
        }
        initViews();
    }

    @Override
    public void run() {
        // Posts 101 messages with what 1 and arg1 from 0 to 100, sleeping 30 ms between them. One
        // run therefore lasts about three seconds and blocks its thread. An interrupt only prints
        // the stack trace, and the loop continues.
        for (int i = 0; i <= 100; i++) {
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = i;
            progressHandler.sendMessage(msg);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDataMoreAppFromSlide(ArrayList<ItemMoreApp> moreApps) {
        // Stores the list reference, which is read whenever BoosterActivity is launched.
        this.moreApps = moreApps;
    }

    public void setOnClickButtonInMainBooster(BoosterButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setOnClickChangeTabInMainBooster(StringValueListener listener) {
        this.tabChangeListener = listener;
    }

    public void setOnClickRemoveAdsImg(NamedActionListener listener) {
        this.removeAdsListener = listener;
    }

    public void setOnFinishBooster(StringListener listener) {
        this.finishListener = listener;
    }

    public void setOnMoveSeekbarInBooster(IntPairListener listener) {
        this.moveSeekbarListener = listener;
    }

    public void setOnTouchSeekbarInBooster(BooleanListener listener) {
        this.touchSeekbarListener = listener;
    }

    public void setOnUpdateListInMainBooster(ActionListener listener) {
        this.updateListListener = listener;
    }

    public void setOpenCloseSettingsAndVolumeInBooster(StringBooleanListener listener) {
        this.settingsVolumeListener = listener;
    }

    /**
     * A ViewGroup tag also obtains the AudioManager again; onFinishInflate already got one for the
     * first label.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            container = (ViewGroup) tag;
            initAudioManager();
        }
    }
}
