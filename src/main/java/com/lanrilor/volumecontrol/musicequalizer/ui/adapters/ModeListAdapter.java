/*
 * RecyclerView adapter that shows a list of modes, each as a title and an icon decoded from the
 * app's assets. Each item's mode value picks the title's text color and which asset path is
 * loaded. Every bind attaches a new ModeClickListener that carries the row's position and item.
 * The listener set through setListener and the context are package-visible so that the click
 * listener can reach them.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemRecyclerViewListMode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ModeListAdapter extends RecyclerView.Adapter {
    ModeSelectListener listener;
    Context context;
    private ArrayList<ItemRecyclerViewListMode> modes;
    private LayoutInflater inflater;

    public ModeListAdapter(Context context, ArrayList<ItemRecyclerViewListMode> modes) {
        this.context = context;
        this.modes = modes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Decodes the asset file into the image view synchronously on the calling thread. If opening
     * the asset throws an IOException, it is printed and the view keeps its previous image.
     */
    private void loadImage(ImageView img, String path) {
        InputStream is;
        try {
            is = context.getAssets().open(path);
            img.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ModeViewHolder createItemView(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_recyclerview_listmode, parent, false);
        return new ModeViewHolder(this, v);
    }

    public void bindItem(ModeViewHolder mHolder, int position) {
        ItemRecyclerViewListMode item = modes.get(position);
        mHolder.title.setText(item.getmTitle());
        // Modes 0, 1 and 2 select the unselected, selected and off asset paths; any other value
        // leaves the recycled view's earlier color and icon in place.
        if (item.getMode() == 0) {
            mHolder.title.setTextColor(Color.parseColor("#182C6B"));
            loadImage(mHolder.icon, item.getUrlEffectUnSelect());
        } else if (item.getMode() == 1) {
            mHolder.title.setTextColor(Color.parseColor("#ffffff"));
            loadImage(mHolder.icon, item.getUrlEffectSelect());
        } else if (item.getMode() == 2) {
            mHolder.title.setTextColor(Color.parseColor("#162F58"));
            loadImage(mHolder.icon, item.getUrlEffectOff());
        }

        // The position and item are captured at bind time, so the listener reports the position
        // this row had when it was last bound.
        mHolder.container.setOnClickListener(new ModeClickListener(this, position, item));
    }

    public void setListener(ModeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ModeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }
}
