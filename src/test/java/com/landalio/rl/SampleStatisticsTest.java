package com.landalio.rl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONArray;
import org.junit.Test;

public class SampleStatisticsTest {

    private static final double[] SAMPLE = {5, 9, 2, 4, 7, 4, 5, 4};

    @Test
    public void momentsAreUpdatedOnlineAlikeForDoublesAndLongs() {
        SampleStatistics doubles = new SampleStatistics();
        SampleStatistics longs = new SampleStatistics();
        for (double v : SAMPLE) {
            doubles.addValue(v);
            longs.addLong((long) v);
        }
        for (SampleStatistics s : new SampleStatistics[]{doubles, longs}) {
            assertEquals(8, s.getCount());
            assertEquals(5.0, s.getMean(), 1e-12);
            assertEquals(32.0 / 7, s.getVariance(), 1e-12);
            // sqrt(n) * m3 / m2^1.5 and n * m4 / m2^2 - 3 over the central sums m2 = 32, m3 = 42, m4 = 356
            assertEquals(Math.sqrt(8) * 42 / Math.pow(32, 1.5), s.getSkewness(), 1e-12);
            assertEquals(8 * 356 / 1024.0 - 3, s.getExcessKurtosis(), 1e-12);
        }
    }

    @Test
    public void orderStatisticsAndTheSummaryRow() throws Exception {
        SampleStatistics s = new SampleStatistics(20, -20, 20);
        assertEquals(0, s.toJsonArray(3).length());
        for (int v : new int[]{7, 3, 10, 1, 6, 9, 2, 8, 5, 4}) {
            s.addValue(v);
        }
        assertEquals(6.0, s.median(), 0);
        assertEquals(3.0, s.percentile20(false), 0);
        assertEquals(9.0, s.percentile80(false), 0);
        // [mean, std, min, max, skewness, excess kurtosis, median, 20th, 80th percentile], rounded
        JSONArray row = s.toJsonArray(2);
        assertEquals("[5.5,3.03,1,10,0,-1.22,6,3,9]", row.toString());
        SampleStatistics shifted = new SampleStatistics();
        for (int v = 3; v <= 12; v++) {
            shifted.addValue(v);
        }
        assertEquals(-2.0 / Math.sqrt(2 * 55.0 / 6 / 10), s.welchStatistic(shifted), 1e-12);
        SampleStatistics negative = new SampleStatistics(20, -20, 20);
        negative.addValue(-3);
        negative.addValue(-1);
        assertEquals(-1.0, negative.toJsonArray(2).getDouble(3), 0);
    }

    @Test
    public void spectrumPeaksAtTheHarmonicOfTheSignal() {
        SampleStats stats = new SampleStats();
        for (int i = 0; i < 60; i++) {
            stats.addSample(Math.sin(2 * Math.PI * 3 * i / 60.0));
        }
        double[] spectrum = stats.computeSpectrum();
        assertEquals(101, spectrum.length);
        assertEquals(0.0, spectrum[0], 0);
        assertEquals(2.0, stats.indexOfMax(), 0);
        assertEquals(1.0, spectrum[2], 1e-12);
        SampleStats alternating = new SampleStats();
        for (int i = 0; i < 60; i++) {
            alternating.addSample(i % 2);
        }
        stats.buildJson(4); // the statistics of the 101 spectrum values
        alternating.buildJson(4);
        assertNotEquals(stats.getKurtosis(), alternating.getKurtosis(), 1e-6);
    }
}
