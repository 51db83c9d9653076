package com.lanrilor.volumecontrol.musicequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.ui.activities.BoosterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The booster screen BOOST opens for result 120: the count to 100 %, the streams, the finish view.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterScreenTest {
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
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void boostReachesHundredMaximizesTheStreamsAndShowsTheFinishView() throws Exception {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        BoosterActivity activity = start();
        TextView percent = (TextView) activity.findViewById(R.id.percent);
        // The worker thread posts a step every 50 ms.
        for (int i = 0; i < 150 && !"100 %".contentEquals(percent.getText()); i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
        assertEquals("100 %", percent.getText().toString());
        for (int stream : STREAMS) {
            assertEquals(audio.getStreamMaxVolume(stream), audio.getStreamVolume(stream));
        }
        View back = activity.findViewById(R.id.img_view_fininsh_booster__back);
        assertNotNull(back);
        assertTrue(back.isShown());
    }

    @Test
    public void backFromTheFinishViewGivesResult120() {
        // Every stream at max: the finish view shows at once.
        for (int stream : STREAMS) {
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        BoosterActivity activity = start();
        activity.findViewById(R.id.img_view_fininsh_booster__back).performClick();
        assertEquals(120, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
