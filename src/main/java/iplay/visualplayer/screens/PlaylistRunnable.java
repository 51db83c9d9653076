/*
 * Runnable that lists the application's playlists with a SongListAdapter over a shallow copy.
 * Tapping a row opens a QueueFragment for that playlist in a content container, and the change
 * goes on the back stack so Back returns to the list.
 */
package iplay.visualplayer.screens;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.ItemSpacing;
import iplay.visualplayer.adapter.SongListAdapter;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class PlaylistRunnable implements Runnable {
    final PlaylistsFragment.ListOwner owner;
    PlaylistRunnable(PlaylistsFragment.ListOwner outer) {
        owner = outer;
    }

    @Override
    public void run() {
        owner.fragment.adapter = new SongListAdapter(
                (ArrayList) iPlayMusicApplication.getPlaylists().clone(),
                R.layout.iplay_item_song
        );
        owner.fragment.adapter.setClickListener(new SongListAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int index) {
                Bundle args = new Bundle();
                Fragment fragment;
                fragment = new QueueFragment();
                // The QueueFragment receives the tapped row's position under this key.
                args.putInt("iplay.visualplayer.KEY_PLAYLIST_INDEX", index);
                fragment.setArguments(args);
                ((View) owner.fragment.recyclerView.getParent()).findViewById(R.id.contentContainer).setVisibility(View.VISIBLE);
                // Reloads the rows from a new copy of the playlists.
                owner.fragment.adapter.updateData((ArrayList) iPlayMusicApplication.getPlaylists().clone());
                // replace removes any fragment already in the container, and addToBackStack lets
                // Back undo the transaction.
                owner.fragment.getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.contentContainer, fragment, "iplay.visualplayer.FRAGMENT_METHOD_TOGGLE_HOLD")
                        .addToBackStack("d")
                        .commit();
            }
        });
        owner.fragment.recyclerView.setAdapter(owner.fragment.adapter);
        ItemSpacing itemSpacing = new ItemSpacing(owner.context, 1);
        owner.fragment.recyclerView.addItemDecoration(itemSpacing);
    }
}
