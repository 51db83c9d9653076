/*
 * Adapter for folder path strings. Each row is inflated from layoutResId into a PathViewHolder,
 * which also receives this adapter and the context. Binding copies the string into the holder's
 * label.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Rows of folder paths.
 */
public class PathAdapter extends BaseItemAdapter<String, PathViewHolder> {

    public PathAdapter(ArrayList<String> items, int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    @Override
    public PathViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        return new PathViewHolder(this, context, view);
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        holder.label.setText(items.get(position));
    }
}
