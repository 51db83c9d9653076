package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round music-volume gauge: a fixed ring, a ring that VolumeRotateRunnable spins, an arc of
 * scanDegrees out of 270 and the percentage in the middle. VolumeBitmapLoadTask loads the bitmaps
 * and starts the spinning once they are in.
 */
public class VolumeView extends View {
    Context context;
    Bitmap rotateBitmap;
    Bitmap circleBitmap;
    Bitmap buttonBitmap;
    float rotateAngle = 0.0f;
    float rotateStep = 3.0f;
    Matrix rotateMatrix = new Matrix();
    Handler handler;
    long rotateDelay = 60L;
    private int percent;
    private int scanDegrees;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcRect = new RectF();

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new Handler();
        new VolumeBitmapLoadTask(this).execute(new Void[0]);
    }

    Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * The percentage shown in the middle, 0..100.
     */
    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    /**
     * The arc's sweep, 0..270 degrees.
     */
    public void setScanDegrees(int scanDegrees) {
        this.scanDegrees = scanDegrees;
        invalidate();
    }

    /**
     * Delay between two steps of the spinning ring.
     */
    public void setmPostDelayed(long delay) {
        this.rotateDelay = delay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (circleBitmap != null && rotateBitmap != null && buttonBitmap != null) {
            canvas.save();
            canvas.translate(cx - rotateBitmap.getWidth() / 2f, cy - rotateBitmap.getHeight() / 2f);
            canvas.drawBitmap(rotateBitmap, rotateMatrix, null);
            canvas.restore();
            canvas.drawBitmap(circleBitmap, cx - circleBitmap.getWidth() / 2f, cy - circleBitmap.getHeight() / 2f, null);
            canvas.drawBitmap(buttonBitmap, cx - buttonBitmap.getWidth() / 2f, cy - buttonBitmap.getHeight() / 2f, null);
        }
        // The arc starts at 135 degrees (lower left) and runs clockwise, so 270 ends at lower right.
        float stroke = Math.min(getWidth(), getHeight()) / 20f;
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#21BF8E"));
        canvas.drawArc(arcRect, 135, scanDegrees, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 3f);
        canvas.drawText(percent + "%", cx, cy + radius / 9f, paint);
    }
}
