/*
 * Runnable that fills the play-order fragment's list with a SongListAdapter over a shallow copy of
 * the application's play order, with spacing between rows. Tapping a row starts playback at that
 * row's position and then notifies that playback changed.
 */
package iplay.visualplayer.screens;

import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.ItemSpacing;
import iplay.visualplayer.adapter.SongListAdapter;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class PlayOrderRunnable implements Runnable {
    final PlayOrderFragment.ListOwner owner;
    PlayOrderRunnable(PlayOrderFragment.ListOwner outer) {
        owner = outer;
    }

    @Override public void run() {
        owner.fragment.adapter = new SongListAdapter(
                (ArrayList) iPlayMusicApplication.getPlayOrder().clone(),
                R.layout.iplay_item_song
        );
        owner.fragment.adapter.setClickListener(new SongListAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int index) {
                // The index is a position in the copied list, so it matches the shared play order
                // only while that list is unchanged since the copy.
                iPlayMusicApplication.playAtIndex(index);
                // Runs after playAtIndex, so anything notified already sees the new track.
                iPlayMusicApplication.notifyPlaybackChanged();
            }
        });
        owner.fragment.recyclerView.setAdapter(owner.fragment.adapter);
        ItemSpacing itemSpacing = new ItemSpacing(owner.context, 1);
        owner.fragment.recyclerView.addItemDecoration(itemSpacing);
    }
}
