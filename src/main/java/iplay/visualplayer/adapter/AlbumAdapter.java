/*
 * Binds a list of Album items to rows. onCreateViewHolder inflates layoutResId into an
 * AlbumViewHolder, and onBindViewHolder puts the album's title in titleView and has the album load
 * its cover into icon.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iplay.visualplayer.album.Album;

import java.util.ArrayList;

public class AlbumAdapter extends BaseItemAdapter<Album, AlbumViewHolder> {

    public AlbumAdapter(ArrayList<Album> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        return new AlbumViewHolder(this, context, view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = items.get(position);
        holder.titleView.setText(album.title);
        album.loadCover(holder.context, holder.icon);
    }
}
