/*
 * Equalizer dialog fragment with a static factory that builds a new instance on each call.
 */
package iplay.visualplayer.screens;

import android.app.Activity;
import android.app.DialogFragment;

public class EqualizerDialog extends DialogFragment {

    public static EqualizerDialog newDialog(Activity activity) {
        return new EqualizerDialog();
    }
}
