package iplay.visualplayer.fragment;

import android.app.Fragment;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

/**
 * A screen that makes the loader of the song library.
 */
public abstract class LoaderFragment extends Fragment {
    public abstract Loader<Cursor> onCreateLoader(int id, Bundle args);
}
