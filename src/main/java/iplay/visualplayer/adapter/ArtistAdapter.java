/*
 * Same shape as AlbumAdapter, for Artist items: rows are inflated from layoutResId into an
 * ArtistViewHolder, and binding writes only the artist's name into titleView.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iplay.visualplayer.album.Artist;

import java.util.ArrayList;

public class ArtistAdapter extends BaseItemAdapter<Artist, ArtistViewHolder> {

    public ArtistAdapter(ArrayList<Artist> items, int layoutResId) {
        // items and layoutResId are inherited from BaseItemAdapter and are assigned here as given.
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        return new ArtistViewHolder(this, context, view);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).name);
    }
}
