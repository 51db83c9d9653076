/*
 * Springs a stretched list header back to its rest height. start records the start time and the
 * stretch ratio, then posts this runnable on the list. Each run shrinks the header along
 * INTERPOLATOR and reposts itself, until the ratio reaches MIN_RATIO and the height snaps to
 * headerHeight. stop only sets finished, so the next queued run returns at once.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.os.SystemClock;
import android.view.ViewGroup;

/**
 * 描述: 列表头部高度回弹动画
 */
class ListViewScrollAnimator implements Runnable {
    final ListViewScroll listView;
    long duration;
    long startTimeMillis;
    boolean finished;
    float scrollRatio;

    ListViewScrollAnimator(ListViewScroll listView) {
        this.listView = listView;
        finished = true;
    }

    public void stop() {
        finished = true;
    }

    public void start(long duration) {
        startTimeMillis = SystemClock.uptimeMillis();
        this.duration = duration;
        // Ratio of the current header bottom to the rest height: a bottom of 300 over a
        // headerHeight of 200 gives 1.5.
        scrollRatio = (float) listView.headerView.getBottom() / listView.headerHeight;
        finished = false;
        listView.post(this);
    }

    @Override
    public void run() {
        if (!finished && scrollRatio > 1.0) {
            float progress = ((float) SystemClock.uptimeMillis() - startTimeMillis) / duration;
            float ratio = scrollRatio - (scrollRatio - ListViewScroll.MIN_RATIO) * ListViewScroll.INTERPOLATOR.getInterpolation(progress);
            ViewGroup.LayoutParams layoutParams = listView.headerView.getLayoutParams();
            if (ratio <= ListViewScroll.MIN_RATIO) {
                finished = true;
            }
            layoutParams.height = ratio <= ListViewScroll.MIN_RATIO ? listView.headerHeight : (int) (listView.headerHeight * ratio);
            listView.headerView.setLayoutParams(layoutParams);
            // The final pass still reposts once, and that run exits on finished.
            listView.post(this);
        }
    }
}
