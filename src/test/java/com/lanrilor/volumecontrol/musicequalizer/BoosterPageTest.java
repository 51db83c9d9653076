/*
 * Robolectric tests of MainLanriLorActivity's booster page. Each test builds a fresh activity and
 * lets the main looper run for three seconds after setup and after every tap. It then checks the
 * pager page, the panels shown or the music stream volume held by the shadow AudioManager.
 * Start-up lands on page 1; the music and store buttons move the pager to pages 2 and 0.
 */
package com.lanrilor.volumecontrol.musicequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.ui.activities.BoosterActivity;
import com.lanrilor.volumecontrol.musicequalizer.ui.activities.MainLanriLorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The booster page of the running app: its buttons, the volume and settings panels, the volume keys.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterPageTest {
    private MainLanriLorActivity activity;
    private AudioManager audio;

    @Before
    public void start() {
        // setup drives the activity to resumed and visible, so findViewById and isShown give real
        // answers.
        activity = Robolectric.buildActivity(MainLanriLorActivity.class).setup().get();
        idle();
        audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    private void idle() {
        // idleFor advances the paused main looper's clock by 3 s and runs every message due in
        // that span, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int page() {
        return ((ViewPager) activity.findViewById(R.id.vpg_activity_main_volume_booster)).getCurrentItem();
    }

    @Test
    public void musicAndStoreButtonsChangeThePage() {
        tap(R.id.rlt_main_booster__button_music);
        assertEquals(2, page());
        // Back from page 2 returns to the booster page, where the store button sits.
        activity.onBackPressed();
        idle();
        tap(R.id.rlt_main_booster__button_store);
        assertEquals(0, page());
    }

    @Test
    public void volumePanelSetsTheStreamVolume() {
        // The volume image opens the change-volume panel that holds the media bar.
        tap(R.id.img_main_booster__volume);
        SeekBar media = (SeekBar) activity.findViewById(R.id.sb_view_changevolume__media);
        assertNotNull(media);
        assertTrue(media.isShown());
        // 70 % of 15 steps is 10; the equalizer's volume bar follows without moving it.
        media.setProgress(70);
        idle();
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void volumeKeysStepTheMusicVolumeByATenth() {
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Up a tenth of 15 steps is 1.5, rounded to 2; the volume panel's bar follows without moving it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idle();
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Down takes a step of the same size, bringing 2 back to 0.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        idle();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void settingsPanelOpensAndBackClosesIt() {
        tap(R.id.img_main_booster__settings);
        View panel = activity.findViewById(R.id.lnl_layout_settings__match_parent);
        assertNotNull(panel);
        assertTrue(panel.isShown());
        activity.onBackPressed();
        idle();
        // After back the panel is removed from the hierarchy, not merely hidden, so the lookup
        // returns null.
        assertNull(activity.findViewById(R.id.lnl_layout_settings__match_parent));
        // Back closed only the panel: the activity stays open on page 1.
        assertFalse(activity.isFinishing());
        assertEquals(1, page());
    }

    @Test
    public void boostStartsTheBoosterScreenAndItsResultShowsBoosted() {
        tap(R.id.rlt_main_booster__button_booster);
        Intent boost = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BoosterActivity.class.getName(), boost.getComponent().getClassName());
        // What the booster screen leaves behind: the streams at their maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        // receiveResult matches the started intent to its request code and delivers result code
        // 120, the code the booster screen's back button sets.
        shadowOf(activity).receiveResult(boost, 120, null);
        idle();
        // The label reads BOOSTED once that result arrives with music at its maximum.
        assertEquals("BOOSTED", ((TextView) activity.findViewById(R.id.tv_main_booster__text_booster)).getText().toString());
    }
}
