/*
 * Filters SongListAdapter's full song list by song name. performFiltering builds the list of
 * matches, and publishResults makes it the adapter's displayed songs and notifies observers. This
 * class only reads allSongs, so clearing the query restores the complete list.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.widget.Filter;

import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;

import java.util.ArrayList;

class SongFilter extends Filter {
    final SongListAdapter adapter;

    SongFilter(SongListAdapter songListAdapter) {
        this.adapter = songListAdapter;
    }

    protected FilterResults performFiltering(CharSequence charSequence) {
        FilterResults results = new FilterResults();
        if (charSequence == null || charSequence.length() <= 0) {
            results.count = this.adapter.allSongs.size();
            results.values = this.adapter.allSongs;
        } else {
            ArrayList<SongsMusicStruct> filterList = new ArrayList();
            for (int i = 0; i < this.adapter.allSongs.size(); i++) {
                // Matching is a case-insensitive substring test done by upper-casing both sides,
                // so the query "lo" matches the name "Hello".
                if (this.adapter.allSongs.get(i).getNameSong().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                    filterList.add(this.adapter.allSongs.get(i));
                }
            }
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }

    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
        this.adapter.songs = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
