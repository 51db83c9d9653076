/*
 * Album model that groups songs under one id and loads its cover through Picasso, either into an
 * ImageView or into app-widget RemoteViews. Identity rests on the id alone, so two Albums with the
 * same id but different titles or songs are equal and hash alike. Songs are added through addSong,
 * which keeps count equal to the size of the songs list.
 */
package iplay.visualplayer.album;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.squareup.picasso.Picasso;
import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.background.ListUtils;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

public class Album {
    public long id;
    /**
     * Starts at the constructor's value and is replaced by songs.size() on each addSong.
     */
    public int count;
    public ArrayList<Artist> items;
    public String title = "";
    public Uri coverUri;
    public ArrayList<Song> songs = new ArrayList<>();

    public boolean usePlaceholder = false;

    public Album(long id, String title, Uri coverUri, ArrayList<Artist> items, int count) {
        this.id = id;
        this.title = title;
        this.coverUri = coverUri;
        this.items = items;
        this.count = count;
    }

    /**
     * Leaves items null and title as "", so getFirstItem on an Album built here throws
     * NullPointerException.
     */
    public Album(long id) {
        this.id = id;
    }

    /**
     * Has no bounds check: throws if items is null or empty.
     */
    public Artist getFirstItem() {
        return items.get(0);
    }

    public void loadCover(Context context, ImageView target) {
        Picasso requestManager = Picasso.with(context);

        // Without a coverUri nothing is loaded, and usePlaceholder picks one of two fixed
        // resources instead.
        if (coverUri != null) {
            // The placeholder shows while loading and the error resource shows on failure. fit()
            // waits for the view to be measured before decoding at that size.
            requestManager.load(coverUri)
                    .placeholder(R.drawable.ic_alone_music)
                    .error(iPlayMusicApplication.thumbResId)
                    .fit()
                    .centerCrop()
                    .into(target);
        } else {
            if (usePlaceholder) {
                target.setImageResource(R.attr.checkboxStyle);
            } else {
                target.setImageResource(R.attr.fastScrollVerticalTrackDrawable);
            }
        }
    }

    public void loadCoverToWidget(Context context, RemoteViews remoteViews, int viewId, int[] appWidgetIds) {
        Picasso requestManager = Picasso.with(context);

        if (coverUri != null) {
            // A target height of 0 keeps the aspect ratio, so a 1000x500 cover becomes 512x256.
            requestManager.load(coverUri)
                    .resize(512, 0)
                    .centerInside()
                    .into(remoteViews, viewId, appWidgetIds);
        } else {
            if (usePlaceholder) {
                remoteViews.setImageViewResource(R.style.Widget_AppCompat_Button_Small, iPlayMusicApplication.accentResId);
            } else {
                remoteViews.setImageViewResource(R.style.Widget_AppCompat_Button_Small, iPlayMusicApplication.thumbResId);
            }
        }
    }

    public void addSong(Song song) {
        ListUtils.insert(song, songs);
        count = songs.size();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Album &&
                id == ((Album) obj).id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id by xoring its high half into its low half: id 0x100000002 gives 1 ^
        // 2 = 3.
        return (int) (id ^ (id >>> 32));
    }
}
