/*
 * Queue screen that keeps a SongListAdapter and its RecyclerView. ListOwner carries the fragment,
 * a context and a Bundle together to the runnable that fills the list.
 */
package iplay.visualplayer.screens;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.SongListAdapter;

public class QueueFragment extends Fragment {
    SongListAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Hands QueueFragment's list screen to the runnable that fills it.
     */
    static class ListOwner {
        /**
         * The fields are final and set once in the constructor, so the runnable always sees the
         * same references.
         */
        final QueueFragment fragment;
        final Context context;
        final Bundle bundle;

        ListOwner(QueueFragment fragment, Context context, Bundle bundle) {
            this.fragment = fragment;
            this.context = context;
            this.bundle = bundle;
        }
    }
}
