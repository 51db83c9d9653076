/*
 * Shows the music stream's current volume as a percentage on a VolumeView, and adds itself to or
 * removes itself from a parent group given to it as a tag. createWithGroup inflates the layout,
 * and onFinishInflate runs during that inflation to read the volume and set the dial. setTag is
 * called after that and records the parent, so attachToParent and detachFromParent can only act
 * once a ViewGroup tag has been set.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.VolumeView;

public class ViewEffectBooster extends RelativeLayout {
    private Context context;
    private AudioManager audioManager;
    private ViewGroup parentGroup;
    private VolumeView volumeView;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    public ViewEffectBooster(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

    }

    public static ViewEffectBooster createWithGroup(Context context, ViewGroup parentGroup) {
        ViewEffectBooster viewEffect;
        // A null root means the view is neither attached nor given layout params here; attaching
        // happens later through attachToParent.
        viewEffect = (ViewEffectBooster) LayoutInflater.from(context).inflate(R.layout.view_effectbooster, null);
        viewEffect.setTag(parentGroup);
        return viewEffect;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // A tag that is not a ViewGroup is still stored by super.setTag, but it leaves parentGroup
        // unchanged.
        if (tag instanceof ViewGroup) {
            parentGroup = (ViewGroup) tag;
            onTagAttached();
        }
    }

    private void onTagAttached() {
    }

    private int getDataVolumeSetSeekBar() {
        int volumeOld = 0;
        try {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Integer division truncates, so current 7 with max 15 gives 700 / 15 = 46. Any
            // exception, such as a zero max dividing by zero, leaves the result at 0.
            volumeOld = current * 100 / max;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return volumeOld;
    }


    public void attachToParent() {
        // Checking getParent stops the view from being added twice, because addView rejects a
        // child that already has a parent.
        if (getParent() == null && parentGroup != null) {
            parentGroup.addView(this);
        }
    }

    public void detachFromParent() {
        if (parentGroup != null) {
            parentGroup.removeView(this);
        }
    }

    public VolumeView getWlvViewEffectBooster() {
        return volumeView;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        volumeView = (VolumeView) findViewById(R.id.wlv_view_effectbooster);
        int volumeOld = getDataVolumeSetSeekBar();
        volumeView.setPercent(volumeOld);
        // This maps 0 to 100 percent onto 0 to 270 degrees; 46 percent gives 124.2, which is cast
        // down to 124.
        volumeView.setScanDegrees((int) (2.7 * volumeOld));
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_zero_to_one);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_one_to_zero);
    }

}
