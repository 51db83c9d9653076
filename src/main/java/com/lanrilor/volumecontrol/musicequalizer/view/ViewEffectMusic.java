/*
 * Player panel that shows the current song's title, artist, a circular progress bar and an audio
 * visualizer, all read from the PlayMusicBoosterService singleton, with back, next, play/pause,
 * repeat and shuffle buttons. create inflates the layout, which runs onFinishInflate to bind the
 * views, configure the visual effect and register listener objects built with this view. It then
 * calls setTag with the parent, which stores the parent and sets the seek bar's range. The caller
 * polls updateControls to refresh the icons, progress and text. Button clicks log an analytics
 * event and lock the tapped button while a runnable is posted for 300 ms later.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AnalyticsTracker;
import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.CircleSeekBar;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.MyRelativeLayout;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.ViewVisualizer;

import iplay.visualplayer.effect.VisualEffect;

public class ViewEffectMusic extends RelativeLayout implements View.OnClickListener {
    public ViewGroup parentGroup;
    ImageView playPauseButton;
    ImageView backSongButton;
    ImageView nextSongButton;
    ImageView repeatButton;
    ImageView shuffleButton;
    MusicSeekBarTouchListener touchSeekbarListener;
    private boolean destroyService = false;
    private boolean splashVisible = false;
    private TextView artistName;
    private TextView songTitle;
    private CircleSeekBar progressSeekBar;
    private MyRelativeLayout touchErrorLayout;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private FadeOutFinishListener finishAnimationListener;
    private ImageView imvPlaySongLogo;
    private VisualEffect visualEffect;
    private boolean firstLoad = true;
    public Context context;
    private ViewVisualizer visualizer;
    public ViewEffectMusic(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        context = ctx;
    }

    public static ViewEffectMusic create(Context context, ViewGroup parentGroup) {
        ViewEffectMusic viewEffect;
        viewEffect = (ViewEffectMusic) LayoutInflater.from(context).inflate(R.layout.view_effectmusic, null);
        viewEffect.setTag(parentGroup);
        return viewEffect;
    }

    private void initSeekBar() {
        // The 200 range matches the scaling in updateControls, where a full song maps to 200.
        progressSeekBar.setMaxProcess(200);
    }

    public void attachToParent() {
        // Only a view without a parent is added. setTag must have supplied a ViewGroup first,
        // because parentGroup is used directly here.
        if (getParent() == null) {
            parentGroup.addView(this);
        }
    }

    public void updateRepeatShuffleIcons(String repeat) {
        // repeatMode 0 picks the repeat-off icon, 1 picks repeat-on, and any other value picks
        // repeat-one. Both icons come from the static PlayerActions state.
        repeatButton.setImageResource(PlayerActions.repeatMode == 0 ? R.drawable.ic_repeat_off_music : PlayerActions.repeatMode == 1 ? R.drawable.ic_repeat_on_music : R.drawable.ic_repeat_one);
        shuffleButton.setImageResource(PlayerActions.isShuffle ? R.drawable.ic_random_on_music : R.drawable.ic_random_off_music);
    }

    public void setVisualizerVisible(boolean isPlaying, boolean isChangeVisibility) {
        if (visualizer == null)
            return;
        // A true isPlaying stops the visualizer and hides it when isChangeVisibility is set. A
        // false value starts it and shows it when isChangeVisibility is set.
        if (isPlaying) {
            visualizer.stopVisualizer();
            if (isChangeVisibility) {
                visualizer.setVisibility(GONE);
            }
            Log.d("TAG", "setVisiableVisualazer: AAAAAAAAAAAAAAAAAAA");
        } else {
            // The visualizer is started only while the service instance exists; otherwise the call
            // does nothing.
            if (PlayMusicBoosterService.getInstance() == null) return;
            visualizer.startVisualizer();
            if (!isChangeVisibility)
                return;
            visualizer.setVisibility(VISIBLE);
            Log.d("TAG", "setVisiableVisualazer: BBBBBBBBBBBBBBBBBB");
        }

    }

    public void updateControls() {
        // The first call starts and shows the visualizer once; later calls skip this unless
        // destroyService has been set.
        if (firstLoad) {
            setVisualizerVisible(false, true);
            firstLoad = false;
        }
        // PlayMusicBoosterService.getInstance() is dereferenced without a check here and below, so
        // this method must only run while the service exists.
        playPauseButton.setImageResource(PlayMusicBoosterService.getInstance().getMediaPlayer().isPlaying() ? R.drawable.ic_pause_music : R.drawable.ic_play_music);
        // setDestroySevice(true) causes the next refresh to restart and show the visualizer once,
        // and then clears the flag.
        if (destroyService) {
            setVisualizerVisible(false, true);
            destroyService = false;
        }
        int currentPosition = PlayMusicBoosterService.getInstance().getMediaPlayer().getCurrentPosition();
        int songDuration = PlayMusicBoosterService.getInstance().getMediaPlayer().getDuration();
        // A zero duration skips the progress update, which avoids dividing by zero.
        if (songDuration != 0) {
            // Position 90000 ms in a 180000 ms song gives 90000 * 200 / 180000 = 100, half of the
            // 200 range.
            int progress = (currentPosition * 200) / (songDuration);
            progressSeekBar.setCurProcess(progress);
        }
        artistName.setText(PlayMusicBoosterService.getInstance().getArtistName());
        songTitle.setText(PlayMusicBoosterService.getInstance().getSongName());
    }

    public void detachFromParent() {
        // The visualizer is stopped only when a parent group was recorded.
        if (parentGroup != null) {
            parentGroup.removeView(this);
            visualizer.stopVisualizer();
        }
    }

    public void onSongChanged() {
    }

    public ImageView getImvPlaySongLogo() {
        return imvPlaySongLogo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_play_song__back_song:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Prev Song");
                backSongButton.setClickable(false);
                // The Handler is bound to the looper of the thread handling the click, so the
                // runnable runs on that thread 300 ms later while the button stays unclickable.
                new Handler().postDelayed(new EnableBackSongRunnable(this), 300);
                break;
            case R.id.imv_play_song__next_song:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Next Song");
                nextSongButton.setClickable(false);
                new Handler().postDelayed(new EnableNextSongRunnable(this), 300);
                break;
            case R.id.imv_play_song__play_pause:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Icon Song");
                playPauseButton.setClickable(false);
                new Handler().postDelayed(new EnablePlayPauseRunnable(this), 300);
                break;
            case R.id.imv_play_song__repeat:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Repeat Song");
                repeatButton.setClickable(false);
                new Handler().postDelayed(new EnableRepeatRunnable(this), 300);
                break;
            case R.id.imv_play_song__shuffle:
                AnalyticsTracker.getInstance(context).sendEvent(context, "Main Screen", "Main Screen", "Click Random Song");
                shuffleButton.setClickable(false);
                new Handler().postDelayed(new EnableShuffleRunnable(this), 300);
                break;
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        playPauseButton = (ImageView) findViewById(R.id.imv_play_song__play_pause);
        imvPlaySongLogo = (ImageView) findViewById(R.id.imv_play_song__logo);
        songTitle = (TextView) findViewById(R.id.txv_play_song__tittle);
        artistName = (TextView) findViewById(R.id.txv_play_song__artist);
        progressSeekBar = (CircleSeekBar) findViewById(R.id.skb_play_song_efect_1);
        repeatButton = (ImageView) findViewById(R.id.imv_play_song__repeat);
        backSongButton = (ImageView) findViewById(R.id.imv_play_song__back_song);
        touchErrorLayout = (MyRelativeLayout) findViewById(R.id.rll_play_song__view_touch_error);
        nextSongButton = (ImageView) findViewById(R.id.imv_play_song__next_song);
        shuffleButton = (ImageView) findViewById(R.id.imv_play_song__shuffle);
        visualizer = (ViewVisualizer) findViewById(R.id.vsv_view_effectmusic__effect);
        // Effect id 0 is selected first, because the next line casts whatever getEffect returns to
        // VisualEffect.
        visualizer.setEffectById(0);
        visualEffect = (VisualEffect)visualizer.getEffect();
        visualEffect.setFillColor(context.getResources().getColor(R.color.color_effect));
        visualEffect.setHueColor(false);
        try {
            // Color.parseColor throws IllegalArgumentException on a malformed string; that is
            // caught and logged, and the key colour is left unset.
            visualEffect.setKeyCol(Color.parseColor("#1C9B9B9B"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_zero_to_one);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_one_to_zero);
        // Both seek bar listeners receive this view so they can reach its fields and methods.
        progressSeekBar.setOnTouchChangeConflict(new EffectMusicToggleListener(this));
        progressSeekBar.setOnSeekBarChangeListener(new MusicSeekBarListener(this));
        // The same icon mapping as updateRepeatShuffleIcons is used here, so the buttons start
        // with the current PlayerActions state.
        repeatButton.setImageResource(PlayerActions.repeatMode == 0 ? R.drawable.ic_repeat_off_music : PlayerActions.repeatMode == 1 ? R.drawable.ic_repeat_on_music : R.drawable.ic_repeat_one);
        shuffleButton.setImageResource(PlayerActions.isShuffle ? R.drawable.ic_random_on_music : R.drawable.ic_random_off_music);
        visualEffect.setScaleBeat(false);
        visualEffect.setSizeLogo(1);
        visualEffect.setSensivity(0.5f);
        playPauseButton.setOnClickListener(this);
        backSongButton.setOnClickListener(this);
        nextSongButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);

    }

    /**
     * The flag is consumed and cleared by the next updateControls call.
     */
    public void setDestroySevice(boolean destroySevice) {
        destroyService = destroySevice;
    }

    public void setOnFinishAnimationOneToZero(FadeOutFinishListener finishAnimationListener) {
        this.finishAnimationListener = finishAnimationListener;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // create calls this after inflation has finished, so progressSeekBar is already bound when
        // initSeekBar runs.
        if (tag instanceof ViewGroup) {
            parentGroup = (ViewGroup) tag;
            initSeekBar();
        }
    }


    public void setTouchSeekbarViewEffectMusic(MusicSeekBarTouchListener touchSeekbarListener) {
        this.touchSeekbarListener = touchSeekbarListener;
    }

    /**
     * "CO_SPLASH" stops and hides the visualizer, "KO_SPLASH" starts and shows it, and any other
     * string changes nothing. s must be non-null.
     */
    public void setVisulazerSplash(String s) {
        if (s.equals("CO_SPLASH")) {
            setVisualizerVisible(true, true);
            splashVisible = true;
        } else if (s.equals("KO_SPLASH")) {
            setVisualizerVisible(false, true);
            splashVisible = false;
        }
    }
}
