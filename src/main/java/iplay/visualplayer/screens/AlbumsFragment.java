/*
 * Album list screen that holds its adapter and RecyclerView. ListOwner pairs the fragment with a
 * context for the runnable that fills the list.
 */
package iplay.visualplayer.screens;

import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.AlbumAdapter;

public class AlbumsFragment extends Fragment {
    AlbumAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Hands AlbumsFragment's list screen to the runnable that fills it.
     */
    static class ListOwner {
        final AlbumsFragment fragment;
        final Context context;

        ListOwner(AlbumsFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }
    }
}
