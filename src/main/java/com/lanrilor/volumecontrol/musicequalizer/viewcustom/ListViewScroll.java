/*
 * The constructor builds a ViewHeaderListView of height headerHeight and adds it as the list's
 * first row. overScrollBy grows that header while a touch pulls past the top. onTouchEvent stops
 * the animator on ACTION_DOWN and starts it on release or cancel, and reset stops it and restores
 * the height at once.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.view.ViewHeaderListView;

/**
 * 描述: 头部可拉伸的列表. Pulling down at the top stretches the ViewHeaderListView header; on
 * release ListViewScrollAnimator springs it back to headerHeight.
 */
public class ListViewScroll extends ListView {
    static final float MIN_RATIO = 1.0f;
    static final Interpolator INTERPOLATOR = new EaseOutQuintInterpolator();

    ViewHeaderListView headerView;
    int headerHeight;
    ValueChangeListener valueChangeListener;
    private ListViewScrollAnimator animator;

    public ListViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = getResources().getDimensionPixelSize(R.dimen._150sdp);
        headerView = ViewHeaderListView.create(context, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        headerView.setOnChangeSpinner(new ListViewScrollForwarder(this));
        // Added in the constructor, before any adapter can be set, as ListView required on older
        // Android versions.
        addHeaderView(headerView);
        animator = new ListViewScrollAnimator(this);
    }

    public void setOnChangerSpinnerInListView(ValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * Stops the spring-back, gives the header its normal height and scrolls to the top.
     */
    public void reset() {
        // Stopping first keeps a running spring-back from overwriting the height set below.
        animator.stop();
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.height = headerHeight;
        headerView.setLayoutParams(layoutParams);
        setSelection(0);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A pull past the top stretches the header, up to twice its height.
        if (isTouchEvent && deltaY < 0 && getFirstVisiblePosition() == 0) {
            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            // Half the pull is applied, so deltaY -40 adds 20 px, and integer division makes a -1
            // step add nothing. With headerHeight 300 the cap is 600.
            layoutParams.height = Math.min(layoutParams.height - deltaY / 2, headerHeight * 2);
            headerView.setLayoutParams(layoutParams);
            // Returning here without calling super skips the default over-scroll for this step.
            return true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch halts the spring-back, so the header can be grabbed in the middle of the
            // animation.
            animator.stop();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            animator.start(200);
        }
        // Every event still reaches ListView, so normal scrolling and overScrollBy keep working.
        return super.onTouchEvent(ev);
    }
}
