package iplay.visualplayer;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import iplay.visualplayer.album.Playlist;
import iplay.visualplayer.album.Song;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = iPlayMusicApplication.class)
public class iPlayMusicApplicationTest {

    private static Song song(long id, String title) {
        Song song = new Song();
        song.id = id;
        song.title = title;
        return song;
    }

    @Test
    public void queueHoldsEachSongOnceInOrder() {
        iPlayMusicApplication.setQueue(new ArrayList<Song>());
        Song beta = song(2, "Beta");
        Song alpha = song(1, "Alpha");

        iPlayMusicApplication.addToQueue(beta);
        iPlayMusicApplication.addToQueue(alpha);
        iPlayMusicApplication.addToQueue(beta);
        assertEquals(Arrays.asList(alpha, beta), iPlayMusicApplication.getQueue());

        assertTrue(iPlayMusicApplication.removeFromQueue(alpha));
        assertFalse(iPlayMusicApplication.removeFromQueue(alpha));
        assertEquals(Arrays.asList(beta), iPlayMusicApplication.getQueue());
    }

    @Test
    public void historySkipsOnlyConsecutiveRepeats() {
        int start = iPlayMusicApplication.getHistory().size();
        Song a = song(1, "A");
        Song b = song(2, "B");

        iPlayMusicApplication.addToHistory(a);
        iPlayMusicApplication.addToHistory(a);
        iPlayMusicApplication.addToHistory(b);
        iPlayMusicApplication.addToHistory(a);

        ArrayList<Song> history = iPlayMusicApplication.getHistory();
        assertEquals(Arrays.asList(a, b, a), history.subList(start, history.size()));
    }

    @Test
    public void playlistNamesStayUniqueAndSorted() {
        Context context = RuntimeEnvironment.getApplication();
        iPlayMusicApplication.setPlaylists(new ArrayList<Playlist>());
        Playlist rock = new Playlist(-1, "Rock");
        Playlist jazz = new Playlist(-1, "Jazz");

        assertTrue(iPlayMusicApplication.addPlaylist(context, rock, null));
        assertFalse(iPlayMusicApplication.addPlaylist(context, new Playlist(-1, "Rock"), null));
        assertTrue(iPlayMusicApplication.addPlaylist(context, jazz, null));
        assertEquals(Arrays.asList(jazz, rock), iPlayMusicApplication.getPlaylists());
        assertSame(jazz, iPlayMusicApplication.findPlaylist(jazz.id));

        assertFalse(iPlayMusicApplication.renamePlaylist(context, jazz, "Rock", null));
        assertTrue(iPlayMusicApplication.renamePlaylist(context, jazz, "Soul", null));
        assertEquals(Arrays.asList(rock, jazz), iPlayMusicApplication.getPlaylists());
    }
}
