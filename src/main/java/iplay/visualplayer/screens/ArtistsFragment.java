package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.GenreAdapter;

public class ArtistsFragment extends Fragment {
    GenreAdapter adapter;
    RecyclerView recyclerView;
}
