/*
 * A LinearLayout that hosts a VolumeThumbView child and draws a volume icon in its top-left
 * corner. The two-argument constructor builds a green wedge shape, adds the thumb, routes the
 * thumb's changes through a VolumeSeekBarListenerAdapter wrapping this view, and reads the icon
 * size. Progress is stored in and read from the thumb, setText forwards a volume action to it, and
 * setChangeProgessToViewParent stores the listener the adapter may reach. The one-argument
 * constructor creates neither the thumb nor the shape.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanrilor.volumecontrol.musicequalizer.R;

public class VolumeSeekBarView extends LinearLayout {
    private Context context;
    private int progress = 0;
    private VolumeThumbView progressView;
    private ShapeDrawable shape;
    SliderChangeListener progressParent;
    /**
     * Field initializers run after the super constructor in every constructor, so getResources is
     * available and both icons are decoded for each instance.
     */
    private Bitmap volumeOnIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_volume_on);
    private Bitmap volumeOffIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_volme_off);
    private boolean showIcon = true;
    private int iconWidth;
    private int iconHeight;

    public VolumeSeekBarView(Context context) {
        super(context);
        this.context = context;
    }

    public VolumeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Path path = new Path();
        // Points lie in a 100 by 100 box: from the middle left up to the top right, down to the
        // bottom right and back, a wedge that widens to the right.
        path.moveTo(0, 50);
        path.lineTo(100, 5);
        path.lineTo(100, 95);
        path.lineTo(0, 95);
        path.lineTo(0, 50);
        // PathShape scales that box to the drawable's bounds; with bounds 400 by 80, the point
        // (100, 5) lands at (400, 4).
        shape = new ShapeDrawable(new PathShape(path, 100f, 100f));
        shape.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        shape.getPaint().setStrokeWidth(1);
        shape.getPaint().setColor(Color.GREEN);
        progressView = new VolumeThumbView(this.context);
        addView(progressView);
        progressView.setProgessChange(new VolumeSeekBarListenerAdapter(VolumeSeekBarView.this));
        iconWidth = (int) getContext().getResources().getDimension(R.dimen._45sdp);
        iconHeight = (int) getContext().getResources().getDimension(R.dimen._30sdp);
        Canvas canvas = new Canvas();
        canvas.drawBitmap(volumeOnIcon,null,new RectF(0,0,iconWidth,iconHeight),new Paint());
    }

    public void setText(String text) {
        if (progressView != null) {
            // progressView exists only after the two-argument constructor, hence this null check.
            progressView.handleVolumeAction(text);
        }
    }

    /**
     * Reads the thumb's value, which setProgess passes on.
     */
    public int getProgess() {
        // Unlike setText, this and setProgess dereference the thumb directly, so they need the
        // two-argument constructor.
        return progressView.getProgess();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showIcon) {
            // The icon is scaled into a fixed iconWidth by iconHeight box at the origin,
            // regardless of the view's size.
            canvas.drawBitmap(volumeOnIcon, null, new RectF(0, 0, iconWidth, iconHeight), new Paint());
        }
    }

    public void setProgess(int progess) {
        // The local copy is only written here; getProgess reads the thumb's value.
        this.progress = progess;
        progressView.setProgess(progess);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the wedge's scaled path matched to the view's current size.
        shape.setBounds(0, 0, w, h);
    }

    public void setChangeProgessToViewParent(
            SliderChangeListener progessListener) {
        this.progressParent = progessListener;
    }
}
