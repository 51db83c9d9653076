/*
 * ListView adapter for songs that shows each song's name, artist and album art, with an indicator
 * on the row whose path matches the running service's song. Rows read from songs, the displayed
 * list, while allSongs holds the full list that SongFilter searches; the filter's result replaces
 * songs. Each bind creates a SongClickListener that forwards clicks to the SongPlayListener set
 * via setListener. Rows are reused through a SongViewHolder stored in each row's tag.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.analytics.BitmapUtils;
import com.lanrilor.volumecontrol.musicequalizer.indicator.AVLoadingIndicatorView;
import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;
import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;

import java.util.ArrayList;

public class SongListAdapter extends BaseAdapter implements Filterable {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    private Context context;
    private LayoutInflater inflater;
    private SongFilter songFilter;
    ArrayList<SongsMusicStruct> songs;
    ArrayList<SongsMusicStruct> allSongs;
    SongPlayListener listener;

    public void setListener(SongPlayListener listener) {
        this.listener = listener;
    }

    public SongListAdapter(ArrayList<SongsMusicStruct> songsList, Context c) {
        this.songs = songsList;
        this.context = c;
        this.inflater = LayoutInflater.from(c);
        // Both fields start as the same list object, so until a filter publishes a result, songs
        // and allSongs are the same list.
        this.allSongs = songsList;
        // Configures the shared ImageLoader singleton with the library's default configuration for
        // this context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(c));
        // These options show ic_alone_music while loading, for an empty URI and on failure; they
        // cache in memory and on disk, honour EXIF orientation and decode to RGB_565.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_alone_music)
                .showImageForEmptyUri(R.drawable.ic_alone_music)
                .showImageOnFail(R.drawable.ic_alone_music)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Filter getFilter() {
        if (songFilter == null) {
            songFilter = new SongFilter(this);
        }
        return songFilter;
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position in the current list, so a song's id changes when a filter
        // removes rows before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongViewHolder holder;
        try {
            // A recycled row already carries its SongViewHolder as its tag. A new row is inflated,
            // and its views are looked up once and stored in the tag.
            if (convertView != null) {
                holder = (SongViewHolder) convertView.getTag();
            } else {
                holder = new SongViewHolder(this);
                convertView = inflater.inflate(R.layout.item_song, parent, false);
                holder.container = (LinearLayout) convertView.findViewById(R.id.lnl_item_song);
                holder.title = (TextView) convertView.findViewById(R.id.txv_item_song__name);
                holder.avatar = (ImageView) convertView.findViewById(R.id.img_item_song__avatar);
                holder.artist = (TextView) convertView.findViewById(R.id.txv_item_song__artist);
                holder.indicator = (AVLoadingIndicatorView) convertView.findViewById(R.id.avl_item_song_now_song);

                convertView.setTag(holder);
            }
            // The click listener is replaced on every bind because a recycled row may now show a
            // different position.
            holder.container.setOnClickListener(new SongClickListener(this, position));
            holder.title.setText(songs.get(position).getNameSong());
            holder.title.setTypeface(null, Typeface.BOLD);
            holder.artist.setText(songs.get(position).getNameArtist());
            com.bumptech.glide.Glide.with(context).load(BitmapUtils.getAlbumArtUri(songs.get(position).getIdAbum())).placeholder(R.drawable.img_songs).thumbnail(0.3f).into(holder.avatar);

            // With no running service instance, the indicator keeps whatever visibility it had
            // from the row's previous use.
            if (PlayMusicBoosterService.getInstance() != null) {
                if (PlayMusicBoosterService.getInstance().getSongPath().equals(songs.get(position).getSongpath())) {
                    holder.indicator.setVisibility(View.VISIBLE);
                } else {
                    holder.indicator.setVisibility(View.GONE);
                }
            }

            AppDataLoader.applyFont(holder.title, context);
            AppDataLoader.applyFont(holder.artist, context);

            return convertView;

        } catch (Exception e) {
            // Any exception while binding is printed, and the row is returned as it stands; it is
            // null if inflation itself threw.
            e.printStackTrace();
        }

        return convertView;
    }
}
