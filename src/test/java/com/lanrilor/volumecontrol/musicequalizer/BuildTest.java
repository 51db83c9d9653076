/*
 * Robolectric smoke test that the manifest's package name and the string resources reach the test
 * build: both must read as the app defines them.
 */
package com.lanrilor.volumecontrol.musicequalizer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesAndManifestReachTheHost() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.lanrilor.volumecontrol.musicequalizer", context.getPackageName());
        assertEquals("Volume Booster", context.getString(R.string.app_name));
    }
}
