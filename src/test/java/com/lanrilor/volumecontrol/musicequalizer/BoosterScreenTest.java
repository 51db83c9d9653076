/*
 * Robolectric tests of BoosterActivity, opened directly with an explicit intent. setUp gives the
 * shadow MediaPlayer a 400 ms clip for the raw boost sound, which prepares without delay. The
 * first test sets music low, polls until the percent label shows 100 %, then checks all seven
 * streams at their maximum and the finish view shown. The others first set every stream to its
 * maximum, so the finish view appears at once, then try its back, rate and more-app buttons.
 */
package com.lanrilor.volumecontrol.musicequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.host.PhoneBrowser;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.ui.activities.BoosterActivity;
import com.lanrilor.volumecontrol.musicequalizer.view.ViewBoosterFinish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The booster screen BOOST opens for result 120: the count to 100 %, the streams, the finish view.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterScreenTest {
    /**
     * The seven streams that must all end at their maximum.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_ALARM, AudioManager.STREAM_DTMF,
            AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING,
            AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};
    private AudioManager audio;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The host decodes no sound: MediaPlayer.create(R.raw.vol_boosted) needs its media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.vol_boosted), new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    private BoosterActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoosterActivity.class);
        // Building with the intent makes getIntent return it. setup brings the activity to resumed
        // and visible.
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        // One second per call, shorter than on the page tests, since the polling loop idles after
        // every 50 ms sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void boostReachesHundredMaximizesTheStreamsAndShowsTheFinishView() throws Exception {
        // Music at 3, below its maximum, so the screen has to count up rather than finish at once.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        BoosterActivity activity = start();
        TextView percent = (TextView) activity.findViewById(R.id.percent);
        // The worker thread posts a step every 50 ms.
        for (int i = 0; i < 150 && !"100 %".contentEquals(percent.getText()); i++) {
            // The real sleep lets the worker thread advance, and idle then runs the steps it
            // posted. 150 rounds of 50 ms cap the wait at about 7.5 s.
            Thread.sleep(50);
            idle();
        }
        // One more idle, so work posted with the final step runs before the checks.
        idle();
        assertEquals("100 %", percent.getText().toString());
        for (int stream : STREAMS) {
            assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
        View back = activity.findViewById(R.id.img_view_fininsh_booster__back);
        assertNotNull(back);
        assertTrue(back.isShown());
    }

    /**
     * Every stream at max: the finish view shows at once.
     */
    private BoosterActivity startWithStreamsAtMax() {
        for (int stream : STREAMS) {
            // Flag 0: no volume UI and no sound for the change.
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        return start();
    }

    @Test
    public void backFromTheFinishViewGivesResult120() {
        BoosterActivity activity = startWithStreamsAtMax();
        // No idle is needed: the click sets the result and finishes before returning.
        activity.findViewById(R.id.img_view_fininsh_booster__back).performClick();
        assertEquals(120, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateButtonOpensTheAppsStorePage() {
        BoosterActivity activity = startWithStreamsAtMax();
        activity.findViewById(R.id.btn_rate).performClick();
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppTileOpensTheStoreWebPageWhenNothingOpensItsLink() {
        BoosterActivity activity = startWithStreamsAtMax();
        // A browser and no store app: nothing opens a market link.
        PhoneBrowser.install(activity);
        // One app whose link uses the market scheme, which nothing installed can open.
        ArrayList<ItemMoreApp> apps = new ArrayList<>();
        apps.add(new ItemMoreApp("cover", "icon", "id", "info", "App", "org.example.app", 0, 1,
                "market://details?id=org.example.app"));
        ((ViewBoosterFinish) activity.findViewById(R.id.lnl_view_finish_booster_parent).getParent())
                .setDataMoreAppFromMainBooster(apps);
        ((ViewGroup) activity.findViewById(R.id.lnl_view_finish__more_app)).getChildAt(0)
                .findViewById(R.id.img_view_image_add__more).performClick();
        // The fallback keeps the package id but opens the store's http web page instead.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=org.example.app"),
                shadowOf(activity).getNextStartedActivity().getData());
    }
}
