/*
 * Draws a smooth equalizer curve through a list of points, with vertical grid lines, a translucent
 * fill under it and an icon on each point, and lets the user drag points up and down. setPointList
 * stores the list and rebuilds a cubic Bézier path from it. onDraw measures that path and draws
 * only the fraction set by setDrawScale, with grid lines and icons cut off at the x the curve
 * reaches. onMeasure reports the size to the RangeChangeListener, which must be set before the
 * first measure pass. Each drag moves the touched point's y inside a margin, rebuilds the curve,
 * notifies the PointsChangeListener and stores the values through AppDataLoader, whose enabled
 * flag also picks colors and icons.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;

import java.util.ArrayList;
import java.util.List;

public class CrazyView extends View {
    /**
     * Touch modes: DEF_TOUCHMODE while no gesture is active, EQ_MAIN after ACTION_DOWN lands in
     * the left seven-eighths of the width; findTouchedPoint only hit-tests in EQ_MAIN.
     */
    private static final int DEF_TOUCHMODE = -2;
    private static final int EQ_MAIN = -3;
    private PathMeasure mPathMeasure;
    private RangeChangeListener mGetSizeView;
    private Path mPath;
    private Path mPathToLeft;
    /**
     * Fraction of the neighbour-to-neighbour vector used to offset Bézier control points; at 0
     * both control points sit on the segment's endpoints, so segments are straight.
     */
    private float lineSmooth = 0.2f;
    /**
     * Fraction of the curve length onDraw draws, e.g. 0.5 draws the first half.
     */
    private float mDrawScale = 1.0f;
    // Size returned for unspecified measure specs.
    private int mMaxSize;
    private int mMaxWidth;

    /**
     * Left edge used when closing the fill region under the curve.
     */
    private float mStartX = 10;
    private int mMaxHeight;
    /**
     * Bottom y used when closing the fill region under the curve.
     */
    private float mBaseY = 700;
    private int mPixelOffeset = 20;
    private float mX;
    private float mCurrentY;
    private int mTouchMode = DEF_TOUCHMODE;
    private boolean mTouching = false;
    private List<Point> mPoints;
    private int mCurrentIndex;
    private PointsChangeListener mListener;
    /**
     * Icons are decoded once at construction, one for each enabled state.
     */
    private Bitmap mChartOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_chart);
    private Bitmap mChartOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_chart_off);
    private Context context;

    public CrazyView(Context context) {
        super(context);
        this.context = context;
    }

    public CrazyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Resets mMaxSize to Integer.MAX_VALUE, which measureHeightSpec also reads, so width must be
     * measured before height. AT_MOST therefore returns the given size, and UNSPECIFIED falls
     * through to Integer.MAX_VALUE.
     */
    private int measureWidthSpec(int spec) {
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        mMaxSize = Integer.MAX_VALUE;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(mMaxSize, size);
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.UNSPECIFIED:
        }
        return mMaxSize;
    }

    /**
     * Sliding window over the points: at step i, first holds point i, prev point i-1, prevP point
     * i-2 and next point i+1. At i = 0 the missing neighbours repeat point 0, and past the list's
     * end next repeats the current point. The NaN values only seed the first iteration; afterwards
     * each step shifts the window. Steps run for indices 0 to 6, so at most seven points shape the
     * curve.
     */
    private void buildCurve() {
        mPath = new Path();
        mPathToLeft = new Path();
        float firstX = Float.NaN,
                firstY = Float.NaN,
                prevX = Float.NaN,
                prevY = Float.NaN,
                prevPx = Float.NaN,
                prevPy = Float.NaN,
                nextX = Float.NaN,
                nextY = Float.NaN;

        int nBarCount = 6;
        final int size = mPoints.size();
        for (int i = 0; i <= nBarCount; i++) {
            if (Float.isNaN(firstX)) {
                Point point = mPoints.get(i);
                firstX = point.x;
                firstY = point.y;
            }
            if (Float.isNaN(prevX)) {
                if (i > 0) {
                    Point point = mPoints.get(i - 1);
                    prevX = point.x;
                    prevY = point.y;
                } else {
                    prevX = firstX;
                    prevY = firstY;
                }
            }
            if (Float.isNaN(prevPx)) {
                if (i > 1) {
                    Point point = mPoints.get(i - 2);
                    prevPx = point.x;
                    prevPy = point.y;
                } else {
                    prevPx = prevX;
                    prevPy = prevY;
                }
            }
            if (i < size - 1) {
                Point point = mPoints.get(i + 1);
                nextX = point.x;
                nextY = point.y;
            } else {
                nextX = firstX;
                nextY = firstY;
            }

            if (i == 0) {
                // Move to start point.
                mPath.moveTo(firstX, firstY);
                mPathToLeft.moveTo(firstX, firstY);
            } else {
                // Calculate control points.
                final float control1X = prevX + lineSmooth * (firstX - prevPx);
                final float control1Y = prevY + lineSmooth * (firstY - prevPy);
                final float control2X = firstX - lineSmooth * (nextX - prevX);
                final float control2Y = firstY - lineSmooth * (nextY - prevY);
                mPath.cubicTo(control1X, control1Y, control2X, control2Y, firstX, firstY);
                // Fill in mPathToLeft
                mPathToLeft.lineTo(control1X, control1Y);
                mPathToLeft.lineTo(control2X, control2Y);
                mPathToLeft.lineTo(firstX, firstY);
            }
            prevPx = prevX;
            prevPy = prevY;
            prevX = firstX;
            prevY = firstY;
            firstX = nextX;
            firstY = nextY;
        }
        // Measures the open curve; onDraw reads its length and positions from this object.
        mPathMeasure = new PathMeasure(mPath, false);
    }

    /**
     * Adds edges from the end of the drawn path down to mBaseY and back to mStartX, then fills
     * with half-transparent grey. It changes the path passed in, so onDraw strokes the curve
     * before calling this; otherwise the closing edges would be stroked too.
     */
    private void fillUnderCurve(Canvas canvas, Path pathToLeft, float[] pos) {
        pathToLeft.lineTo(pos[0], mBaseY);
        pathToLeft.lineTo(mStartX, mBaseY);
        pathToLeft.close();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88CCCCCC);
        canvas.drawPath(pathToLeft, paint);
    }

    /**
     * Centres each icon on its point in a square of side twice the _5sdp dimension. The loop stops
     * at the first point past the drawn end, which relies on the points being in ascending x
     * order.
     */
    private void drawChartIcons(Canvas canvas, float[] pos) {
        for (Point point : mPoints) {
            if (point.x > pos[0]) break;
            int offset = (int) context.getResources().getDimension(R.dimen._5sdp);
            Bitmap b;
            RectF rectF;
            Paint paint = null;
            if (AppDataLoader.isEnabled(context)){
                b = mChartOnBitmap;
                rectF = new RectF(point.x - offset, point.y - offset,
                        point.x + offset, point.y + offset);
                 paint = new Paint();
            } else {
                b = mChartOffBitmap;
                rectF = new RectF(point.x - offset, point.y - offset,
                        point.x + offset, point.y + offset);
                 paint = new Paint();
            }
            canvas.drawBitmap(b, null, rectF, paint);
        }
    }

    /**
     * Stores each y as a percentage of the view height using integer division, e.g. y = 350 with
     * height 700 gives 50. The last point is not stored. mMaxHeight must be nonzero, which holds
     * once the view has been measured.
     */
    private void savePointValues(List<Point> points) {
        ArrayList<String> pointValues = new ArrayList<>();
        for (int i = 0; i < points.size() - 1; i++) {
            int value = points.get(i).y;
            value = value * 100 / mMaxHeight;
            pointValues.add(value + "");
        }
        AppDataLoader.saveCustomValues(pointValues, context);
    }

    /**
     * Checks only the first eight points, so the list needs at least eight. A point is hit when
     * the touch x is within 50 px of its x and the touch y is anywhere inside the height; the
     * first match wins. For a point at x = 300, a touch at 340 hits and one at 360 misses.
     */
    private boolean findTouchedPoint(MotionEvent event) {
        float mEventX = event.getX();
        float mEventY = event.getY();
        int mPixelOffeset = 50;
        if (mTouchMode == EQ_MAIN) {
            for (int i = 0; i < 8; i++) {
                int mLinePosX = mPoints.get(i).x;
                int mLinePosY = mPoints.get(i).y;
                if ((mEventX >= (mLinePosX - mPixelOffeset) && mEventX <= (mLinePosX + mPixelOffeset)
                        && mEventY >= 0 && mEventY <= mMaxHeight)) {
                    mCurrentIndex = i;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the mMaxSize set by measureWidthSpec, so AT_MOST yields the given size.
     */
    private int measureHeightSpec(int spec) {
        int size = MeasureSpec.getSize(spec);
        int mode = MeasureSpec.getMode(spec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(mMaxSize, size);
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.UNSPECIFIED:
        }
        return mMaxSize;
    }

    /**
     * Draws a full-height vertical line at each point's x, stopping at the drawn end as
     * drawChartIcons does.
     */
    private void drawGridLines(Canvas canvas, float[] pos) {
        Paint paintd = new Paint();
        int color_off = Color.parseColor("#162F58");
        int color_on = Color.parseColor("#182C6B");
        paintd.setColor(AppDataLoader.isEnabled(context) ? color_on : color_off);
        paintd.setStrokeWidth((int) context.getResources().getDimension(R.dimen._1sdp));
        paintd.setStyle(Paint.Style.FILL);
        for (Point point : mPoints) {
            if (point.x > pos[0]) break;
            canvas.drawLine(point.x, 0, point.x, mMaxHeight, paintd);
        }
    }

    public void setOnPointChangeListener(PointsChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Nothing is drawn until setPointList has supplied points and built the path.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mPoints == null) return;

        Paint paint = new Paint();
        int color_off = Color.parseColor("#162F58");

        int color_on = Color.parseColor("#57337B");
        paint.setColor(0xFFFF0000);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(AppDataLoader.isEnabled(context) ? color_on : color_off);
        Path partPath = new Path();
        partPath.rLineTo(0, 0);
        // Drawn length is the full curve length scaled by mDrawScale; pos receives the coordinates
        // of that end point.
        float len = mPathMeasure.getLength() * mDrawScale;
        boolean has = mPathMeasure.getSegment(0, len, partPath, true);
        if (has) {
            float pos[] = new float[2];
            mPathMeasure.getPosTan(len, pos, null);
            // Draw order: grid below, then the stroked curve, then the fill (which closes
            // partPath), then icons on top.
            drawGridLines(canvas, pos);
            canvas.drawPath(partPath, paint);
            fillUnderCurve(canvas, partPath, pos);
            drawChartIcons(canvas, pos);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMaxWidth = measureWidthSpec(widthMeasureSpec);
        mMaxHeight = measureHeightSpec(heightMeasureSpec);
        // The listener has no null check and is called on every measure pass before
        // setMeasuredDimension.
        mGetSizeView.onRangeChanged(mMaxWidth, mMaxHeight);
        setMeasuredDimension(measureWidthSpec(widthMeasureSpec), measureHeightSpec(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Vertical margin: dragged points are clamped between it and the height minus it. With
        // height 700 and margin 40, y = 10 becomes 40 and y = 690 becomes 660.
        int mPixelOffset = (int) context.getResources().getDimension(R.dimen._15sdp);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                // Integer arithmetic: with width 800 the active band is x from 0 to 700.
                if (mX >= 0 && mX <= mMaxWidth * 7 / 8) {
                    mTouchMode = EQ_MAIN;
                    mTouching = findTouchedPoint(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrentY = event.getY();
                mX = event.getX();
                if (mX >= 0 && mX <= mMaxWidth * 7 / 8) {
                    if (event.getY() <= mPixelOffset) {
                        mCurrentY = mPixelOffset;
                    }
                    if (event.getY() >= mMaxHeight - mPixelOffset) {
                        mCurrentY = mMaxHeight - mPixelOffset;
                    }
                    if (mTouching) {
                        // The point is changed in place in the shared list; setPointList then
                        // rebuilds the curve from the same list.
                        mPoints.get(mCurrentIndex).set(mPoints.get(mCurrentIndex).x, (int) mCurrentY);
                        setPointList(mPoints);
                        if (mListener != null) mListener.onPointsChanged(mPoints, mMaxWidth, mMaxHeight, mCurrentIndex);
                        invalidate();
                        // Marks the preset as custom and writes the values on every move event,
                        // not only when the finger lifts.
                        AppDataLoader.setCustomPreset(context, true);
                        savePointValues(mPoints);
                    }
                }
                break;
            // A cancelled gesture applies its last position the same way a move does.
            case MotionEvent.ACTION_CANCEL:
                mCurrentY = event.getY();
                mX = event.getX();
                if (mX >= 0 && mX <= mMaxWidth * 7 / 8) {
                    if (event.getY() <= mPixelOffset) {
                        mCurrentY = mPixelOffset;
                    }
                    if (event.getY() >= mMaxHeight - mPixelOffset) {
                        mCurrentY = mMaxHeight - mPixelOffset;
                    }
                    if (mTouching) {
                        mPoints.get(mCurrentIndex).set(mPoints.get(mCurrentIndex).x, (int) mCurrentY);
                        setPointList(mPoints);
                        if (mListener != null) {
                            mListener.onPointsChanged(mPoints, mMaxWidth, mMaxHeight, mCurrentIndex);
                        }
                        invalidate();
                        AppDataLoader.setCustomPreset(context, true);
                        savePointValues(mPoints);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mX = event.getX();
                mTouchMode = DEF_TOUCHMODE;
                mTouching = false;
                break;
        }

        // Events are consumed only while the equalizer is enabled. If ACTION_DOWN returns false,
        // Android sends no later events of that gesture here, although the down handling above has
        // already run.
        return AppDataLoader.isEnabled(context);
    }

    /**
     * postInvalidate lets callers change the scale from any thread, e.g. to animate the curve
     * being drawn.
     */
    public void setDrawScale(float scale) {
        mDrawScale = scale;
        postInvalidate();
    }

    /**
     * The new value is read only by buildCurve, so the curve shape changes at the next
     * setPointList; this call only redraws the existing path.
     */
    public void setLineSmoothness(float lineSmoothness) {
        if (lineSmoothness != this.lineSmooth) {
            this.lineSmooth = lineSmoothness;
            postInvalidate();
        }
    }

    /**
     * Keeps the caller's list itself, so drags change the caller's Point objects too.
     */
    public void setPointList(List<Point> points) {
        this.mPoints = points;
        buildCurve();
        postInvalidate();
    }

    /**
     * Must be called before the view is first measured.
     */
    public void setmGetSizeView(RangeChangeListener mGetSizeView) {
        this.mGetSizeView = mGetSizeView;
    }
}
