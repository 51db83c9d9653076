/*
 * Horizontal volume slider that draws a thumb bitmap inside thumbRect and ties volumePercent to
 * the music stream's volume. The percentage is read from AudioManager at construction. It is
 * written back to the stream on every drag move and on each handleVolumeAction call, and it is
 * passed to the VolumeReleaseListener when the finger lifts. The thumb's position comes from the
 * percentage spread across trackWidth minus thumbSize. Both sizes are taken from dimension
 * resources, not from the measured view size.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.SizeUtils;

/**
 * 描述: 控制音量的View
 */
public class VolumeThumbView extends View {
    private static final String TAG = "com.lanrilor.volumecontrol.musicequalizer.viewcustom.f";
    private VolumeReleaseListener volumeReleaseListener;
    private Bitmap thumbBitmap;
    private Paint paint;
    private RectF thumbRect;
    private int volumePercent;
    private float touchX;
    private float touchY;
    private int trackWidth;
    private float maxVolume;
    private int thumbSize;
    private AudioManager audioManager;
    private Context context;
    private int trackHeight;

    public VolumeThumbView(Context context) {
        super(context);
        this.thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_seekbar_volume);
        this.context = context;
        // Runs after context is assigned, because initView reads that field to get the
        // AudioManager.
        initView();
    }


    private void initView() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Converts the stream index to a percent and truncates it: 7 of a max of 15 gives 46.
        volumePercent = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0f / maxVolume);
        trackWidth = (int) getContext().getResources().getDimension(R.dimen._45sdp);
        trackHeight = (int) getContext().getResources().getDimension(R.dimen._30sdp);
        thumbRect = new RectF();
        thumbSize = SizeUtils.getInstance().dpToPx(getContext(), 15);
        // The thumb centre moves over trackWidth minus thumbSize. With width 90, thumb 30 and 50%,
        // the centre is 15 + 30 = 45, so the rect spans 30 to 60.
        int thumbLeft = thumbSize / 2 + volumePercent * (trackWidth - thumbSize) / 100;
        thumbRect.set(thumbLeft - thumbSize / 2, 0, thumbLeft + thumbSize / 2, trackHeight);
        paint = new Paint();
        paint.setColor(Color.BLUE);
    }

    public void handleVolumeAction(String intentName) {
        // A step of 10 applies only if the result stays within 0 to 100, so 95 stays 95 on
        // volume_up. An unknown name keeps the percentage but still rewrites the thumb and the
        // stream.
        if (intentName.equals("volume_up") && volumePercent <= 90) {
            volumePercent += 10;
        } else if (intentName.equals("volume_down") && volumePercent >= 10) {
            volumePercent -= 10;
        } else if (intentName.equals("max_volume")) {
            volumePercent = 100;
        } else if (intentName.equals("volume_update_move_seekbar")) {
            volumePercent = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0f / maxVolume);
        }

        int thumbLeft = thumbSize / 2 + volumePercent * (trackWidth - thumbSize) / 100;
        thumbRect.set(thumbLeft - thumbSize / 2, 0, thumbLeft + thumbSize / 2, trackHeight);
        // Converts back to a stream index, rounded, so a percentage read from the stream gives the
        // same index back: 46% of 15 gives 7.
        int newVolumeValue = Math.round(volumePercent * maxVolume / 100.0f);
        // Flags 0 change the stream without showing the system volume UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolumeValue, 0);
        Log.d(TAG, "updateVolumeView: " + volumePercent);

        invalidate();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public int getProgess() {
        return this.volumePercent;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Paint varPaint = new Paint();
        canvas.drawBitmap(thumbBitmap, null, thumbRect, varPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int newVolumeValue;

        // ACTION_DOWN does nothing, but returning true for it below is what lets the MOVE and UP
        // events reach this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                float thumbLeft = touchX - thumbSize / 2;
                float thumbRight = touchX + thumbSize / 2;
                float thumbBottom = trackHeight;

                // Near the left edge the thumb pins to 0 to thumbSize at 0%. Near the right edge
                // it pins to the track's end at 100%.
                if (touchX <= thumbSize / 2) {
                    thumbRight = thumbSize;
                    volumePercent = 0;
                    thumbLeft = 0;
                } else if (touchX >= (trackWidth - thumbSize / 2)) {
                    thumbRight = trackWidth;
                    thumbLeft = trackWidth - thumbSize;
                    volumePercent = 100;
                } else {
                    // Between the edges, with width 90, thumb 30 and touchX 45, the result is 100
                    // * 30 / 60 = 50%.
                    volumePercent = (int) ((100.0f * (touchX - thumbSize / 2)) / (trackWidth - thumbSize));
                }

                // Truncates rather than rounds: 46% of 15 is 6.9, which is set as 6.
                newVolumeValue = (int) (volumePercent * maxVolume / 100.0f);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolumeValue, 0);

                thumbRect.set(thumbLeft, 0, thumbRight, thumbBottom);
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // There is no null check, so setProgessChange must be called before any touch
                // ends.
                volumeReleaseListener.onVolumeReleased(volumePercent);
                break;
        }
        return true;
    }

    /**
     * Stores the value only. thumbRect and the stream volume stay as they were until the next
     * action or drag.
     */
    public void setProgess(int value) {
        this.volumePercent = value;
        invalidate();
    }

    public void setProgessChange(VolumeReleaseListener listener) {
        volumeReleaseListener = listener;
    }
}
