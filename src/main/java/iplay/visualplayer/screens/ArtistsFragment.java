package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.ArtistAdapter;

public class ArtistsFragment extends Fragment {
    ArtistAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Hands ArtistsFragment's list screen to the runnable that fills it.
     */
    static class ListOwner {
        final ArtistsFragment fragment;

        ListOwner(ArtistsFragment fragment) {
            this.fragment = fragment;
        }
    }
}
