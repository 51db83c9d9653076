package com.lanrilor.volumecontrol.musicequalizer.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The app's sliding panel: the served com.sothree.slidinguppanel layout, spoken to in the app's
 * own PanelState and PanelSlideCallback (the served class's nested PanelState hides the app's
 * name inside this class, hence the full names). With checkTouchOnTouchEvent on, a touch that
 * starts above the panel (the second child) is left to the views beneath.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    private boolean checkTouchOnTouchEvent;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelState(com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelState state) {
        setPanelState(PanelState.valueOf(state.name()));
    }

    public void addPanelSlideListener(final PanelSlideCallback callback) {
        addPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                callback.onPanelSlide(panel, slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                callback.onPanelStateChanged(panel,
                        com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelState.valueOf(previousState.name()),
                        com.lanrilor.volumecontrol.musicequalizer.view.slide.PanelState.valueOf(newState.name()));
            }
        });
    }

    public void setCheckTouchOnTouchEvent(boolean checkTouchOnTouchEvent) {
        this.checkTouchOnTouchEvent = checkTouchOnTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (checkTouchOnTouchEvent && ev.getAction() == MotionEvent.ACTION_DOWN && ev.getY() < getChildAt(1).getTop()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
