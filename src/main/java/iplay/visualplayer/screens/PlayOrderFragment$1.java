package iplay.visualplayer.screens;

import android.content.Context;
import android.os.Bundle;

/**
 * Hands PlayOrderFragment's list screen to the runnable that fills it.
 */
class PlayOrderFragment$1 {
    final PlayOrderFragment fragment;
    final Context context;
    final Bundle bundle;

    PlayOrderFragment$1(PlayOrderFragment fragment, Context context, Bundle bundle) {
        this.fragment = fragment;
        this.context = context;
        this.bundle = bundle;
    }
}
