package iplay.visualplayer;

import android.content.Loader;
import android.database.Cursor;

import iplay.visualplayer.fragment.LoaderFragment;

/**
 * Called when the songs loader has its first result: the data is ready.
 */
class iPlayMusicApplication$3 implements Loader.OnLoadCompleteListener<Cursor> {
    final LoaderFragment fragment;

    iPlayMusicApplication$3(LoaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadComplete(Loader<Cursor> loader, Cursor data) {
        iPlayMusicApplication.access$2000();
    }
}
