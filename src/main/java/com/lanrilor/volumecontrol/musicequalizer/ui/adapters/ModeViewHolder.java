/*
 * Holds the icon, title and clickable container views of one mode row. They are looked up once
 * from the inflated item_recyclerview_listmode layout, so ModeListAdapter's bindItem can fill them
 * without repeated findViewById calls.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

class ModeViewHolder extends RecyclerView.ViewHolder {
    final ModeListAdapter adapter;
    ImageView icon;
    TextView title;
    LinearLayout container;

    ModeViewHolder(ModeListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = (ImageView) itemView.findViewById(R.id.img_item_recyclerview_listmode__icon);
        this.title = (TextView) itemView.findViewById(R.id.tv_item_recyclerview_listmode__title);
        this.container = (LinearLayout) itemView.findViewById(R.id.lnl_itemrecycleview_listmode__viewparent);
    }
}
