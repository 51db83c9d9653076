/*
 * Stands in for the phone's MediaStore audio and media playback: a content provider for the
 * "media" authority that lists the WAV files of one folder as music (title and artist from the
 * file name "Artist - Title.wav", duration read from the file), and the ShadowMediaPlayer media
 * info of those files, so the app's songs can be listed and played under Robolectric. Nothing is
 * decoded or sounded; there is no album art.
 */
package com.lanrilor.volumecontrol.musicequalizer.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class MusicLibrary extends ContentProvider {
    private static File folder;

    /** One song of the folder, as MediaStore would describe it. */
    static class Song {
        long id;
        String title;
        String artist;
        String path;
        String displayName;
        long duration;
    }

    /**
     * Lists the folder's WAV files in MediaStore audio and lets MediaPlayer play them. Call it in
     * each test (or once in the start command) before the app scans its songs.
     */
    public static void install(Context context, File musicFolder) {
        folder = musicFolder;
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MusicLibrary.class).create(info);
        for (Song song : songs()) {
            // Prepared 10 ms after prepareAsync; completes after its real duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path),
                    new ShadowMediaPlayer.MediaInfo((int) song.duration, 10));
        }
    }

    /** Writes a silent 8 kHz mono WAV of the given length, for tests that need songs. */
    public static File writeWav(File dir, String fileName, int durationMs) throws IOException {
        AudioFormat format = new AudioFormat(8000f, 8, 1, true, false);
        int frames = 8 * durationMs;
        File file = new File(dir, fileName);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames]), format, frames),
                AudioFileFormat.Type.WAVE, file);
        return file;
    }

    static List<Song> songs() {
        List<Song> songs = new ArrayList<>();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return songs;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (!name.toLowerCase().endsWith(".wav")) {
                continue;
            }
            Song song = new Song();
            song.id = songs.size() + 1;
            song.path = file.getAbsolutePath();
            song.displayName = name;
            String base = name.substring(0, name.length() - 4);
            int dash = base.indexOf(" - ");
            song.artist = dash < 0 ? "<unknown>" : base.substring(0, dash).trim();
            song.title = dash < 0 ? base : base.substring(dash + 3).trim();
            try (AudioInputStream in = AudioSystem.getAudioInputStream(file)) {
                song.duration = (long) (in.getFrameLength() * 1000 / in.getFormat().getFrameRate());
            } catch (Exception e) {
                continue;
            }
            songs.add(song);
        }
        return songs;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Every audio row is music; the rows come sorted by title, the order the app asks for.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.IS_MUSIC};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Song> songs = songs();
        songs.sort((a, b) -> a.title.compareTo(b.title));
        for (Song song : songs) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(song, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(Song song, String column) {
        switch (column) {
            case MediaStore.Audio.Media._ID:
                return song.id;
            case MediaStore.Audio.Media.ARTIST:
                return song.artist;
            case MediaStore.Audio.Media.TITLE:
                return song.title;
            case MediaStore.Audio.Media.DATA:
                return song.path;
            case MediaStore.Audio.Media.DISPLAY_NAME:
                return song.displayName;
            case MediaStore.Audio.Media.DURATION:
                return song.duration;
            case MediaStore.Audio.Media.ALBUM:
                return "<unknown>";
            case MediaStore.Audio.Media.IS_MUSIC:
                return 1;
            default:
                // ALBUM_ID 0: no album art.
                return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        return "audio/x-wav";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
