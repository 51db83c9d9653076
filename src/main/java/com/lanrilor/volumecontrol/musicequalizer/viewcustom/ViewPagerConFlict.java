/*
 * A ViewPager whose touch handling is gated by three flags. acceptEvents is set on attach, cleared
 * on detach, or set via setmAcceptEvents; while it is false, every event is consumed without
 * reaching the pager or its children. touchSlideDown makes both dispatch and intercept return
 * false, so the event goes back to the parents. pagingEnabled stops page swiping while children
 * still receive touches.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerConFlict extends ViewPager {

    private boolean pagingEnabled = true;
    private boolean acceptEvents;
    private boolean touchSlideDown = false;

    public ViewPagerConFlict(Context context) {
        super(context);
    }

    public ViewPagerConFlict(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.acceptEvents) {
            if (touchSlideDown) {
                // Returning false from dispatch means neither the pager nor its children handle
                // the event, and the parent receives no further events of that gesture.
                return false;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        } else {
            return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.acceptEvents = true;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.acceptEvents = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (this.acceptEvents) {
            if (touchSlideDown) {
                return false;
            } else {
                // With paging disabled the pager never steals a gesture from its children.
                return this.pagingEnabled && super.onInterceptTouchEvent(ev);
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also stops the pager from receiving the rest of a gesture it would
        // otherwise have handled.
        return this.pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
        // The flags are read on the next touch event; invalidate only requests a redraw.
        invalidate();
    }

    public void setTouchSlideDown(boolean touchSlideDown) {
        this.touchSlideDown = touchSlideDown;
        invalidate();
    }


    public void setmAcceptEvents(boolean touchEvents) {
        this.acceptEvents = touchEvents;
    }
}
