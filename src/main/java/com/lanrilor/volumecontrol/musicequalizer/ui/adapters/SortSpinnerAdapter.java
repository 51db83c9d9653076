/*
 * Feeds the ItemSpinner list to a spinner. The closed spinner asks for rows through getView and
 * its drop-down asks through getDropDownView. Both calls go to bind, each with its own layout.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemSpinner;

import java.util.ArrayList;

/**
 * Adapter of the library header's sort spinner: one text row per ItemSpinner.
 */
public class SortSpinnerAdapter extends BaseAdapter {
    private ArrayList<ItemSpinner> items;
    private LayoutInflater inflater;

    public SortSpinnerAdapter(ArrayList<ItemSpinner> items, Context context) {
        // The list is stored by reference, so changes made to it by the caller appear after
        // notifyDataSetChanged.
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.item_sort_spinner);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled convertView is reused without inflating. Each layout must have a TextView as
        // its root, or the cast throws ClassCastException.
        TextView textView = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        textView.setText(items.get(position).getName());
        return textView;
    }
}
