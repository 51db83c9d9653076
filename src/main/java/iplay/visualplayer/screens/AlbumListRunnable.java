/*
 * Runnable that fills the albums fragment's RecyclerView with an AlbumAdapter over a shallow copy
 * of the application's album list, and adds grid spacing sized from a dimension resource. Because
 * the list is copied, later changes to the shared list reach the screen only when this runs again.
 */
package iplay.visualplayer.screens;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.AlbumAdapter;
import iplay.visualplayer.adapter.GridSpacing;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class AlbumListRunnable implements Runnable {
    final AlbumsFragment.ListOwner owner;
    AlbumListRunnable(AlbumsFragment.ListOwner outer) {
        owner = outer;
    }

    @Override public void run() {
        owner.fragment.adapter = new AlbumAdapter(
                (ArrayList) iPlayMusicApplication.getAlbums().clone(),
                R.layout.iplay_item_album
        );
        owner.fragment.recyclerView.setAdapter(owner.fragment.adapter);
        owner.fragment.recyclerView.addItemDecoration(new GridSpacing(owner.context.getResources().getDimensionPixelSize(R.dimen._4sdp)));
    }
}
