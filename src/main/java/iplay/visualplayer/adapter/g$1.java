package iplay.visualplayer.adapter;

import android.view.View;

/**
 * Row click in selection mode: toggles the row's selection.
 */
class g$1 implements View.OnClickListener {
    final SongListAdapter adapter;
    final int position;

    g$1(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleSelection(position);
        adapter.notifyItemChanged(position);
    }
}
