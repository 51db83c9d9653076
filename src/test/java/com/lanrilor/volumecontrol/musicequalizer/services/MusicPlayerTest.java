/*
 * Robolectric tests drive the library page and the music service over three WAV files. Each file
 * name holds an artist and a title, and each file has its own length. setUp builds a plain
 * Activity and hangs a LibraryMusic page in it. The tap helper clicks a row, then builds and
 * starts by hand the service whose Intent the click recorded. Static fields on the service and on
 * PlayerActions live for the whole JVM, so setUp resets them before each test. Time passes only
 * when idle advances the paused main looper.
 */
package com.lanrilor.volumecontrol.musicequalizer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.PlayerActions;
import com.lanrilor.volumecontrol.musicequalizer.data.SongDatabase;
import com.lanrilor.volumecontrol.musicequalizer.data.SongScanner;
import com.lanrilor.volumecontrol.musicequalizer.host.MusicLibrary;
import com.lanrilor.volumecontrol.musicequalizer.model.SongsMusicStruct;
import com.lanrilor.volumecontrol.musicequalizer.view.LibraryMusic;
import com.lanrilor.volumecontrol.musicequalizer.view.ViewEffectMusic;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page 2 (the music library) and the player service, over a phone library of three WAV songs.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the song files never
     * leak between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private LibraryMusic library;
    private ListView list;
    /**
     * A one-element array lets the lambda in setUp record the latest open/closed value, since a
     * lambda can only capture effectively final locals.
     */
    private final boolean[] searchOpen = new boolean[1];

    @Before
    public void setUp() throws Exception {
        // The three lengths differ, so the "Time" sort has a single answer: 3000 > 1500 > 1000
        // gives Bravo, Alpha, Charlie.
        MusicLibrary.writeWav(folder.getRoot(), "Amy - Alpha.wav", 1500);
        MusicLibrary.writeWav(folder.getRoot(), "Bob - Bravo.wav", 3000);
        MusicLibrary.writeWav(folder.getRoot(), "Cid - Charlie.wav", 1000);
        MusicLibrary.install(app, folder.getRoot());
        // These statics outlive a test, so each test starts from index 0 with no shuffle and no
        // favourite. Repeat mode 1 is the mode under which theLastSongEnding... expects the list
        // to wrap.
        PlayMusicBoosterService.instance = null;
        PlayerActions.currentIndex = 0;
        PlayerActions.repeatMode = 1;
        PlayerActions.isShuffle = false;
        PlayerActions.isFavourite = false;

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        library = LibraryMusic.create(activity, page);
        library.attachToParent();
        library.setOnBackMusicInViewLib(value -> { });
        library.setOpenCloseViewSearchInLib(open -> searchOpen[0] = open);
        list = (ListView) library.findViewById(R.id.lv_library_music__list_music);
        // Lets the page run the work it posted while loading, so the list has rows before any test
        // reads it.
        idle(100);
    }

    @Test
    public void libraryListsSortsAndFiltersSongs() throws Exception {
        // The default order is by title, and with songs present the "no song" text stays hidden.
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), titles());
        assertEquals(View.GONE, library.findViewById(R.id.tv_library_music__text_no_song).getVisibility());

        // "Time": longest first.
        ((Spinner) library.findViewById(R.id.spn_view_header_listview__sort_by)).setSelection(1);
        idle(100);
        assertEquals(Arrays.asList("Bravo", "Alpha", "Charlie"), titles());

        // Opening search reports true through the callback set in setUp, which is what
        // searchOpen[0] checks.
        library.findViewById(R.id.img_library_music_search).performClick();
        idle(500);
        assertTrue(searchOpen[0]);
        ((EditText) library.findViewById(R.id.edt_view_search_sing__text_search)).setText("ar");
        // The filter result does not arrive within one idle, so this polls: sleep 10 ms of real
        // time, run due tasks, and repeat up to 200 times (about 2 s), stopping early once one
        // title is left. "ar" matches only Charlie, because Alpha lacks it and Bravo has "ra".
        for (int i = 0; i < 200 && titles().size() != 1; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(Arrays.asList("Charlie"), titles());
    }

    @Test
    public void tapPlaysTheSongAndPostsTheNotification() {
        // Row 1 of the title-sorted list is Bravo.
        PlayMusicBoosterService service = tap(1);

        assertEquals("Bravo", service.getSongName());
        assertTrue(service.getMediaPlayer().isPlaying());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification the service posted under id 10000.
        Notification notification = shadowOf(manager).getNotification(10000);
        // Inflates the notification's RemoteViews so the texts can be read. The artist and title
        // come from splitting "Bob - Bravo.wav".
        View shown = notification.contentView.apply(app, null);
        assertEquals("Bravo", ((TextView) shown.findViewById(R.id.status_bar_track_name)).getText().toString());
        assertEquals("Bob", ((TextView) shown.findViewById(R.id.status_bar_artist_name)).getText().toString());
    }

    @Test
    public void nextPreviousAndPauseActOnThePlayer() {
        PlayMusicBoosterService service = tap(0);
        // The panel goes into the same FrameLayout that holds the library, so both hang in one
        // activity.
        ViewEffectMusic panel = ViewEffectMusic.create(activity, (FrameLayout) library.getParent());
        panel.attachToParent();

        // Next moves from Alpha to Bravo.
        panel.findViewById(R.id.imv_play_song__next_song).performClick();
        idle(400);
        assertEquals("Bravo", service.getSongName());
        // The visualizer takes its own fixed size in the panel's circle.
        assertEquals((int) app.getResources().getDimension(R.dimen._50sdp),
                panel.findViewById(R.id.vsv_view_effectmusic__effect).getWidth());

        // The notification's buttons send these broadcasts.
        app.sendBroadcast(new Intent(PlayerActions.actionPrevious));
        idle(100);
        assertEquals("Alpha", service.getSongName());
        assertTrue(service.getMediaPlayer().isPlaying());

        // While a song plays, actionPlay pauses it, and it also clears the static playing flag.
        app.sendBroadcast(new Intent(PlayerActions.actionPlay));
        idle(100);
        assertFalse(service.getMediaPlayer().isPlaying());
        assertFalse(PlayMusicBoosterService.playing);
    }

    @Test
    public void theLastSongEndingPlaysTheFirstWhenRepeatingAll() {
        // Charlie is the shortest file (1000) and the last row.
        PlayMusicBoosterService service = tap(2);
        assertEquals("Charlie", service.getSongName());

        // Running 1200 ms passes Charlie's end, so completion fires. Under repeat mode 1 the index
        // wraps from 2 to 0, giving Alpha.
        idle(1200);
        assertEquals("Alpha", service.getSongName());
        assertTrue(service.getMediaPlayer().isPlaying());
    }

    @Test
    public void closeFromTheNotificationStopsTheService() {
        PlayMusicBoosterService service = tap(0);

        app.sendBroadcast(new Intent(PlayerActions.actionCloseNotification));
        idle(100);
        // Closing calls stopSelf, stops playback and clears the static instance.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.getMediaPlayer().isPlaying());
        assertNull(PlayMusicBoosterService.getInstance());
    }

    @Test
    public void destroyingTheServiceReleasesThePlayerAndStopsTheProgress() {
        PlayMusicBoosterService service = tap(0);
        MediaPlayer player = service.getMediaPlayer();

        // Calls onDestroy directly rather than through the controller. END is the
        // ShadowMediaPlayer state after release().
        service.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // No progress update may stay queued once the player is gone.
        assertFalse(service.progressHandler.hasCallbacks(service.progressRunnable));
    }

    @Test
    public void favouriteTogglesTheSongRow() {
        tap(0);
        // The first scanned song is taken as the one tapped at row 0.
        long id = SongScanner.scanSongs(app).get(0).getIdSong();

        // Each favourite broadcast flips the flag, so two in a row end where they began. idle(0)
        // runs tasks due now without moving the clock.
        app.sendBroadcast(new Intent(PlayerActions.actionFavourite));
        idle(0);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(SongDatabase.getInstance().getSongById(id).isFavourite());

        app.sendBroadcast(new Intent(PlayerActions.actionFavourite));
        idle(0);
        assertFalse(SongDatabase.getInstance().getSongById(id).isFavourite());
    }

    /** Taps a row of the library, runs the service it starts and lets the song get prepared. */
    private PlayMusicBoosterService tap(int row) {
        // Child 0 is the list's header view, so data row n sits at child n + 1.
        list.getChildAt(row + 1).performClick();
        // Robolectric records startService calls without running them, so the recorded Intent is
        // taken and the service is built by hand below.
        Intent started = shadowOf(app).getNextStartedService();
        PlayMusicBoosterService service = Robolectric.buildService(PlayMusicBoosterService.class, started)
                .create().startCommand(0, 1).get();
        // Gives the player time to prepare and start.
        idle(100);
        return service;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The adapter count includes header views, so the loop starts after them.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            titles.add(((SongsMusicStruct) list.getItemAtPosition(i)).getNameSong());
        }
        return titles;
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due. With
        // 0, only tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
