package iplay.visualplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iplay.visualplayer.album.Artist;

import java.util.ArrayList;

public class GenreAdapter extends BaseItemAdapter<Artist, SearchViewHolder> {

    public GenreAdapter(ArrayList<Artist> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        return new SearchViewHolder(this, context, view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).name);
    }
}
