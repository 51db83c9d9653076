/*
 * One test that adds a pair, checks getMin and getMaxRun, then resets, adds again and checks
 * getMaxRun.
 */
package com.facebook.ads.internal.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WeightedRunningStatsTest {
    @Test
    public void minStartsSeededAndResetClearsRuns() {
        WeightedRunningStats stats = new WeightedRunningStats(0.5D);
        stats.add(2.0D, 0.8D);
        assertEquals(0.8D, stats.getMin(), 0.0D);
        assertEquals(2.0D, stats.getMaxRun(), 0.0D);

        stats.reset();
        stats.add(1.0D, 0.9D);
        // 1.0, not 2.0, because reset dropped the earlier maximum.
        assertEquals(1.0D, stats.getMaxRun(), 0.0D);
    }
}
