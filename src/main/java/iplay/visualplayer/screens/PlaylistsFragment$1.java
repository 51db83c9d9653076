package iplay.visualplayer.screens;

import android.content.Context;
import android.os.Bundle;

/**
 * Hands PlaylistsFragment's list screen to the runnable that fills it.
 */
class PlaylistsFragment$1 {
    final PlaylistsFragment fragment;
    final Context context;
    final Bundle bundle;

    PlaylistsFragment$1(PlaylistsFragment fragment, Context context, Bundle bundle) {
        this.fragment = fragment;
        this.context = context;
        this.bundle = bundle;
    }
}
