/*
 * Easing curve that shifts the input by ListViewScroll.MIN_RATIO, raises the result to the fifth
 * power and adds MIN_RATIO back.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.view.animation.Interpolator;

/**
 * 描述: 动画差值器
 */
final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (input = input - ListViewScroll.MIN_RATIO) * input * input * input * input + ListViewScroll.MIN_RATIO;
    }
}
