/*
 * Defines the schema of the file "song.db" at version 1. SQLiteOpenHelper runs onCreate only when
 * the database does not exist yet.
 */
package com.lanrilor.volumecontrol.musicequalizer.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind SongDatabase and creates its "song" table with the columns
 * SongDatabase reads and writes.
 */
class SongDbHelper extends SQLiteOpenHelper {
    final SongDatabase songDatabase;

    SongDbHelper(SongDatabase songDatabase, Context context) {
        // A null cursor factory selects the default cursors.
        super(context, "song.db", null, 1);
        this.songDatabase = songDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring id as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert without an id
        // gets one assigned.
        db.execSQL("CREATE TABLE song (id INTEGER PRIMARY KEY, path TEXT, name TEXT, artist TEXT,"
                + " duration INTEGER, album TEXT, id_album INTEGER, name_playlist TEXT,"
                + " date_most_played INTEGER, favourite TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
