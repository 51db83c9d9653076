/*
 * Caches the views of one song row so that SongListAdapter.getView can fill them without repeated
 * lookups. getView assigns the view fields after construction and keeps the holder in the row's
 * tag.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.indicator.AVLoadingIndicatorView;

public class SongViewHolder {
    final SongListAdapter adapter;
    TextView title;
    LinearLayout container;
    TextView artist;
    ImageView avatar;
    AVLoadingIndicatorView indicator;

    public SongViewHolder(SongListAdapter songListAdapter) {
        this.adapter = songListAdapter;
    }
}
