/*
 * Runnable that gives the artists fragment's RecyclerView an ArtistAdapter over a shallow copy of
 * the application's artist list. Later edits to the shared list therefore don't change the items
 * already on screen.
 */
package iplay.visualplayer.screens;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.ArtistAdapter;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class ArtistListRunnable implements Runnable {
    final ArtistsFragment.ListOwner owner;
    ArtistListRunnable(ArtistsFragment.ListOwner outer) {
        owner = outer;
    }

    @Override public void run() {
        owner.fragment.adapter = new ArtistAdapter(
                (ArrayList) iPlayMusicApplication.getArtists().clone(),
                R.color.error_color_material
        );
        owner.fragment.recyclerView.setAdapter(owner.fragment.adapter);
    }
}
