/*
 * A slide-in panel of five seek bars, each tied by index to an Android audio stream: media,
 * system, notification, ring and alarm. After inflation it loads the two slide animations, sets
 * each bar from its stream's current volume, and then adds listeners that turn a bar's percent
 * into a stream volume and report the move. show tells the OpenCloseListener, adds the panel to
 * its host and plays the slide-in. hide tells the listener, plays the slide-out, then calls the
 * BackViewListener and removes the panel. All three listeners must be set before show, hide or any
 * progress change, since they are called directly.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;

public class ChangeVolume extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ChangeVolume.class.getName();
    private RelativeLayout backButton;
    private LinearLayout seekBarLayout;
    /**
     * Host from setTag. onMeasure sizes the panel to it, so it must be set before the panel is
     * measured.
     */
    private ViewGroup parentView;
    private AudioManager audioManager;

    private SeekBar mediaSeekBar;
    private SeekBar systemSeekBar;
    private SeekBar notifySeekBar;
    private SeekBar ringSeekBar;
    private SeekBar alarmSeekBar;

    private TextView volumeText;
    private View backLayout;

    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * seekBars and streamTypes share indexes 0 to 4. The same index reaches MoveSeekbarListener as
     * indexSeekBar.
     */
    private SeekBar[] seekBars;
    private int[] streamTypes ;

    private Context context;
    MoveSeekbarListener moveSeekbarListener;
    BackViewListener backViewListener;
    private OpenCloseListener openCloseListener;

    public ChangeVolume(Context context, AttributeSet attrs) {
        super(context,
                attrs);
        this.context = context;
    }

    public static ChangeVolume create(Context context,
                                      ViewGroup parentView) {
        ChangeVolume changeVolume = (ChangeVolume) LayoutInflater.from(context)
                .inflate(R.layout.view_changevolume,
                        null);
        changeVolume.setTag(parentView);
        return changeVolume;
    }

    /**
     * Truncates a percent to whole stream steps. Example: 50 with a max of 15 gives 750 / 100 = 7.
     * Flags 0 asks AudioManager for no volume UI or sound.
     */
    private void setVolumeLevel(int volumeType,
                                int percentage) {
        int max = audioManager.getStreamMaxVolume(streamTypes[volumeType]);
        int volume = percentage * max / 100;
        audioManager.setStreamVolume(streamTypes[volumeType],
                volume,
                0);
    }

    /**
     * Inverse of setVolumeLevel, rounded up so that setVolumeLevel gives the same volume back.
     * Example: 7 of 15 gives 47. A max of 0 throws ArithmeticException, which is caught, leaving
     * the bar unchanged.
     */
    private void syncSeekBar(int volumeType,
                             SeekBar seekBar) {
        try {
            int max = audioManager.getStreamMaxVolume(streamTypes[volumeType]);
            seekBar.setProgress((audioManager.getStreamVolume(streamTypes[volumeType])
                    * 100 + max - 1)/max);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        // Reports key "view_volume" as open, then attaches before animating so the slide-in plays
        // inside the host.
        openCloseListener.onSettingChanged(
                "view_volume",
                true);
        attachToParent();
        showAnimation.setAnimationListener(
                new VolumeShowListener(
                        this));
        startAnimation(showAnimation);
    }
    public void hide() {
        AdManager.preloadAd(
                "img_main_booster__volume",
                getContext());
        openCloseListener.onSettingChanged(
                "view_volume",
                false);
        // A new listener is set on each hide. At the end of the slide it calls the back callback
        // first, then removes the panel from the host.
        hideAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        backViewListener.onBackViewClosed();
                        detachFromParent();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
        startAnimation(hideAnimation);
    }

    /**
     * Does nothing if already attached or no host was given, so repeated show calls never add the
     * panel twice.
     */
    public void attachToParent() {
        if (getParent() == null) {
            if (parentView != null) {
                parentView.addView(this);
            }
        }
    }

    public void detachFromParent() {
        if (parentView != null) {
            parentView.removeView(this);
        }
    }

    /**
     * Rereads every stream's volume. setProgress fires onProgressChanged when the value changes,
     * which writes that volume back and calls moveSeekbarListener. The rounding in syncSeekBar
     * keeps the written volume equal to the one read.
     */
    public void syncAllSeekBars() {
        for (int i = 0; i < 5; i++) {
            syncSeekBar(i, seekBars[i]);
        }
    }

    /**
     * Through the media bar's listener, progress 100 sets STREAM_MUSIC to 100 * max / 100 = max,
     * but only if the progress actually changes.
     */
    public void resetVolumeToMax() {
        mediaSeekBar.setProgress(100);
    }

    @Override
    public void onClick(View view) {
        // Only the back button and back layout close the panel. Clicks on the seek bar container
        // reach here but do nothing.
        if (view == backButton || view == backLayout) {
            hide();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The AudioManager must exist before the first syncSeekBar below.
        audioManager = (AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);

        mediaSeekBar = (SeekBar) findViewById(R.id.sb_view_changevolume__media);
        systemSeekBar = (SeekBar) findViewById(R.id.sb_view_changevolume__system);
        notifySeekBar = (SeekBar) findViewById(R.id.sb_view_changevolume__notify);
        ringSeekBar = (SeekBar) findViewById(R.id.sb_view_changevolume__ring);
        alarmSeekBar = (SeekBar) findViewById(R.id.sb_view_changevolume__alarm);

        backButton = (RelativeLayout) findViewById(
                R.id.ibtn_view_changevolume__back);

        volumeText = (TextView) findViewById(R.id.tv_view_changevolume__text_volume);
        volumeText.setTypeface(null, Typeface.BOLD);

        backLayout = findViewById(R.id.vw_view_changevolume__back_layout);

        showAnimation = AnimationUtils.loadAnimation(context,
                R.anim.anim_translate_visiable);
        hideAnimation = AnimationUtils.loadAnimation(context,
                R.anim.anim_translate_gone);

        seekBarLayout = (LinearLayout) findViewById(R.id.lnl_view_changevolume__layout_parent_seekbar);
        seekBarLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        seekBars = new SeekBar[] {
                mediaSeekBar, systemSeekBar, notifySeekBar, ringSeekBar, alarmSeekBar
        };

        streamTypes = new int[] {
                AudioManager.STREAM_MUSIC,
                AudioManager.STREAM_SYSTEM,
                AudioManager.STREAM_NOTIFICATION,
                AudioManager.STREAM_RING,
                AudioManager.STREAM_ALARM
                        };

        // This first sync runs before the listeners are added, so it neither writes volumes back
        // nor calls moveSeekbarListener.
        for (int i = 0; i < 5; i++) {
            syncSeekBar(
                    i,
                    seekBars[i]);
        }
        for (int i = 0; i < 5; i++) {
            // A final copy of i, so each listener keeps its own bar's index.
            final int index = i;
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progressValue,
                                              boolean fromUser) {
                    // Runs for both user drags and setProgress calls, since fromUser is not
                    // checked.
                    setVolumeLevel(
                            index,
                            progressValue);
                    moveSeekbarListener.onSeekBarMoved(progressValue, index);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {

        // Ignores the specs it is given and forces exactly the host's current size. Before the
        // host has been laid out, that size is 0 by 0.
        int width = View.MeasureSpec.makeMeasureSpec(parentView.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(parentView.getHeight(),
                View.MeasureSpec.EXACTLY);

        super.onMeasure(
                width,
                height);
    }

    public void setOnBackViewChangeVolume(BackViewListener backViewListener){
        this.backViewListener = backViewListener;
    }

    public void setOnMoveSeekbarInViewVolume(MoveSeekbarListener moveSeekbarListener){
        this.moveSeekbarListener = moveSeekbarListener;
    }

    public void setOpenCloseViewSettings(OpenCloseListener openCloseListener){
        this.openCloseListener = openCloseListener;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            parentView = (ViewGroup) tag;
        }
    }

}
