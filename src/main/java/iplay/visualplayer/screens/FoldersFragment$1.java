package iplay.visualplayer.screens;

import android.content.Context;

/**
 * Hands FoldersFragment's list screen to the runnable that fills it.
 */
class FoldersFragment$1 {
    final FoldersFragment fragment;
    final Context context;

    FoldersFragment$1(FoldersFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }
}
