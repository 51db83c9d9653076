/*
 * Queries the device's external MediaStore audio for music entries sorted by title and turns each
 * row into a SongsMusicStruct. It returns only those entries whose file path still exists on disk.
 * A running total of durations is kept in a static field and reset at the start of each scan. That
 * total includes rows that are later dropped for missing files.
 */
package com.lanrilor.volumecontrol.musicequalizer.data;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;

import java.io.File;
import java.util.ArrayList;

public class SongScanner {

    /**
     * Sum of DURATION for every row read in the latest scan. If a NullPointerException ends the
     * scan early, it holds only the rows read before that point.
     */
    private static long totalDuration;
    private static long lastScanValue;

    @SuppressLint("LongLogTag")
    public static ArrayList<SongsMusicStruct> scanSongs(Context context) {
        totalDuration = 0;
        ArrayList<SongsMusicStruct> songsMusicStructArrayList = new ArrayList<>();
        long idSong;
        String display;
        String singer;
        String path;
        String title;
        long duration;
        String album;
        long id_album;

        String[] projection = new String[]{
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.ALBUM_ID
        };

        // IS_MUSIC != 0 excludes audio that the media scanner did not flag as music, such as
        // ringtones and alarms.
        String selection = MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0";
        // Rows arrive in ascending title order, and the returned list keeps that order.
        String sortOrder = MediaStore.Audio.AudioColumns.TITLE + " ASC";

        ContentResolver contentResolver = context.getContentResolver();
        // query may return null, for example when the provider is unavailable; the null check
        // below then yields an empty list.
        Cursor cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SongsMusicStruct songsMusicStruct = new SongsMusicStruct();
                        // Column indexes are looked up again for every row. A missing column makes
                        // getColumnIndexOrThrow throw IllegalArgumentException, which the
                        // NullPointerException handler below does not catch.
                        idSong = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                        singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        // MediaStore reports DURATION in milliseconds.
                        duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                        display = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                        album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                        id_album = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));

                        // For example, songs of 180000 ms and 240000 ms give a totalDuration of
                        // 420000 ms.
                        totalDuration += duration;

                        songsMusicStruct.setDurationSong(duration);


                        songsMusicStruct.setDisplay(display);
                        songsMusicStruct.setNameArtist(singer);
                        songsMusicStruct.setSongpath(path);
                        songsMusicStruct.setNameSong(title);
                        songsMusicStruct.setIdSong(idSong);
                        songsMusicStruct.setAlbum(album);
                        songsMusicStruct.setIdAbum(id_album);

                        // Only keep songs whose file is still on disk; a row without a path is dropped
                        // too. A row is dropped here only after its fields have been read.
                        if (path != null && new File(path).exists()) {
                            songsMusicStructArrayList.add(songsMusicStruct);
                        }
                    }
                    while (cursor.moveToNext());
                }
            }
        } catch (NullPointerException e) {
            // A NullPointerException ends the scan. Songs gathered up to that point are still
            // returned.
            e.printStackTrace();
        }
        // Closed after the catch so the cursor is released whether the loop finished or ended
        // early on a NullPointerException.
        if (cursor != null) {
            cursor.close();
        }

        return songsMusicStructArrayList;
    }
}
