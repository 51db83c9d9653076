package iplay.visualplayer.screens;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import iplay.visualplayer.adapter.AlbumAdapter;

public class AlbumsFragment extends Fragment {
    AlbumAdapter adapter;
    RecyclerView recyclerView;
}
