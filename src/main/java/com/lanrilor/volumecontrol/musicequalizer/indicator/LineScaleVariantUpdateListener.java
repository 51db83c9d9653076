/*
 * Feeds one bar of a LineScaleVariantIndicator: each frame's value goes into the inherited scales
 * at index, then a redraw is posted, so the parent's draw shows the variant's timing.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

import android.animation.ValueAnimator;

class LineScaleVariantUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener
    {

        final LineScaleVariantIndicator indicator;
        final int index;

        public void onAnimationUpdate(ValueAnimator valueAnimator)
        {
            indicator.scales[index] = ((Float)valueAnimator.getAnimatedValue()).floatValue();
            indicator.invalidateView();
        }

        LineScaleVariantUpdateListener(LineScaleVariantIndicator indicator, int index) {
            super();
            this.indicator = indicator;
            this.index = index;
        }

}
