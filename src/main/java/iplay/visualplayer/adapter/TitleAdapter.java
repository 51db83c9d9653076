/*
 * Adapter for lists of songs or playlists that share one row layout and FolderViewHolder. Binding
 * picks the text from the item's runtime type, not from T.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import iplay.visualplayer.album.Playlist;
import iplay.visualplayer.album.Song;

import java.util.ArrayList;

/**
 * Rows of songs or playlists, showing their title or name.
 */
public class TitleAdapter<T> extends BaseItemAdapter<T, FolderViewHolder> {

    public TitleAdapter(ArrayList<T> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        return new FolderViewHolder(this, context, view);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        Object item = items.get(position);
        // Items must be a Song or a Playlist. Anything that is not a Song is cast to Playlist and
        // throws ClassCastException when the row is bound.
        holder.titleView.setText(item instanceof Song ? ((Song) item).title : ((Playlist) item).name);
    }
}
