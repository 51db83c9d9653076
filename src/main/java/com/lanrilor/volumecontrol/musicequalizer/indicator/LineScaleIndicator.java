/*
 * Draws five rounded vertical bars whose heights pulse as five staggered ValueAnimators, 100 ms
 * apart, write scale factors into scales.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class LineScaleIndicator extends IndicatorDelegate
{
	/**
	 * One vertical scale per bar, written by the update listeners and read by draw; every bar
	 * starts at full height.
	 */
	float[] scales = { 1.0F, 1.0F, 1.0F, 1.0F, 1.0F };

	public void draw(Canvas canvas, Paint paint)
	{
		// Integer division splits the width into 11 slots. At width 135 a slot is 12 px, so bar i
		// is centred at (2+2i)*12-6, from 18 to 114, and each bar spans 80% of the height before
		// scaling.
		float barWidth = getWidth() / 11;
		float centerY = getHeight() / 2;
		for (int i = 0; ; i++)
		{
			if (i >= 5)
				return;
			canvas.save();
			canvas.translate((2 + i * 2) * barWidth - barWidth / 2.0F, centerY);
			canvas.scale(1.0F, this.scales[i]);
			canvas.drawRoundRect(new RectF(-barWidth / 2.0F, -getHeight() / 2.5F, barWidth / 2.0F, getHeight() / 2.5F), 5.0F, 5.0F, paint);
			canvas.restore();
		}
	}

    @Override
	public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        long[] delays= {100,200,300,400,500};
        for (int i = 0; i < 5; i++) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new LineScaleUpdateListener(this,i));
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }

}
