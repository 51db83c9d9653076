/*
 * Runnable that gives the songs fragment's RecyclerView a TitleAdapter over a shallow copy of the
 * application's song list.
 */
package iplay.visualplayer.screens;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.TitleAdapter;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class SongListRunnable implements Runnable {
    final SongsFragment.ListOwner owner;
    SongListRunnable(SongsFragment.ListOwner outer) {
        owner = outer;
    }

    @Override public void run() {
        // The adapter is a static field of SongsFragment, so every SongsFragment shares the one
        // built most recently.
        SongsFragment.adapter = new TitleAdapter(
                (ArrayList) iPlayMusicApplication.getSongs().clone(),
                R.layout.iplay_item_folder
        );
        owner.fragment.recyclerView.setAdapter(SongsFragment.adapter);
    }
}
