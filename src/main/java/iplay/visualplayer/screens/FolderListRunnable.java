/*
 * Runnable that fills the folders fragment's RecyclerView with a PathAdapter over a shallow copy
 * of the application's folder list, and adds item spacing. The copy keeps the adapter apart from
 * later edits to the shared list until this runs again.
 */
package iplay.visualplayer.screens;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.ItemSpacing;
import iplay.visualplayer.adapter.PathAdapter;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;

class FolderListRunnable implements Runnable {
    final FoldersFragment.ListOwner owner;
    FolderListRunnable(FoldersFragment.ListOwner outer) {
        owner = outer;
    }

    @Override public void run() {
        owner.fragment.adapter = new PathAdapter(
                (ArrayList) iPlayMusicApplication.getFolders().clone(),
                R.layout.iplay_item_path
        );
        owner.fragment.recyclerView.setAdapter(owner.fragment.adapter);
        owner.fragment.recyclerView.addItemDecoration(new ItemSpacing(owner.context, 1));
    }
}
