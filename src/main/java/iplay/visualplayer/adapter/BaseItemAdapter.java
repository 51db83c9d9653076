/*
 * Shared base of the list adapters: subclasses set items and layoutResId in their constructors and
 * build the rows, while this class reports the count and replaces the list. setItems redraws every
 * row.
 */
package iplay.visualplayer.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter over items, each row inflated from layoutResId.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected ArrayList<T> items;
    protected int layoutResId;

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public int getItemCount() {
        // items must be non-null by the time the RecyclerView first asks for the count.
        return items.size();
    }
}
