/*
 * onDraw paints the full ring in the track colour, then the progress arc from twelve o'clock, then
 * a filled thumb at the arc's end. Each ACTION_MOVE becomes a clockwise angle around the view's
 * centre; that angle is scaled to curProcess through setCurProcess, which redraws, and is then
 * reported. The touch listener hears true on down and false on up or cancel, and a tap alone
 * changes no progress.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;

/**
 * 描述: 圆形进度条. A ring whose arc shows curProcess of maxProcess, clockwise from the top;
 * dragging around the ring sets the progress and reports it to the seek bar listener.
 */
public class CircleSeekBar extends View {
    private int maxProcess = 100;
    private int curProcess;
    private CircleSeekBarListener seekBarChangeListener;
    private BooleanStateListener touchChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float strokeWidth;

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = getResources().getDimension(R.dimen._4sdp);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setMaxProcess(int maxProcess) {
        this.maxProcess = maxProcess;
        invalidate();
    }

    public void setCurProcess(int curProcess) {
        this.curProcess = curProcess;
        invalidate();
    }

    public void setOnSeekBarChangeListener(CircleSeekBarListener listener) {
        this.seekBarChangeListener = listener;
    }

    public void setOnTouchChangeConflict(BooleanStateListener listener) {
        this.touchChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb's radius is twice the stroke and its centre lies on the ring, so insetting the
        // ring by the same amount keeps the thumb inside the view.
        float inset = strokeWidth * 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(getResources().getColor(R.color.circle_seekbar_track));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.green_00d28f));
        // Float division, so curProcess 25 of 100 gives 90 degrees; starting at -90 (twelve
        // o'clock), the arc then ends at three o'clock.
        float sweep = 360f * curProcess / maxProcess;
        canvas.drawArc(ring, -90, sweep, false, paint);
        // The thumb sits at the end of the arc.
        double angle = Math.toRadians(sweep - 90);
        // The thumb needs FILL; STROKE is restored afterwards because the next onDraw sets colours
        // but not style before it draws the rings.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) (ring.centerX() + ring.width() / 2 * Math.cos(angle)),
                (float) (ring.centerY() + ring.height() / 2 * Math.sin(angle)), strokeWidth * 2, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent must not take the drag away, and the listener locks paging meanwhile.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (touchChangeListener != null) {
                    touchChangeListener.onCheckedChanged(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // atan2(dx, -dy) gives 0 straight up, 90 to the right and -90 to the left; screen
                // y grows downward, so the angle runs clockwise like the drawn arc.
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                if (angle < 0) {
                    angle += 360;
                }
                // After negative angles are moved into 180..360, truncation maps 270 degrees with
                // maxProcess 100 to 75, and the top to 0.
                setCurProcess((int) (angle * maxProcess / 360));
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onProgressChanged(this, curProcess);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (touchChangeListener != null) {
                    touchChangeListener.onCheckedChanged(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
