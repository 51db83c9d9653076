/*
 * Caches the icon, title, subtitle and container views of one folder row, with the owning
 * TitleAdapter and a Context, so the adapter binds rows without repeated view lookups.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

class FolderViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView titleView;
    TextView subtitleView;
    LinearLayout container;

    final TitleAdapter adapter;
    Context context;

    public FolderViewHolder(TitleAdapter adapter, Context context, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.context = context;
        // A row lacking one of these ids leaves that field null, and a view of another type throws
        // ClassCastException.
        container = (LinearLayout) itemView.findViewById(R.id.folder_container);
        icon = (ImageView)itemView.findViewById(R.id.folder_icon);
        titleView = (TextView)itemView.findViewById(R.id.folder_title);
        subtitleView = (TextView)itemView.findViewById(R.id.folder_subtitle);
    }
}
