/*
 * Singleton that builds news dialogs keyed by an integer index and shows each one once unless
 * forced, recording a shown flag in a private SharedPreferences file. The instance is rebuilt
 * whenever a different Context is passed, so the dialogs and preference lookups always use the
 * context of the latest getInstance call.
 */
package iplay.visualplayer.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.lanrilor.volumecontrol.musicequalizer.R;

import java.util.HashMap;
import java.util.Map;

public class NewsDialogManager {
    /**
     * Static, so showDialog reads preferences through the context of the most recent getInstance
     * call.
     */
    private static Context currentContext;
    private Map<Integer, AlertDialog> dialogs;

    private static NewsDialogManager instance;

    public static NewsDialogManager getInstance(Context context) {
        // Compares by reference: passing another Activity discards the old instance and all its
        // dialogs.
        if (instance == null || currentContext != context) {
            instance = new NewsDialogManager(context);
        }

        return instance;
    }

    private NewsDialogManager(Context context) {
        currentContext = context;

        dialogs = new HashMap<>();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        AlertDialog.Builder alertDialogBuilder;

        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(layoutInflater.inflate(R.layout.iplay_news, null));
        alertDialogBuilder.setPositiveButton("Ok", null);
        // Only index 22 is registered, so hasDialog is true for 22 alone.
        dialogs.put(22, alertDialogBuilder.create());
    }

    public boolean hasDialog(int index) {
        return dialogs.containsKey(index);
    }

    public boolean showDialog(int index, boolean force) {
        SharedPreferences sharedPreferences =
                currentContext.getSharedPreferences(
                        "iplay.visualplayer.PREFSKEY_PLAYER",
                        Context.MODE_PRIVATE);
        boolean fired = false;
        // An unregistered index returns false. Otherwise a dialog shows only if it has never been
        // shown, unless force is set.
        if (hasDialog(index) && (force || !sharedPreferences.getBoolean("iplay.visualplayer.NEWS_SHOWN_" + index, false))) {
            dialogs.get(index).show();
            // For index 22 the key is "iplay.visualplayer.NEWS_SHOWN_22". apply updates the
            // in-memory preferences at once and writes to disk in the background.
            sharedPreferences.edit().putBoolean("iplay.visualplayer.NEWS_SHOWN_" + index, true).apply();
            fired = true;
        }
        return fired;
    }

    public boolean showDialog(int index) {
        return showDialog(index, false);
    }
}
