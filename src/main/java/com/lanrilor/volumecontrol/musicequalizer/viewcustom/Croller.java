/*
 * onDraw layers the 270-degree track in the secondary colour, the progress arc in the primary
 * colour, a filled inner disc, an indicator dot at the progress angle and the centred label. A
 * touch on ACTION_DOWN or ACTION_MOVE is turned into an angle, measured from START_ANGLE and
 * rounded to a level; a changed level is stored, redrawn and reported. The colour and label
 * setters store and redraw, and setProgress does not notify the listener.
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
 * Rotary knob: a 270-degree ring from bottom-left to bottom-right around a filled circle with its
 * label. Turning it moves the progress over 0..40 and reports each new value; while it cannot
 * change, touches pass through.
 */
public class Croller extends View {
    private static final int MAX = 40;
    /**
     * Canvas angles run clockwise from three o'clock with y pointing down, so 135 is lower left,
     * and 135 + 270 = 405 ends at lower right.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP = 270;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;
    private String label = "";
    private int labelColor;
    private int backCircleColor;
    private int progressPrimaryColor;
    private int progressSecondaryColor;
    private int indicatorColor;
    private boolean canChange = true;
    private LevelChangeListener listener;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = getResources().getDimension(R.dimen._4sdp);
        float radius = Math.min(cx, cy) - stroke;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressSecondaryColor);
        canvas.drawArc(ring, START_ANGLE, SWEEP, false, paint);
        paint.setColor(progressPrimaryColor);
        // Progress 20 of 40 sweeps 135 degrees and reaches twelve o'clock (135 + 135 = 270).
        canvas.drawArc(ring, START_ANGLE, SWEEP * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backCircleColor);
        float inner = radius - 2 * stroke;
        canvas.drawCircle(cx, cy, inner, paint);

        double angle = Math.toRadians(START_ANGLE + SWEEP * progress / MAX);
        paint.setColor(indicatorColor);
        // The indicator sits at three quarters of the inner radius, at the same angle where the
        // progress arc ends.
        canvas.drawCircle(cx + (float) (Math.cos(angle) * inner * 0.75), cy + (float) (Math.sin(angle) * inner * 0.75), stroke, paint);

        paint.setColor(labelColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen._10sdp));
        // drawText places text by its baseline, so lowering it by a third of the text size roughly
        // centres the label vertically.
        canvas.drawText(label, cx, cy + paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            // Adding 720 keeps the value positive before the modulo. For a touch straight up,
            // atan2 gives -90, (-90 - 135 + 720) % 360 = 135, and the level is round(135 * 40 /
            // 270) = 20. A touch straight down gives 315, which is past SWEEP, so touches in the
            // gap at the bottom are ignored.
            double fromStart = (angle - START_ANGLE + 720) % 360;
            if (fromStart <= SWEEP) {
                int level = (int) Math.round(fromStart * MAX / SWEEP);
                // Only a different level is stored and reported, so moves within one step fire
                // nothing.
                if (level != progress) {
                    progress = level;
                    invalidate();
                    if (listener != null) {
                        listener.onLevelChanged(level);
                    }
                }
            }
        }
        return true;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOnProgressChangedListener(LevelChangeListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        invalidate();
    }

    public void setBackCircleColor(int backCircleColor) {
        this.backCircleColor = backCircleColor;
        invalidate();
    }

    public void setProgressPrimaryColor(int progressPrimaryColor) {
        this.progressPrimaryColor = progressPrimaryColor;
        invalidate();
    }

    public void setProgressSecondaryColor(int progressSecondaryColor) {
        this.progressSecondaryColor = progressSecondaryColor;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }
}
