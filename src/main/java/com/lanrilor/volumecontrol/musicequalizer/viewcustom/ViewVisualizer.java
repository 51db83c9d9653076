/*
 * A visualizer surface held at a fixed square size. The two-argument constructor, used by XML
 * inflation, reads the side length from a dimension resource; the one-argument constructor leaves
 * measureSize at 0, so such a view measures 0 by 0.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.views.VisualizerSurfaceView;

public class ViewVisualizer extends VisualizerSurfaceView {
    private Context context;
    private float measureSize;

    public ViewVisualizer(Context context) {
        super(context);
        this.context = context;
    }


    public ViewVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        measureSize = this.context.getResources().getDimension(R.dimen._50sdp);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored; if the dimension resolves to 150px, the view measures
        // exactly 150 by 150.
        int mSizeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) measureSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(mSizeMeasureSpec, mSizeMeasureSpec);
    }
}
