/*
 * Runnable that fills the queue fragment's list with a SongListAdapter over a shallow copy of the
 * application's queue, with spacing between rows. Tapping a row plays the song at that position
 * and then signals a playback change.
 */
package iplay.visualplayer.screens;

import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.ItemSpacing;
import iplay.visualplayer.adapter.SongListAdapter;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class QueueRunnable implements Runnable {
    final QueueFragment.ListOwner owner;
    QueueRunnable(QueueFragment.ListOwner outer) {
        owner = outer;
    }

    @Override
    public void run() {
        owner.fragment.adapter = new SongListAdapter(
                (ArrayList) iPlayMusicApplication.getQueue().clone(),
                R.layout.iplay_item_song
        );
        owner.fragment.adapter.setClickListener(new SongListAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int index) {
                // The index is a position in the copied queue, so it matches the shared queue only
                // while that queue is unchanged since the copy. The notification follows, so
                // anything notified sees the new track.
                iPlayMusicApplication.playAtIndex(index);
                iPlayMusicApplication.notifyPlaybackChanged();
            }
        });
        owner.fragment.recyclerView.setAdapter(owner.fragment.adapter);
        ItemSpacing itemSpacing = new ItemSpacing(owner.context, 1);
        owner.fragment.recyclerView.addItemDecoration(itemSpacing);
    }
}
