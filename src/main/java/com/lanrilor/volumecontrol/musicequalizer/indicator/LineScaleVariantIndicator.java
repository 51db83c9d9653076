/*
 * Draws the same five bars as its parent but with its own animators: each bar dips to 30% over 900
 * ms and repeats forever.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class LineScaleVariantIndicator extends LineScaleIndicator {
    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // The symmetric delays make the middle bar move first and the outer pair last, so the
        // motion spreads out from the centre.
        long[] delays= {500,250,0,250,500};
        for (int i = 0; i < 5; i++) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.3f, 1);
            scaleAnim.setDuration(900);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new LineScaleVariantUpdateListener(this,i));
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }
}
