/*
 * Caches the cover, title, artist, duration and container views of one album row, so a
 * RecyclerView adapter can bind album data without searching the row again. It also keeps the
 * owning AlbumAdapter and a Context for that binding.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

class AlbumViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView titleView;
    TextView artistView;
    TextView durationView;
    LinearLayout container;

    final AlbumAdapter adapter;
    Context context;

    public AlbumViewHolder(AlbumAdapter adapter, Context context, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.context = context;
        // Each lookup runs once per holder. A row layout that lacks one of these ids leaves that
        // field null.
        container = (LinearLayout) itemView.findViewById(R.id.album_container);
        icon = (ImageView)itemView.findViewById(R.id.album_cover);
        titleView = (TextView)itemView.findViewById(R.id.album_title);
        artistView = (TextView)itemView.findViewById(R.id.album_artist);
        durationView = (TextView)itemView.findViewById(R.id.album_duration);
    }
}
