/*
 * Robolectric tests of MainLanriLorActivity's store page and remove-ads image. Each test builds
 * the activity and idles five seconds, so start-up's own list has already arrived. It then feeds
 * its own more-apps list through setMoreApps, idles again, and checks the cards, the offline text,
 * the link opened or the toast.
 */
package com.lanrilor.volumecontrol.musicequalizer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.host.PhoneBrowser;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;
import com.lanrilor.volumecontrol.musicequalizer.ui.activities.MainLanriLorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The store page (page 0) fed the more-apps list as the billing start listeners feed it, and the
 * remove-ads image of the booster page.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAndRemoveAdsTest {
    private MainLanriLorActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainLanriLorActivity.class).setup().get();
        // Start-up hands the store its own (here empty) list 3.5 s after billing answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void idle() {
        // Three seconds after each feed, so the store can rebuild its cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void storeShowsThreeAppsACardAndATapOpensTheAppsAddress() {
        ArrayList<ItemMoreApp> apps = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each app gets its own web link, so a tap's ACTION_VIEW data shows which app it was.
            apps.add(new ItemMoreApp("cover" + i, "icon" + i, "id" + i, "info " + i, "App " + i,
                    "pkg" + i, i, 1, "https://example.com/app" + i));
        }
        // getAdapter is the main pager's adapter, and setMoreApps is the same entry point the
        // billing listeners use.
        activity.getAdapter().setMoreApps(apps);
        idle();
        ViewPager cards = (ViewPager) activity.findViewById(R.id.vpg_view_store__more_app);
        // Four apps: one full card and one with the fourth app alone.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_offline).getVisibility());
        // Child 0 is the first card, holding apps 0 to 2.
        View firstCard = cards.getChildAt(0);
        assertEquals("App 0", ((TextView) firstCard.findViewById(R.id.tv_adapter_viewpager__title_one)).getText().toString());
        // The tap opens the first app's own link as an ACTION_VIEW intent.
        firstCard.findViewById(R.id.rlt_adapter_more_app__click_one).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/app0"), opened.getData());
    }

    @Test
    public void storeCardOpensTheStoreWebPageWhenNothingOpensItsLink() {
        // A browser and no store app: nothing opens a market link.
        PhoneBrowser.install(activity);
        // One app with a market link, which nothing can open after PhoneBrowser.install.
        ArrayList<ItemMoreApp> apps = new ArrayList<>();
        apps.add(new ItemMoreApp("cover", "icon", "id", "info", "App", "org.example.app", 0, 1,
                "market://details?id=org.example.app"));
        activity.getAdapter().setMoreApps(apps);
        idle();
        ViewPager cards = (ViewPager) activity.findViewById(R.id.vpg_view_store__more_app);
        cards.getChildAt(0).findViewById(R.id.rlt_adapter_more_app__click_one).performClick();
        // The fallback keeps the package id but opens the store's http web page.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=org.example.app"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void storeShowsTheOfflineTextWithoutApps() {
        // An empty list is enough to bring up the offline text.
        activity.getAdapter().setMoreApps(new ArrayList<ItemMoreApp>());
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_offline).getVisibility());
    }

    @Test
    public void removeAdsTapAnswersWithTheErrorToastWithoutPlayBilling() {
        // Counted from here, since start-up may already have shown toasts.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.img_remove_ads).performClick();
        idle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // The toast carries the app's error string, because billing does not answer in the test
        // host.
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
