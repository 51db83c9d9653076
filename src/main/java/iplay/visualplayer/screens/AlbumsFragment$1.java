package iplay.visualplayer.screens;

import android.content.Context;

/**
 * Hands AlbumsFragment's list screen to the runnable that fills it.
 */
class AlbumsFragment$1 {
    final AlbumsFragment fragment;
    final Context context;

    AlbumsFragment$1(AlbumsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
}
