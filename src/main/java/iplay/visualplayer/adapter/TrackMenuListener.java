/*
 * Handles picks in the song menu that SongListAdapter opens on a long click, using the long-click
 * listener as the source of the adapter, context, song and row position. Item indices follow the
 * menu array built there: play, queue toggle, playlist action, details. For the playlist action
 * outside mode 1, a second chooser opens, and its nested handler plays the song from the playlist
 * picked.
 */
package iplay.visualplayer.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.iPlayMusicApplication;

class TrackMenuListener implements DialogInterface.OnClickListener {

    final SongListAdapter.SongLongClickListener parent;
    /**
     * True when the song was not queued as the menu opened, so item 1 adds it. False means item 1
     * removes it.
     */
    final boolean addToQueue;

    TrackMenuListener(SongListAdapter.SongLongClickListener parent, boolean addToQueue) {
        this.parent = parent;
        this.addToQueue = addToQueue;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Play does nothing when the adapter has no play listener.
                if (parent.adapter.playListener != null) {
                    parent.adapter.playListener.onPlay(parent.context, parent.song);
                }
                break;
            case 1:
                if (addToQueue) {
                    iPlayMusicApplication.addToQueue(parent.song);
                } else {
                    iPlayMusicApplication.removeFromQueue(parent.song);
                }

                // Refreshes the row at the position captured when the row was bound.
                parent.adapter.notifyItemChanged(parent.position);
                break;
            case 2:
                // mode 1 shows a single playlist whose id is in displayMode[1]
                if (parent.adapter.displayMode[0] == 1L) {
                    iPlayMusicApplication.playSong(
                            parent.context,
                            iPlayMusicApplication.findPlaylist(parent.adapter.displayMode[1]),
                            parent.song
                    );
                    // Drops the song at the bound position from the adapter's items and animates
                    // only that removal. The return skips the playlist chooser below.
                    parent.adapter.removeItem(parent.position);
                    parent.adapter.notifyItemRemoved(parent.position);

                    return;
                }

                AlertDialog.Builder playlistBuilder = new AlertDialog.Builder(parent.context);
                // Chooser labels are playlist names in list order, so chooser index i maps
                // directly to getPlaylists().get(i) in PlaylistChoiceListener. The playlist list
                // must therefore not change while the chooser is open.
                String[] list = new String[iPlayMusicApplication.getPlaylists()
                        .size()];
                for (int i = 0; i < iPlayMusicApplication.getPlaylists().size(); i++) {
                    list[i] = iPlayMusicApplication.getPlaylists().get(i).name;
                }

                playlistBuilder.setItems(list, new PlaylistChoiceListener(this));
                playlistBuilder.show();
                break;
            case 3:
                AlertDialog.Builder infoBuilder = new AlertDialog.Builder(parent.context);
                infoBuilder.setTitle(parent.song.title);
                View view = ((Activity) parent.context)
                        .getLayoutInflater().inflate(
                                R.color.button_material_dark,
                                null
                        );
                if (parent.song.artist != null)
                    ((TextView) view.findViewById(R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation))
                            .setText(parent.song.artist.name);
                if (parent.song.album != null)
                    ((TextView) view.findViewById(R.style.Platform_AppCompat))
                            .setText(parent.song.album.title);
                ((TextView) view.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Dark))
                        .setText(parent.song.genre.name);
                ((TextView) view.findViewById(R.style.Platform_AppCompat_Light))
                        .setText(parent.song.year + "");
                ((TextView) view.findViewById(R.style.Platform_ThemeOverlay_AppCompat))
                        .setText(parent.song.getDuration());
                ((TextView) view.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Light))
                        .setText(parent.song.format);
                ((TextView) view.findViewById(R.style.Platform_V21_AppCompat))
                        .setText(parent.song.path);
                ((TextView) view.findViewById(R.style.Platform_V21_AppCompat_Light))
                        .setText(parent.song.size);
                infoBuilder.setView(view);

                // With a null listener the only button just closes the dialog.
                infoBuilder.setPositiveButton("Cancel", null);
                infoBuilder.create().show();
                break;
        }
    }

    /**
     * Playlist chooser of the song menu: item i is getPlaylists().get(i).
     */
    static class PlaylistChoiceListener implements DialogInterface.OnClickListener {
        final TrackMenuListener parent;

        PlaylistChoiceListener(TrackMenuListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // parent.parent is the long-click listener, which supplies the context and the song.
            iPlayMusicApplication.playSong(parent.parent.context, iPlayMusicApplication.getPlaylists().get(which), parent.parent.song);
        }
    }
}
