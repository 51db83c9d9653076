/*
 * A LinearLayout that watches each touch as it is dispatched, recording where a gesture starts and
 * flagging a leftward swipe. ACTION_DOWN stores the start point. Each later ACTION_MOVE compares
 * the current x with that start, and once the drag passes the threshold the move is consumed
 * before LinearLayout dispatch, so children never see it. UP and CANCEL clear the flag; the
 * intercept and touch overrides only defer to LinearLayout.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyRelativeLayout extends LinearLayout {

    boolean swiped ;
    private ItemMarker touchListener;
    /**
     * Coordinates of the last ACTION_DOWN, local to this view; only downX is read afterwards.
     */
    float downX =0, downY=0;
    public MyRelativeLayout(Context context) {
        super(context);
        swiped = false;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swiped = false;
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        swiped = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction() keeps the pointer-index bits, so secondary-pointer down and up events match
        // no case and go straight to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("123123", "onTouchEvent: ACTION_DOWN");
                downX =  event.getX();
                downY =  event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("123123", "onTouchEvent: ACTION_MOVE");
                // a leftward drag of more than 30px consumes the event
                if(downX-event.getX()>30){
                    swiped =true;
                    // Returning here skips super entirely, so children that received the DOWN get
                    // none of these later moves.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                swiped =false;
                Log.d("123123", "onTouchEvent: ACTION_UP");
                break;
            case MotionEvent.ACTION_CANCEL:
                swiped =false;
                Log.d("123123", "onTouchEvent: ACTION_CANCEL");
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return  super.onTouchEvent(event);
    }

    public void setMyOnTouchListener(ItemMarker listener){
        this.touchListener = listener;
    }
}
