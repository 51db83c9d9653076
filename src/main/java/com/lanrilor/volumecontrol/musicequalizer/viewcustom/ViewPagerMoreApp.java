/*
 * A ViewPager subclass that adds no behavior; both constructors only pass their arguments through,
 * the two-argument one being the one XML inflation calls.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ViewPagerMoreApp extends ViewPager {
    public ViewPagerMoreApp(@NonNull Context context) {
        super(context);
    }

    public ViewPagerMoreApp(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
