package iplay.visualplayer.screens;

import android.content.Context;
import android.os.Bundle;

/**
 * Hands QueueFragment's list screen to the runnable that fills it.
 */
class QueueFragment$2 {
    final QueueFragment fragment;
    final Context context;
    final Bundle bundle;

    QueueFragment$2(QueueFragment fragment, Context context, Bundle bundle) {
        this.fragment = fragment;
        this.context = context;
        this.bundle = bundle;
    }
}
