/*
 * Holds the player's shared state in static fields for the whole process: the library lists, the
 * current song index, the queue, the play and shuffle orders, the history, and the listeners told
 * about changes. The constructor publishes the instance as the app context. onCreate opens the
 * preferences and creates songLibrary, which the queue and play-order methods save through, so
 * those calls need onCreate to have run first. The library lists stay null until their setters
 * run, and lookups that read them need that to happen first. The current position is an index into
 * songs, where -1 means none.
 */
package iplay.visualplayer;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.TitleAdapter;
import iplay.visualplayer.album.Album;
import iplay.visualplayer.album.Artist;
import iplay.visualplayer.album.Genre;
import iplay.visualplayer.album.Playlist;
import iplay.visualplayer.album.Song;
import iplay.visualplayer.data.PlaylistStore;
import iplay.visualplayer.data.SongLibrary;
import iplay.visualplayer.fragment.LoaderFragment;
import iplay.visualplayer.listener.PlaybackListener;
import iplay.visualplayer.listener.ServiceListener;
import iplay.visualplayer.listener.SongStore;
import iplay.visualplayer.listener.UpdateListener;
import iplay.visualplayer.services.PlayerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class iPlayMusicApplication extends Application {

    public static int thumbResId = R.attr.fastScrollVerticalTrackDrawable;
    public static int accentResId = R.attr.checkboxStyle;

    public static SharedPreferences preferences;

    public iPlayMusicApplication() {
        // Assigning here makes getAppContext work as soon as the Application object exists, before
        // onCreate runs.
        iPlayMusicApplication.appContext = this;
    }

    private static Context appContext;

    public static String appVersion = "0.0.0";

    public static boolean initialized = false;

    public static Bitmap artwork;
    public static Intent serviceIntent;

    public static SongLibrary songLibrary;
    private static SongStore songStore;

    /**
     * This is an index into songs, not into playOrder. -1 means there is no current song.
     */
    private static int currentIndex = -1;
    public static int lastIndex = -1;

    /**
     * addToQueue keeps this list free of duplicates and sorted by Song's natural order.
     */
    private static ArrayList<Song> queue = new ArrayList<Song>();
    private static ArrayList<Song> playOrder = new ArrayList<Song>();
    private static ArrayList<Song> history = new ArrayList<Song>();

    /**
     * Starts as a shallow copy of playOrder and refills from it when removeFromShuffle empties it.
     */
    private static ArrayList<Song> shuffleOrder = new ArrayList<Song>();


    public static boolean isShuffling;
    private static ArrayList<Song> songs;
    private static ArrayList<Artist> artists;
    private static ArrayList<Album> albums;

    static ArrayList<Genre> genres;
    static ArrayList<Playlist> playlists;
    static ArrayList<String> folders = new ArrayList<String>();

    private static SongStore mediaListener;
    private static PlaybackListener playbackListener;
    private static ServiceListener serviceListener;
    private static ArrayList<UpdateListener> updateListeners = new ArrayList<UpdateListener>();

    public static boolean isRunning;
    public static boolean isPaused;
    public static PlayerService playerService;
    public static ServiceConnection serviceConnection = new PlayerServiceConnection();

    public static boolean isDataReady;

    public static void initPlayer(Context context) {
    }

    public static void registerSongStore(SongStore store) {

    }

    /**
     * Matches by equals on the songs list and returns -1 when the song is absent.
     */
    public static int indexOfSong(Song song) {
        return songs.indexOf(song);
    }

    public static boolean startActivityIfResolvable(Activity activity,
                                                    Intent intent) {
        return true;
    }


    /**
     * The flag is set before the listener runs, so a listener that reads isDataReady sees true.
     */
    public static void notifyPlaybackChanged() {
        isDataReady = true;

        if (serviceListener != null) serviceListener.onPlaybackChanged();
    }

    public static void setServiceListener(ServiceListener listener) {
        serviceListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("xxxxxx", Context.MODE_PRIVATE);
        // Created here because setOriginalQueue, addToQueue, removeFromQueue and setQueue save
        // through it.
        songLibrary = new SongLibrary(this);
    }



    public static void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }


    public static Context getAppContext() {
        return appContext;
    }

    public static void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public static void jumpToIndex(int index, boolean notify) {
    }

    public static void setSongFavorite(Song song, boolean isFavorite) {
    }

    /**
     * Returns false without touching storage when an equal playlist already exists. Otherwise the
     * playlist is stored to obtain its id, added, and the list is re-sorted before the sorted list
     * is handed to the adapter.
     */
    public static boolean addPlaylist(Context context, Playlist value, TitleAdapter adapter) {
        if (getPlaylists().contains(value)) return false;
        value.id = PlaylistStore.createPlaylist(context, value);

        getPlaylists().add(value);
        Collections.sort(getPlaylists());

        if (adapter != null) {
            adapter.setItems(getPlaylists());
        }

        return true;
    }

    public static boolean renamePlaylist(Context context, Playlist value, String name, TitleAdapter adapter) {
        // The new name is checked against a probe playlist with id -1, so what counts as a clash
        // depends on Playlist.equals. Storage is renamed before the object, and the list is
        // re-sorted because the new name can change its place.
        if (getPlaylists().contains(new Playlist(-1, name))) return false;
        PlaylistStore.renamePlaylist(context, value, name);
        value.name = name;

        Collections.sort(getPlaylists());
        if (adapter != null) {
            adapter.setItems(getPlaylists());
        }

        return true;
    }


    public static void removePlaylist(Context context, Playlist value, TitleAdapter adapter) {
        // Storage is deleted first, then the playlist is removed from the shared list and from the
        // adapter's items before a full redraw.
        PlaylistStore.deletePlaylist(context, value);
        getPlaylists().remove(value);

        if (adapter != null) {
            adapter.getItems().remove(value);
            adapter.notifyDataSetChanged();
        }
    }

    public static void setArtists(ArrayList<Artist> artists) {
        iPlayMusicApplication.artists = artists;
    }

    public static ArrayList<Artist> getArtists() {
        return artists;
    }


    public static boolean canPlay(Context context, int position, boolean shouldPack) {
        return true;
    }

    public static boolean enqueueSong(Context context, Song song) {
        return canPlay(context, indexOfSong(song), true);
    }

    public static void playSongFrom(Context context, Playlist playlist, Song song, boolean shuffle) {
    }

    public static void playPlaylist(Context context, Playlist playlist, int flags, int position) {
    }

    public static void playSong(Context context, Playlist playlist, Song song) {
    }

    public static void playSongs(Context context, Playlist playlist, ArrayList songs, boolean fromLocal) {
    }

    public static Playlist findPlaylist(long id) {
        // A negative id returns null at once. Otherwise a probe with this id and a null name is
        // located with indexOf, so the match depends on Playlist.equals. playlists must be set
        // before this runs.
        if (id < 0) return null;

        int index = playlists.indexOf(new Playlist(id, null));

        return index >= 0 ? playlists.get(index) : null;
    }

    public static Album findAlbum(long id) {
        // Uses the same lookup as findPlaylist, against albums with an Album probe.
        if (id < 0) return null;

        int index = albums.indexOf(new Album(id));

        return index >= 0 ? albums.get(index) : null;
    }

    public static void setUpdateListener(UpdateListener listener) {
    }


    public static void setMediaListener(ArrayList songs) {
    }

    private static void loadSongs(LoaderFragment fragment) {
        Loader<Cursor> loader = fragment.onCreateLoader(0, null);

        loader.registerListener(0, new SongsLoadedListener(fragment));

        loader.startLoading();
    }

    public static int getCurrentIndex() {
        //Get the current index
        return currentIndex;
    }

    public static void setOriginalQueue(ArrayList<Song> ordered) {
        // playOrder keeps the caller's list itself, so later edits to that list show here.
        // shuffleOrder gets a shallow copy that removeFromShuffle can shrink without touching
        // playOrder, and the play order is then saved.
        playOrder = ordered;
        shuffleOrder = (ArrayList<Song>) ordered.clone();
        songLibrary.savePlayOrder();
    }

    public static void addToQueue(Song song) {
        // Null songs and songs already queued, by equals, are ignored, so storage and the listener
        // hear only real additions. The re-sort after each add means queue positions do not follow
        // insertion order.
        if (song != null && !queue.contains(song)) {
            queue.add(song);
            Collections.sort(queue, new SongTitleComparator());

            songLibrary.addQueueItem(song);
            if (playbackListener != null) {
                playbackListener.onQueueChanged();
            }
        }
    }

    public static ArrayList<Song> getQueue() {
        return queue;
    }

    public static boolean removeFromQueue(Song song) {
        // Null returns false at once. Otherwise storage is told first and the listener is notified
        // even when the queue did not hold the song, and the result says whether it did.
        if (song == null) return false;

        songLibrary.removeQueueItem(song);
        boolean result = queue.remove(song);

        if (playbackListener != null) {
            playbackListener.onQueueChanged();
        }

        return result;
    }

    public static void removeFromShuffle(Song song) {
        // Removing the last song refills the list with a copy of playOrder, so it stays empty only
        // when playOrder is empty. For example, with shuffleOrder [a] and playOrder [a, b, c],
        // removing a leaves [a, b, c].
        shuffleOrder.remove(song);

        if (shuffleOrder.isEmpty()) {
            shuffleOrder = (ArrayList<Song>) playOrder.clone();
        }
    }

    public static void addToHistory(Song entry) {
        // Only an immediate repeat is skipped, compared by reference. For example, history [a, b]
        // is unchanged by adding b but becomes [a, b, a] when a is added.
        if (history.isEmpty() || history.get(history.size() - 1) != entry) {
            history.add(entry);
        }
    }

    //Getters
    public static ArrayList<Song> getPlayOrder() {
        return playOrder;
    }

    public static ArrayList<Album> getAlbums() {
        return albums;
    }

    public static ArrayList<Song> getSongs() {
        return songs;
    }

    public static void setAlbums(ArrayList<Album> albums) {
        iPlayMusicApplication.albums = albums;
    }

    public static Song getCurrentSong() {
        // An index of -1 gives null. Otherwise the song is read from songs, not from playOrder.
        if (getCurrentIndex() < 0) return null;

        return songs.get(getCurrentIndex());
    }

    public static ArrayList<Genre> getGenres() {
        return genres;
    }

    public static ArrayList<String> getFolders() {
        return folders;
    }

    /**
     * Makes the song at this position of the play order the current song.
     */
    public static void playAtIndex(int index) {
        // The index is a position in playOrder, but selectSong stores the song's index in songs,
        // so currentIndex becomes -1 when songs holds no equal song.
        selectSong(playOrder.get(index));
    }

    public static ArrayList<Playlist> getPlaylists() {
        return playlists;
    }

    public static void setGenres(ArrayList<Genre> genres) {
        iPlayMusicApplication.genres = genres;
    }

    public static void setPlaylists(ArrayList<Playlist> playlists) {
        iPlayMusicApplication.playlists = playlists;
    }

    public static ArrayList<Song> getShuffleOrder() {
        return shuffleOrder;
    }

    public static ArrayList<Song> getHistory() {
        return history;
    }

    public static int getOriginalIndex() {
        // Maps the current song back to its position in playOrder, which is -1 when the song is
        // absent there.
        return playOrder.indexOf(getCurrentSong());
    }

    public static void setVersion(String version) {
    }

    public static void selectSong(Song song) {
        setCurrentIndex(indexOfSong(song));
    }

    public static void setNotification(Context context, boolean showNotification) {
    }

    public static void setSongStore(SongStore store) {
        songStore = store;
    }

    public static void setQueue(ArrayList<Song> list) {
        // Takes the caller's list itself, without sorting or removing duplicates, then saves the
        // queue and notifies the listener.
        queue = list;
        songLibrary.saveQueue();

        if (playbackListener != null) {
            playbackListener.onQueueChanged();
        }
    }

    /**
     * Tracks whether the player service is bound.
     */
    static class PlayerServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Only the running flag changes on connect. Disconnecting also clears the service
            // reference.
            iPlayMusicApplication.isRunning = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            iPlayMusicApplication.isRunning = false;
            iPlayMusicApplication.playerService = null;
        }
    }

    /**
     * Called when the songs loader has its first result: the data is ready.
     */
    static class SongsLoadedListener implements Loader.OnLoadCompleteListener<Cursor> {
        final LoaderFragment fragment;

        SongsLoadedListener(LoaderFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadComplete(Loader<Cursor> loader, Cursor data) {
            // The cursor is not read here. Completion only marks the data ready and notifies the
            // service listener.
            notifyPlaybackChanged();
        }
    }

    /**
     * Queue order: songs by title.
     */
    static class SongTitleComparator implements Comparator<Song> {

        @Override
        public int compare(Song first, Song second) {
            // Delegates to Song's own compareTo, so the queue follows whatever order Song defines.
            return first.compareTo(second);
        }
    }
}
