/*
 * Custom view that draws an animated loading indicator, handing all drawing and animation to an
 * IndicatorDelegate. init reads the color and type, builds one shared fill Paint and the delegate,
 * and gives the delegate this view so it can read its size and post redraws. Animators are created
 * on the first layout pass. After that they are started, ended or cancelled as visibility changes
 * or the view attaches to and detaches from a window.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;

public class AVLoadingIndicatorView extends View
{
	/**
	 * Set once, on the first layout, so onAttachedToWindow knows animators already exist to
	 * restart.
	 */
	private boolean started;
	int indicatorColor;
	int indicatorType;
	Paint paint;
	IndicatorDelegate delegate;

	public AVLoadingIndicatorView(Context context)
	{
		super(context);
		init(null, 0);
	}

	public AVLoadingIndicatorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(attrs, 0);
	}

	public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs, defStyleAttr);
	}

	/**
	 * 45 dp gives 135 px at density 3.0 and 67 px at density 1.5.
	 */
	private int dpToPx(int dp)
	{
		return (int)(dp * getContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * EXACTLY returns the spec size, AT_MOST caps the desired size, and any other mode returns the
	 * desired size; desired 135 under AT_MOST 100 gives 100.
	 */
	private int measureSize(int desiredSize, int measureSpec)
	{
		int mode = View.MeasureSpec.getMode(measureSpec);
		int size = View.MeasureSpec.getSize(measureSpec);
		switch (mode) {
        case MeasureSpec.EXACTLY:
            return size;
        case MeasureSpec.AT_MOST:
            return Math.min(desiredSize, size);
        default:
            return desiredSize;
		}
	}

	private void createDelegate()
	{
		// type 18 is the default and the only one backed by an indicator
		if (this.indicatorType == 18)
			this.delegate = new LineScaleVariantIndicator();
		this.delegate.setView(this);
	}

	/**
	 * Missing attributes fall back to type 18 and white. The TypedArray is recycled before
	 * createDelegate, which reads only the copied type.
	 */
	private void init(AttributeSet attrs, int defStyleAttr)
	{
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView);
		this.indicatorType = typedArray.getInt(R.styleable.AVLoadingIndicatorView_indicator, 18);
		this.indicatorColor = typedArray.getColor(R.styleable.AVLoadingIndicatorView_indicatorColor, Color.WHITE);
		typedArray.recycle();
		this.paint = new Paint();
		this.paint.setColor(this.indicatorColor);
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setAntiAlias(true);
		createDelegate();
	}

	void drawIndicator(Canvas canvas)
	{
		this.delegate.draw(canvas, this.paint);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Cancel stops each animator where it is; the list stays in the delegate, so a later START
		// can resume it.
		this.delegate.applyState(AnimatorState.CANCEL);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Restarts what the last detach cancelled.
		if (this.started && getVisibility() == View.VISIBLE)
			this.delegate.applyState(AnimatorState.START);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawIndicator(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		// The started guard makes the animators be created and started only once; later layouts
		// leave them running.
		if (!this.started)
		{
			this.started = true;
			startAnimation();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(measureSize(dpToPx(45), widthMeasureSpec), measureSize(dpToPx(45), heightMeasureSpec));
	}

	void startAnimation()
	{
		// initAnimators both builds and starts the animators, because createAnimators calls start
		// on each one it makes.
		this.delegate.initAnimators();
	}

	@Override
	public void setVisibility(int visibility)
	{
		// A call with the current visibility does nothing. Before the first layout, applyState is
		// a no-op because no animator list exists yet.
		if (getVisibility() != visibility)
		{
			super.setVisibility(visibility);
			// Ending the animators leaves each bar at its final scale of 1.0.
			if ((visibility == View.GONE) || (visibility == View.INVISIBLE))
			{
				this.delegate.applyState(AnimatorState.END);
				return;
			}
			this.delegate.applyState(AnimatorState.START);
		}
	}
}
