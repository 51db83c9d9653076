package iplay.visualplayer.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on a row's menu button: tells the menu listener when the touch starts.
 */
class g$4 implements View.OnTouchListener {
    final SongListAdapter adapter;
    final SongViewHolder holder;

    g$4(SongListAdapter adapter, SongViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.menuListener != null) {
            adapter.menuListener.onMenuTouched(holder);
        }
        return false;
    }
}
