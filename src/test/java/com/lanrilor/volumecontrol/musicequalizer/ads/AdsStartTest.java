/*
 * Robolectric tests of the ads start-up path. Each test builds a bare Activity, calls App.start
 * with the same numeric argument, then advances the main looper's clock by five seconds so posted
 * and delayed work runs. One test counts finish callbacks. One checks that preloading a tag with
 * default ads reports back to the listener only under that tag. One loads the package's classes by
 * name and checks two table values.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanrilor.volumecontrol.musicequalizer.analytics.AdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {

    @Test
    public void startEndsInExactlyOneFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda increment a counter, since a captured local must be
        // effectively final.
        final int[] finishes = {0};
        App.start(activity, 112, (status, message) -> finishes[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Zero would mean start never finished within five seconds; two would mean its callback
        // ran twice.
        assertEquals(1, finishes[0]);
    }

    @Test
    public void gatedTagReachesItsListener() {
        String tag = "rlt_main_booster__button_booster";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As MainLanriLorActivity does: default ads for the tag, then start-up, then the preload.
        AdConfig.setDefaultAds(activity, tag, "fb", "", 1, 1, 0, 0, 0, 0);
        App.start(activity, 112, (status, message) -> { });
        final List<String> heard = new ArrayList<>();
        AdConfig.setAdListener(new AdsListener() {
            @Override
            public void onLoaded(String t) {
                heard.add(t);
            }

            @Override
            public void onError(String t, String message) {
                heard.add(t);
            }

            @Override
            public void onDismissed(String t) {
                heard.add(t);
            }
        });
        AdManager.removeAd(tag);
        AdManager.preloadAd(tag, activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(heard.isEmpty());
        // Any callback counts, but every one must carry the gated tag, so an event reported under
        // another tag fails.
        for (String t : heard) {
            assertEquals(tag, t);
        }
    }

    @Test
    public void emptyTablesLoad() throws Exception {
        for (String name : new String[] {"App", "AdConfig", "FB", "FirebaseInitializer", "AdUnitIds", "StringTable",
                "ConfigDownloadListener", "ConfigDownloadFailureListener", "UserInfoListener", "FileSaveSuccessListener",
                "FbPreloadListener", "FbShowListener"}) {
            // Class.forName runs each class's static initialisers, so a table that fails to build
            // throws here rather than at first use.
            Class.forName(getClass().getPackage().getName() + "." + name);
        }
        assertEquals("", AdUnitIds.slot2);
        assertEquals("", StringTable.decodeChar(StringTable.ADS_SECTION));
    }
}
