package iplay.visualplayer.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.iPlayMusicApplication;

/**
 * Handles the song menu by item position. Item 0 goes to the play listener, 1 adds to or removes
 * from the queue, 2 deals with playlists and 3 shows an info dialog.
 */
class TrackMenuListener implements DialogInterface.OnClickListener {

    final g$3 parent;
    /**
     * Fixed when the dialog is built. true makes item 1 add the song to the queue, and false makes
     * it remove the song.
     */
    final boolean addToQueue;

    TrackMenuListener(g$3 parent, boolean bForce) {
        this.parent = parent;
        this.addToQueue = bForce;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                if (parent.d.playListener != null) {
                    parent.d.playListener.onPlay(parent.a, parent.b);
                }
                break;
            case 1:
                if (addToQueue) {
                    iPlayMusicApplication.addToQueue(parent.b);
                } else {
                    iPlayMusicApplication.removeFromQueue(parent.b);
                }

                parent.d.notifyItemChanged(parent.c);
                break;
            case 2:
                // mode 1 shows a single playlist whose id is in displayMode[1]
                if (parent.d.displayMode[0] == 1L) {
                    iPlayMusicApplication.playSong(
                            parent.a,
                            iPlayMusicApplication.findPlaylist(parent.d.displayMode[1]),
                            parent.b
                    );
                    parent.d.removeItem(parent.c);
                    parent.d.notifyItemRemoved(parent.c);

                    return;
                }

                AlertDialog.Builder albumBuilder = new AlertDialog.Builder(parent.a);
                String[] list = new String[iPlayMusicApplication.getPlaylists()
                        .size()];
                // Names are copied in list order, so dialog item i maps to getPlaylists().get(i).
                for (int i = 0; i < iPlayMusicApplication.getPlaylists().size(); i++) {
                    list[i] = iPlayMusicApplication.getPlaylists().get(i).name;
                }

                albumBuilder.setItems(list, new g$3$1$1(this));
                albumBuilder.show();
                break;
            case 3:
                // year + "" turns the number into text, because setText(int) would treat it as a
                // resource id. Artist and album may be null and are skipped, but genre must be
                // non-null here.
                AlertDialog.Builder infoBuilder = new AlertDialog.Builder(parent.a);
                infoBuilder.setTitle(parent.b.title);
                View view = ((Activity) parent.a)
                        .getLayoutInflater().inflate(
                                R.color.button_material_dark,
                                null
                        );
                if (parent.b.artist != null)
                    ((TextView) view.findViewById(R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation))
                            .setText(parent.b.artist.name);
                if (parent.b.album != null)
                    ((TextView) view.findViewById(R.style.Platform_AppCompat))
                            .setText(parent.b.album.title);
                ((TextView) view.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Dark))
                        .setText(parent.b.genre.name);
                ((TextView) view.findViewById(R.style.Platform_AppCompat_Light))
                        .setText(parent.b.year + "");
                ((TextView) view.findViewById(R.style.Platform_ThemeOverlay_AppCompat))
                        .setText(parent.b.getDuration());
                ((TextView) view.findViewById(R.style.Platform_ThemeOverlay_AppCompat_Light))
                        .setText(parent.b.format);
                ((TextView) view.findViewById(R.style.Platform_V21_AppCompat))
                        .setText(parent.b.path);
                ((TextView) view.findViewById(R.style.Platform_V21_AppCompat_Light))
                        .setText(parent.b.size);
                infoBuilder.setView(view);

                // A button with a null listener only dismisses the dialog.
                infoBuilder.setPositiveButton("Cancel", null);
                infoBuilder.create().show();
                break;
        }
    }
}
