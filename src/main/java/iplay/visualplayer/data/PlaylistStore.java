/*
 * Creates, renames and deletes playlists as rows of the media store's external audio playlists
 * table, through the ContentResolver. Rename and delete find the row by the Playlist's id, so that
 * id must be the store's own, such as the one createPlaylist returns.
 */
package iplay.visualplayer.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import iplay.visualplayer.album.Playlist;

/**
 * Keeps the playlists in the system media store.
 */
public class PlaylistStore {

    /**
     * Returns the id the store gives the new playlist, or -1 when it was not created.
     */
    public static long createPlaylist(Context context, Playlist playlist) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, playlist.name);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // parseId reads the last path segment of the returned URI, which is the new row's id.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    public static void renamePlaylist(Context context, Playlist playlist, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        // The id is passed as a selection argument rather than pasted into the where clause.
        context.getContentResolver().update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values,
                MediaStore.Audio.Playlists._ID + "=?", new String[]{String.valueOf(playlist.id)});
    }

    public static void deletePlaylist(Context context, Playlist playlist) {
        context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Playlists._ID + "=?", new String[]{String.valueOf(playlist.id)});
    }
}
