package iplay.visualplayer.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Told when the menu button of a row is touched.
 */
public interface MenuListener {
    void onMenuTouched(RecyclerView.ViewHolder holder);
}
