package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.TrackAdapter;

public class FoldersFragment extends Fragment {
    TrackAdapter adapter;
    RecyclerView recyclerView;
}
