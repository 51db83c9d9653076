/*
 * Keeps two lists of song ids, the queue and the play order, in a private SharedPreferences file,
 * each stored as one comma-joined string. Single queue entries can be appended or removed. Both
 * lists can also be overwritten from the application's current queue and play order. Every change
 * reads the whole string, edits the list and writes it back.
 */
package iplay.visualplayer.data;

import android.content.Context;
import android.content.SharedPreferences;

import iplay.visualplayer.album.Song;
import iplay.visualplayer.iPlayMusicApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists the queue and the play order as comma-separated song ids.
 */
public class SongLibrary {
    private static final String KEY_QUEUE = "iplay.visualplayer.KEY_QUEUE";
    private static final String KEY_PLAY_ORDER = "iplay.visualplayer.KEY_PLAY_ORDER";

    private final SharedPreferences preferences;

    public SongLibrary(Context context) {
        preferences = context.getSharedPreferences("iplay.visualplayer.PREFSKEY_LIBRARY", Context.MODE_PRIVATE);
    }

    public void addQueueItem(Song song) {
        ArrayList<String> ids = load(KEY_QUEUE);
        ids.add(String.valueOf(song.id));
        store(KEY_QUEUE, ids);
    }

    public void removeQueueItem(Song song) {
        ArrayList<String> ids = load(KEY_QUEUE);
        // List.remove(Object) drops only the first matching id, so a song queued twice stays in
        // the queue once.
        ids.remove(String.valueOf(song.id));
        store(KEY_QUEUE, ids);
    }

    public void saveQueue() {
        save(KEY_QUEUE, iPlayMusicApplication.getQueue());
    }

    public void savePlayOrder() {
        save(KEY_PLAY_ORDER, iPlayMusicApplication.getPlayOrder());
    }

    private void save(String key, List<Song> songs) {
        ArrayList<String> ids = new ArrayList<String>();
        for (Song song : songs) {
            ids.add(String.valueOf(song.id));
        }
        store(key, ids);
    }

    private ArrayList<String> load(String key) {
        ArrayList<String> ids = new ArrayList<String>();
        for (String id : preferences.getString(key, "").split(",")) {
            // Empty pieces are skipped, so a missing key or an empty stored list gives no ids.
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    private void store(String key, ArrayList<String> ids) {
        // apply writes to disk in the background. The in-memory preferences change at once, so the
        // next load already sees the new string.
        preferences.edit().putString(key, android.text.TextUtils.join(",", ids)).apply();
    }
}
