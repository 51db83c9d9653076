package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.TitleAdapter;

public class SongsFragment extends Fragment {
    static TitleAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Hands SongsFragment's list screen to the runnable that fills it.
     */
    static class ListOwner {
        final SongsFragment fragment;

        ListOwner(SongsFragment fragment) {
            this.fragment = fragment;
        }
    }
}
