/*
 * Robolectric tests of MainLanriLorActivity from a cold start. The splash singleton shows first
 * and is gone after five seconds of main-looper time, leaving pager page 1 with the boost button
 * shown. Back from page 0 or 2 returns to page 1, and back on page 1 finishes the activity.
 */
package com.lanrilor.volumecontrol.musicequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.lanrilor.volumecontrol.musicequalizer.ui.activities.MainLanriLorActivity;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.SplashView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app opened from its launcher: the splash, then the main page; the back key's order.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Built in a field initializer; JUnit makes one instance per test method, so each test gets a
     * fresh activity.
     */
    private final MainLanriLorActivity activity = Robolectric.buildActivity(MainLanriLorActivity.class).setup().get();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.vpg_activity_main_volume_booster);
    }

    @Test
    public void startUpShowsTheSplashThenTheMainPage() {
        // Checked before any idle: right after setup the splash is still up.
        assertTrue(SplashView.getInstance().isSplashShowing());
        idle();
        assertFalse(SplashView.getInstance().isSplashShowing());
        assertEquals(1, pager().getCurrentItem());
        assertTrue(activity.findViewById(R.id.rlt_main_booster__button_booster).isShown());
    }

    @Test
    public void backReturnsToTheMainPageThenFinishes() {
        idle();
        for (int page : new int[] {0, 2}) {
            pager().setCurrentItem(page);
            // No idle before the check: back changes the page synchronously.
            activity.onBackPressed();
            assertEquals(1, pager().getCurrentItem());
            assertFalse(activity.isFinishing());
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
