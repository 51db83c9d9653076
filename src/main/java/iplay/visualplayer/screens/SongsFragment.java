package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.ArtistAdapter2;

public class SongsFragment extends Fragment {
    static ArtistAdapter2 adapter;
    RecyclerView recyclerView;
}
