/*
 * Robolectric tests start the full MainLanriLorActivity and work its equalizer page: the on/off
 * switch for three audio effects, the preset list and the CrazyView curve. Input is simulated by
 * clicks and raw MotionEvents. Results are read from the Equalizer, from getBandLevels and from
 * the curve's private point list. Each idle advances the main looper three seconds so that layout
 * and posted work finish before an assertion.
 */
package com.lanrilor.volumecontrol.musicequalizer.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.CrazyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The equalizer under the sliding booster panel, on the device equalizer stand-in (level range
 * -1500..1500 mB, Classical = 500, 300, -200, 400, 400).
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerPageTest {
    private MainLanriLorActivity activity;

    @Before
    public void start() {
        // setup runs create through resume, and the idle that follows lets posted work and layout
        // complete, so the views have sizes.
        activity = Robolectric.buildActivity(MainLanriLorActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * The switch toggles, so two taps go from off to on and back to off.
     */
    private void tapEffectSwitch() {
        activity.findViewById(R.id.img_equalizer_view__onoffequalizer).performClick();
        idle();
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds an event with meta state 0 and hands it straight to the view, skipping the
        // window's hit testing.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theSwitchEnablesAndDisablesTheEffects() {
        tapEffectSwitch();
        // One tap must enable all three effects together, and the second tap must disable all
        // three.
        assertTrue(activity.equalizer.getEnabled() && activity.bassBoost.getEnabled() && activity.presetReverb.getEnabled());
        assertEquals("Effect ON", ((TextView) activity.findViewById(R.id.tv_equalizer_view__on_off_effect)).getText().toString());
        tapEffectSwitch();
        assertFalse(activity.equalizer.getEnabled() || activity.bassBoost.getEnabled() || activity.presetReverb.getEnabled());
    }

    private void tapClassical() {
        RecyclerView presets = (RecyclerView) activity.findViewById(R.id.rcv_equalizer_view__listmode);
        // Only rows laid out as children are searched. A tap lands only if Classical is among
        // them.
        for (int i = 0; i < presets.getChildCount(); i++) {
            View row = presets.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_item_recyclerview_listmode__title)).getText().toString().equals("Classical")) {
                row.performClick();
            }
        }
        idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPresetTapSetsThePresetAndTheCurve() throws Exception {
        tapEffectSwitch();
        tapClassical();
        // Classical is expected to be preset index 1.
        assertEquals(1, activity.equalizer.getCurrentPreset());
        assertArrayEquals(new int[]{500, 300, -200, 400, 400}, activity.getBandLevels());
        // Curve point 2 shows band 1, scaled from the level range onto the graph's height.
        CrazyView graph = (CrazyView) activity.findViewById(R.id.crv_view_changeequalizer__graph);
        Field points = CrazyView.class.getDeclaredField("mPoints");
        points.setAccessible(true);
        int height = graph.getMeasuredHeight();
        assertTrue(height > 0);
        // Maps a level onto the height as (level + 1500) * height / 3000, multiplying before the
        // integer division. For height 600: (300 + 1500) * 600 / 3000 = 360.
        assertEquals((300 + 1500) * height / 3000, ((List<Point>) points.get(graph)).get(2).y);
    }

    @Test
    public void aCurveDragSetsTheBands() {
        tapEffectSwitch();
        CrazyView graph = (CrazyView) activity.findViewById(R.id.crv_view_changeequalizer__graph);
        // Just right of curve point 3 (points stand 25 px in, evenly over eight places), which sets band 2.
        float x = 25 + (graph.getWidth() - 50) * 3 / 7f + 45;
        // Press at mid-height, then drag to the bottom edge. The test expects the bottom to map to
        // the high end of the range.
        touch(graph, MotionEvent.ACTION_DOWN, x, graph.getHeight() / 2f);
        touch(graph, MotionEvent.ACTION_MOVE, x, graph.getHeight());
        touch(graph, MotionEvent.ACTION_UP, x, graph.getHeight());
        assertTrue(activity.equalizer.getBandLevel((short) 2) > 1000);
    }

    @Test
    public void aCurveDragKeepsTheOuterBands() {
        tapEffectSwitch();
        tapClassical();
        CrazyView graph = (CrazyView) activity.findViewById(R.id.crv_view_changeequalizer__graph);
        float x = 25 + (graph.getWidth() - 50) * 3 / 7f + 45;
        touch(graph, MotionEvent.ACTION_DOWN, x, graph.getHeight() / 2f);
        // No ACTION_UP is sent, so the outer bands are checked while the drag is still in
        // progress.
        touch(graph, MotionEvent.ACTION_MOVE, x, graph.getHeight());
        // Bands 0 and 4 stay at Classical's 500 and 400, give or take a pixel's worth of rounding.
        assertEquals(500, activity.equalizer.getBandLevel((short) 0), 30);
        assertEquals(400, activity.equalizer.getBandLevel((short) 4), 30);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCurveIsFilledBelow() {
        View graph = activity.findViewById(R.id.crv_view_changeequalizer__graph);
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        // Between the first two points the flat curve stands at mid-height: above it is empty, below it filled.
        int x = 25 + (graph.getWidth() - 50) / 14;
        // Compares a pixel 2 px from the top with one 2 px from the bottom. They must differ for
        // the area under the curve to be filled.
        assertNotEquals(bitmap.getPixel(x, 2), bitmap.getPixel(x, graph.getHeight() - 2));
    }
}
