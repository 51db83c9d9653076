/*
 * Tests cover the static song queue, history and playlists kept by iPlayMusicApplication, which
 * runs as the application under @Config. They also cover row binding in three adapters, the
 * once-only news dialog, and PlayerControls updating a progress bar from the service position. The
 * static lists outlive a test, so most tests reset them first. History is never reset, so its test
 * compares only what it added.
 */
package iplay.visualplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.lanrilor.volumecontrol.musicequalizer.R;

import iplay.visualplayer.adapter.AlbumAdapter;
import iplay.visualplayer.adapter.TitleAdapter;
import iplay.visualplayer.adapter.SongListAdapter;
import iplay.visualplayer.album.Album;
import iplay.visualplayer.album.Playlist;
import iplay.visualplayer.album.Song;
import iplay.visualplayer.news.NewsDialogManager;
import iplay.visualplayer.player.PlayerControls;
import iplay.visualplayer.services.PlayerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = iPlayMusicApplication.class)
public class iPlayMusicApplicationTest {

    /**
     * Builds a Song by setting its public fields directly, with only id and title filled in.
     */
    private static Song song(long id, String title) {
        Song song = new Song();
        song.id = id;
        song.title = title;
        return song;
    }

    @Test
    public void queueHoldsEachSongOnceInOrder() {
        // A new list is set first so songs from other tests don't count.
        iPlayMusicApplication.setQueue(new ArrayList<Song>());
        Song beta = song(2, "Beta");
        Song alpha = song(1, "Alpha");

        iPlayMusicApplication.addToQueue(beta);
        iPlayMusicApplication.addToQueue(alpha);
        iPlayMusicApplication.addToQueue(beta);
        // Alpha comes first although Beta was added first, and Alpha leads on both id and title.
        // The second Beta was not added.
        assertEquals(Arrays.asList(alpha, beta), iPlayMusicApplication.getQueue());

        // Removing returns true only when the song was in the queue, so the second call gives
        // false.
        assertTrue(iPlayMusicApplication.removeFromQueue(alpha));
        assertFalse(iPlayMusicApplication.removeFromQueue(alpha));
        assertEquals(Arrays.asList(beta), iPlayMusicApplication.getQueue());
    }

    @Test
    public void historySkipsOnlyConsecutiveRepeats() {
        // History is not cleared, so only entries past this size are compared.
        int start = iPlayMusicApplication.getHistory().size();
        Song a = song(1, "A");
        Song b = song(2, "B");

        iPlayMusicApplication.addToHistory(a);
        iPlayMusicApplication.addToHistory(a);
        iPlayMusicApplication.addToHistory(b);
        iPlayMusicApplication.addToHistory(a);

        ArrayList<Song> history = iPlayMusicApplication.getHistory();
        // The adds a, a, b, a keep a, b, a. Only the immediate repeat was dropped.
        assertEquals(Arrays.asList(a, b, a), history.subList(start, history.size()));
    }

    @Test
    public void playlistNamesStayUniqueAndSorted() {
        Context context = RuntimeEnvironment.getApplication();
        // A new list is set first so playlists from other tests don't block the names used here.
        iPlayMusicApplication.setPlaylists(new ArrayList<Playlist>());
        Playlist rock = new Playlist(-1, "Rock");
        Playlist jazz = new Playlist(-1, "Jazz");

        assertTrue(iPlayMusicApplication.addPlaylist(context, rock, null));
        // A second playlist named "Rock" is refused.
        assertFalse(iPlayMusicApplication.addPlaylist(context, new Playlist(-1, "Rock"), null));
        assertTrue(iPlayMusicApplication.addPlaylist(context, jazz, null));
        // The list is kept sorted by name, so Jazz goes before Rock.
        assertEquals(Arrays.asList(jazz, rock), iPlayMusicApplication.getPlaylists());
        assertSame(jazz, iPlayMusicApplication.findPlaylist(jazz.id));

        // Renaming to a name already taken is refused. After the rename to "Soul" the order
        // becomes Rock, Soul.
        assertFalse(iPlayMusicApplication.renamePlaylist(context, jazz, "Rock", null));
        assertTrue(iPlayMusicApplication.renamePlaylist(context, jazz, "Soul", null));
        assertEquals(Arrays.asList(rock, jazz), iPlayMusicApplication.getPlaylists());
    }

    /**
     * Creates and binds the first row the way a RecyclerView does.
     */
    private static View firstRow(RecyclerView.Adapter adapter) {
        // Builds view type 0 inside a throwaway parent, then binds position 0, the calls a
        // RecyclerView would make.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void songRowsShowTheirModeAndSelection() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Song> songs = new ArrayList<Song>(Arrays.asList(song(1, "Alpha")));

        // Built with {2}, the row shows its menu button.
        View menuRow = firstRow(new SongListAdapter(songs, R.layout.iplay_item_song, new long[]{2}));
        assertEquals(View.VISIBLE, menuRow.findViewById(R.id.song_menu).getVisibility());

        // Built with {3} and row 0 selected, the row's background takes color_effect and the title
        // still shows.
        SongListAdapter pickRows = new SongListAdapter(songs, R.layout.iplay_item_song, new long[]{3});
        pickRows.addSelection(0);
        View picked = firstRow(pickRows);
        assertEquals(context.getResources().getColor(R.color.color_effect),
                ((ColorDrawable) picked.getBackground()).getColor());
        assertEquals("Alpha", ((TextView) picked.findViewById(R.id.song_title)).getText().toString());
    }

    @Test
    public void albumAndSongRowsShowTheirTitles() {
        View album = firstRow(new AlbumAdapter(
                new ArrayList<Album>(Arrays.asList(new Album(1, "Blue", null, null, 0))), R.layout.iplay_item_album));
        assertEquals("Blue", ((TextView) album.findViewById(R.id.album_title)).getText().toString());

        View title = firstRow(new TitleAdapter<Song>(
                new ArrayList<Song>(Arrays.asList(song(1, "Alpha"))), R.layout.iplay_item_folder));
        assertEquals("Alpha", ((TextView) title.findViewById(R.id.folder_title)).getText().toString());
    }

    @Test
    public void newsDialogShowsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // getInstance is called twice with id 22. The first showDialog returns true and the second
        // false, so the once-only rule holds across instances.
        assertTrue(NewsDialogManager.getInstance(activity).showDialog(22));
        assertFalse(NewsDialogManager.getInstance(activity).showDialog(22));
    }

    @Test
    public void playerControlsWithoutTitleViewsFollowThePosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content is a single SeekBar with the player_progress id and no title views, so
        // PlayerControls must work without them.
        SeekBar progress = new SeekBar(activity);
        progress.setId(R.id.player_progress);
        activity.setContentView(progress);
        // A one-element array the anonymous service reads, so the test can change the reported
        // position later.
        final int[] position = {5000};
        // Only playPosition is overridden, which is all the controls read in this test.
        new PlayerControls(activity, new PlayerService() {
            @Override
            public int playPosition() {
                return position[0];
            }
        });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of looper time, 5000 shows as 5, so progress is in whole seconds.
        // Moving to 7000 then shows 7, which proves the controls poll again.
        assertEquals(5, progress.getProgress());
        position[0] = 7000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, progress.getProgress());
    }
}
