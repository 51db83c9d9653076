/*
 * Plain LinearLayout that, like the other views here, keeps any ViewGroup passed to setTag in a
 * field while also storing it as a normal tag; nothing in this class reads that field.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewTransparent extends LinearLayout {
    private Context context;

    private ViewGroup lnlViewTransparentParent;

    public ViewTransparent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            lnlViewTransparentParent = (ViewGroup) tag;
        }
    }
}
