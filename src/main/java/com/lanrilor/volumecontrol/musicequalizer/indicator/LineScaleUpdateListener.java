/*
 * Copies each animated value from one bar's animator into that bar's slot in the indicator's
 * scales, then asks the view to redraw through postInvalidate, which may be called off the UI
 * thread.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

import android.animation.ValueAnimator;

class LineScaleUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener
    {

        final LineScaleIndicator indicator;
        final int index;

        public void onAnimationUpdate(ValueAnimator valueAnimator)
        {
            indicator.scales[index] = ((Float)valueAnimator.getAnimatedValue()).floatValue();
            indicator.invalidateView();
        }

        LineScaleUpdateListener(LineScaleIndicator indicator, int index) {
            super();
            this.indicator = indicator;
            this.index = index;
        }
    }
