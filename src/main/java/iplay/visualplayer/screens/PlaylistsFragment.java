package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.SongListAdapter;

public class PlaylistsFragment extends Fragment {
    SongListAdapter adapter;
    RecyclerView recyclerView;
}
