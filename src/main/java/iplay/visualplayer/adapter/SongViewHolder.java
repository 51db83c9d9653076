/*
 * Caches one song row's views for SongListAdapter, keeping the whole row as view for background
 * changes, along with the adapter and the Context used when binding.
 */
package iplay.visualplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

class SongViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView artistView;
    TextView genreView;
    ImageButton menuButton;
    CheckBox checkBox;
    View view;

    Context context;

    final SongListAdapter adapter;

    public SongViewHolder(SongListAdapter adapter, Context context, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.context = context;
        view = itemView;
        titleView = (TextView)itemView.findViewById(R.id.song_title);
        artistView = (TextView)itemView.findViewById(R.id.song_artist);
        // genreView is null when the adapter removed the genre view before building this holder,
        // as it does in modes 2 and 3. In those modes the menu button or the check box is shown.
        genreView = (TextView)itemView.findViewById(R.id.song_genre);
        menuButton = (ImageButton)itemView.findViewById(R.id.song_menu);
        checkBox = (CheckBox)itemView.findViewById(R.id.song_check);
    }
}
