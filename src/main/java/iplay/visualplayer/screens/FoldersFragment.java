/*
 * Folder list screen that keeps a PathAdapter and its RecyclerView. ListOwner pairs the fragment
 * with a context for the runnable that fills the list.
 */
package iplay.visualplayer.screens;

import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.PathAdapter;

public class FoldersFragment extends Fragment {
    PathAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Hands FoldersFragment's list screen to the runnable that fills it.
     */
    static class ListOwner {
        final FoldersFragment fragment;
        final Context context;

        ListOwner(FoldersFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }
    }
}
