/*
 * Singleton wrapper over a SQLite "song" table reached through SongDbHelper. initHelper must be
 * called before any query or write, because dbHelper is null until then. Each operation opens the
 * database, performs one read or write, and closes it, so the shared connection does not stay open
 * between calls. Favourite is stored as the text "TRUE" or "FALSE" and turned back into a boolean
 * on read.
 */
package com.lanrilor.volumecontrol.musicequalizer.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrilor.volumecontrol.musicequalizer.model.SongGeneral;

public class SongDatabase {
    private SongDbHelper dbHelper;
    private SQLiteDatabase database;

    private long lastScanValue = 0;
    private long lastIdValue = 0;

    private static SongDatabase instance;

    private SongDatabase() {

    }

    public static SongDatabase getInstance() {
        if (instance == null) {
            instance = new SongDatabase();
        }
        return instance;
    }

    /**
     * Reuses the connection if it is already open; otherwise it asks the helper, which may create
     * or upgrade the schema. Writes also use this connection, and SQLiteOpenHelper normally
     * returns a writable database from getReadableDatabase.
     */
    private void openReadableDatabase() {
        if (database != null) {
            if (database.isOpen()) {
                return;
            }
        }
        database = dbHelper.getReadableDatabase();
    }

    private void closeDatabase() {
        if (database != null) {
            if (database.isOpen()) {
                database.close();
            }
        }
    }

    /**
     * Returns null when no row matches. The id is concatenated into the SQL, so a null id yields
     * "id = null", which matches no row.
     */
    public SongGeneral getSongById(Long id) {
        SongGeneral songGeneral = null;
        openReadableDatabase();

        String querry = "SELECT * FROM " + "song" +
                " WHERE " + "id" + " = " + id + ";";
        Cursor cursor = database.rawQuery(querry, null);

        if (cursor.moveToFirst()) {
            int collumn_id = cursor.getColumnIndex("id");
            int collumn_path = cursor.getColumnIndex("path");
            int collumn_name = cursor.getColumnIndex("name");
            int collumn_artist = cursor.getColumnIndex("artist");
            int collumn_duration = cursor.getColumnIndex("duration");
            int collumn_album = cursor.getColumnIndex("album");
            int collumn_id_album = cursor.getColumnIndex("id_album");
            int collumn_name_playlist = cursor.getColumnIndex("name_playlist");
            int collumn_date_most_played = cursor.getColumnIndex("date_most_played");
            int collumn_favourite = cursor.getColumnIndex("favourite");

            songGeneral = new SongGeneral();
            songGeneral.setIdSong(cursor.getLong(collumn_id));
            songGeneral.setSongpath(cursor.getString(collumn_path));
            songGeneral.setNameSong(cursor.getString(collumn_name));
            songGeneral.setNameArtist(cursor.getString(collumn_artist));
            songGeneral.setDurationSong(cursor.getLong(collumn_duration));
            songGeneral.setAlbum(cursor.getString(collumn_album));
            songGeneral.setIdAbum(cursor.getLong(collumn_id_album));
            songGeneral.setNamePlaylist(cursor.getString(collumn_name_playlist));
            songGeneral.setDateMostPlayed(cursor.getLong(collumn_date_most_played));

            // Assumes favourite holds non-null text. Only the exact text "TRUE" maps to true, so
            // lowercase "true" reads as false.
            if (cursor.getString(collumn_favourite).equals("TRUE")) {
                songGeneral.setFavourite(true);
            } else {
                songGeneral.setFavourite(false);
            }
        }
        cursor.close();
        closeDatabase();
        return songGeneral;
    }

    /**
     * Must run before any other method, since every operation goes through the helper created
     * here.
     */
    public void initHelper(Context context) {
        dbHelper = new SongDbHelper(this, context);
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure, and that value is not checked here, so a failed
     * insert gives no signal.
     */
    public void insertSong(Long idSong, String songPath, String songName, String singerName, Long songDuration,
                           String nameAlbum, Long idAlbum, String namePlaylist, Long dateMostPlayed
            , boolean favourite) {
        openReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", idSong);
        values.put("path", songPath);
        values.put("name", songName);
        values.put("artist", singerName);
        values.put("duration", songDuration);
        values.put("album", nameAlbum);
        values.put("id_album", idAlbum);
        values.put("name_playlist", namePlaylist);
        values.put("date_most_played", dateMostPlayed);
        if (favourite) {
            values.put("favourite", "TRUE");
        } else {
            values.put("favourite", "FALSE");
        }
        database.insert("song", null, values);
        closeDatabase();
    }

    public void updateFavourite(Long id, boolean favourite) {
        String valueFavourite;
        openReadableDatabase();
        if (favourite) {
            valueFavourite = "TRUE";
        } else {
            valueFavourite = "FALSE";
        }
        // For id 42 and true this builds: UPDATE song SET favourite = 'TRUE' WHERE id = 42;
        String sql = "UPDATE " + "song" + " SET " + "favourite" + " = \'" +
                valueFavourite + "\' WHERE " + "id" + " = " + id + ";";
        database.execSQL(sql);
        closeDatabase();
    }

}
