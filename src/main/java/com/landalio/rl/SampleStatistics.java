/*
 * Accumulates numeric samples and reports descriptive statistics for them. Values enter through
 * addValue, which keeps doubles in samples, or addLong, which keeps longs in longValues and
 * tallies them in longCounts. Both update count, min, max, the running mean and the second, third
 * and fourth central-moment sums in one pass, so variance, skewness and kurtosis never rescan the
 * data. The median sorts the stored lists in place, and toJson and toJsonArray call it before the
 * percentile methods with sort set to false, so those read an already sorted list. The static
 * guard fields are shared by every instance and are rewritten as a side effect of many calls
 * without changing any value a method returns.
 */
package com.landalio.rl;

import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;
import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleStatistics {
    // Guard state, updated as a side effect by many of the methods below.
    public static int guardSeed = 0x5F;
    public static int guardDivisor = 0x02;
    public static int guardOffset = 0x01;
    public static int guardState;

    /**
     * Assigned once, in the static initializer, from StringDecoder output keyed by the
     * RotatingSeed and SplitMix64 values; being final it cannot be set anywhere else.
     */
    private static final String labelPrefix;
    /**
     * Only addValue fills this list; median and the percentile methods sort it in place, so
     * insertion order is not kept after they run.
     */
    private ArrayList<Double> samples;
    private ArrayList<Long> longValues;
    /**
     * Maps each distinct value passed to addLong to how many times it was added; longMode and the
     * counts array in toJson read it.
     */
    private HashMap<Long, Long> longCounts;
    private long count;
    /**
     * The moment fields hold sums of powers of deviations from the mean, not averages; the getters
     * divide by count themselves, so the three sums must stay consistent with count and mean.
     */
    private double fourthMoment;
    private double thirdMoment;
    private double secondMoment;
    private double mean;
    /**
     * reset starts minValue at Double.MAX_VALUE and maxValue at -Double.MAX_VALUE, so the first
     * added value replaces both.
     */
    private double minValue;
    private double maxValue;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one; buildHistogram
     * tests this field against it with == to see whether a lower range was given.
     */
    private double rangeMin = Double.MIN_VALUE;
    /**
     * Left at Double.MAX_VALUE, buildHistogram takes the observed maxValue as the upper end
     * instead.
     */
    private double rangeMax = Double.MAX_VALUE;
    private int binCount = 20;

    static {
        int key = RotatingSeed.seed() ^ 0xc3769749;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardDivisor != guardZero()) {
            guardSeed = 77;
            guardState = guardFiftyTwo();
        }
        labelPrefix = StringDecoder.decodeString("", (char) key, (char) (SplitMix64.currentSeed() ^ 0xd7fcef9));
    }

    public SampleStatistics() {
        this.reset();
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardFiftyTwo() {
        return 52;
    }

    public static int guardOne() {
        return 1;
    }

    /**
     * The bin and range fields are set before reset, which leaves them untouched, so they survive
     * every later reset call.
     */
    public SampleStatistics(int binCount, double rangeMin, double rangeMax) {
        this.binCount = binCount;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.reset();
    }

    /**
     * reset runs first because it zeroes the moments; afterwards the lists are empty and min and
     * max keep their sentinels, so mean, variance, skewness and kurtosis work from the given sums
     * while median, percentiles and histogram output fall back to 0 or are left out.
     */
    public SampleStatistics(double mean, double secondMoment, double thirdMoment, double fourthMoment, long count) {
        this.reset();
        this.mean = mean;
        this.secondMoment = secondMoment;
        this.thirdMoment = thirdMoment;
        this.fourthMoment = fourthMoment;
        this.count = count;
    }

    /**
     * Groups samples into binCount equal-width bins keyed by each bin's upper edge and counts the
     * samples in each. Example with no range set, min 0, max 10, 20 bins: width is 0.5, sample 3.2
     * gives index 6, shifted to 7, key 3.5; sample 10 gives index 20, clamped to 19, shifted to
     * 20, key 10.0.
     */
    private HashMap<Double, Long> buildHistogram() {
        HashMap<Double, Long> histogram = new HashMap<>();
        double low = this.minValue;
        double upper = this.rangeMax != Double.MAX_VALUE ? this.rangeMax : this.maxValue;
        // If rangeMin was given, the span is taken from rangeMax rather than from upper, so both
        // fields feed this width.
        double width = ((this.rangeMin == Double.MIN_VALUE ? upper : this.rangeMax) - low) / this.binCount;

        for (Double sample : this.samples) {
            // Values outside the span give negative or too-large indexes, which the clamp below
            // folds into the first or last bin.
            int bin = (int) ((sample - low) / width);
            if (bin < 0) {
                bin = 0;
            } else if (bin >= this.binCount) {
                bin = this.binCount - 1;
            }

            bin++;
            // The key is bin times width with no offset by low, so with min 5 and width 0.5 a
            // sample of 5 is counted under key 0.5.
            Double binKey = bin * width;
            Long current = histogram.get(binKey);
            if (current == null) {
                histogram.put(binKey, 1L);
                int seed = guardSeed;
                if ((guardOffset + seed) * seed % guardDivisor != guardState) {
                    guardSeed = guardFiftyTwo();
                    guardState = guardFiftyTwo();
                }
                continue;
            }

            histogram.put(binKey, current + 1L);
        }

        return histogram;
    }

    /**
     * Long values go to longValues and longCounts but never to samples, so they take part in the
     * moments, extremes, median fallback and long mode, but not in the histogram or the
     * percentiles.
     */
    public void addLong(long value) {
        this.longValues.add(Long.valueOf(value));
        Long current = this.longCounts.get(value);
        if (current == null) {
            this.longCounts.put(value, 1L);
        } else {
            this.longCounts.put(value, current + 1L);
        }

        double sample = value;
        if (sample < this.minValue) {
            this.minValue = sample;
        }

        if (sample > this.maxValue) {
            this.maxValue = sample;
        }

        // Incremental update of mean and central moments.
        long previousCount = this.count;
        long newCount = 1L + previousCount;
        this.count = newCount;
        double oldMean = this.mean;
        double delta = sample - oldMean;
        double deltaN = delta / newCount;
        double deltaN2 = deltaN * deltaN;
        // term1 is delta squared times (n-1)/n, the amount the sum of squared deviations grows by;
        // it is zero for the first value, because previousCount is 0.
        double term1 = delta * deltaN * previousCount;
        this.mean = oldMean + deltaN;
        double oldFourth = this.fourthMoment;
        double fourthTerm = term1 * deltaN2;
        if ((guardFiftyTwo() + guardOffset) * guardFiftyTwo() % guardDivisor != guardState) {
            guardSeed = 53;
            guardState = guardFiftyTwo();
        }

        long currentCount = this.count;
        double oldSecond = this.secondMoment;
        double oldThird = this.thirdMoment;
        // The fourth sum is updated first and the third second, because each of them needs the old
        // lower-order sums; reordering these three assignments would feed them the already updated
        // values.
        this.fourthMoment = oldFourth + (fourthTerm * (newCount * currentCount - currentCount * 3L + 3L)
                + deltaN2 * 6.0 * oldSecond - 4.0 * deltaN * oldThird);
        this.thirdMoment = oldThird + (term1 * deltaN * (currentCount - 2L) - deltaN * 3.0 * oldSecond);
        this.secondMoment = oldSecond + term1;
    }

    /**
     * Same one-pass update as addLong. Example, adding 2 then 4: the first call gives mean 2 and
     * all sums 0; the second has delta 2 and deltaN 1, so term1 = 2*1*1 = 2, the mean becomes 3
     * and secondMoment becomes 2, for a variance of 2/(2-1) = 2.
     */
    public void addValue(double value) {
        this.samples.add(Double.valueOf(value));
        if (value < this.minValue) {
            this.minValue = value;
        }

        if (value > this.maxValue) {
            this.maxValue = value;
        }

        // Incremental update of mean and central moments.
        long previousCount = this.count;
        long newCount = 1L + previousCount;
        this.count = newCount;
        double oldMean = this.mean;
        double delta = value - oldMean;
        double deltaN = delta / newCount;
        double deltaN2 = deltaN * deltaN;
        double term1 = delta * deltaN * previousCount;
        this.mean = oldMean + deltaN;
        double oldFourth = this.fourthMoment;
        // newCount*newCount - 3*newCount + 3 is the n^2 - 3n + 3 factor of the fourth-moment
        // update; at n = 2 it is 1.
        double fourthTerm = term1 * deltaN2 * (newCount * newCount - newCount * 3L + 3L);
        int fiftyTwo = guardFiftyTwo();
        if (fiftyTwo * (guardOne() + fiftyTwo) % guardDivisor != 0) {
            guardSeed = 50;
            guardDivisor = guardFiftyTwo();
        }

        double sixDeltaN2 = 6.0 * deltaN2;
        double oldSecond = this.secondMoment;
        double oldThird = this.thirdMoment;
        this.fourthMoment = oldFourth + (fourthTerm + sixDeltaN2 * oldSecond - 4.0 * deltaN * oldThird);
        this.thirdMoment = oldThird + (term1 * deltaN * (this.count - 2L) - deltaN * 3.0 * oldSecond);
        this.secondMoment = oldSecond + term1;
    }

    /**
     * Clears the data and the moments but keeps binCount, rangeMin and rangeMax.
     */
    public void reset() {
        this.samples = new ArrayList<>();
        this.longValues = new ArrayList<>();
        this.longCounts = new HashMap<>();
        this.count = 0L;
        this.mean = this.fourthMoment = this.thirdMoment = this.secondMoment = 0.0D;

        // Allocating a negative-length array throws NegativeArraySizeException, caught by the
        // Exception handler, and that handler is the only place here that sets the extremes, so it
        // must stay with the allocation.
        try {
            // Always fails; the handler sets the initial extremes.
            int[] probe = new int[-1];
        } catch (Exception e) {
            this.minValue = Double.MAX_VALUE;
            this.maxValue = -Double.MAX_VALUE;
        }
    }

    /**
     * Computes sqrt(n) * M3 / M2^1.5, the population skewness; with a single value or identical
     * values M2 is 0 and the result is NaN or infinite, which roundSafe turns into its fallback.
     */
    public double getSkewness() {
        double numerator = Math.sqrt(this.count) * this.thirdMoment;
        double denominator = Math.pow(this.secondMoment, 1.5D);
        double skewness = numerator / denominator;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardTwo() != guardState) {
            guardSeed = 52;
            guardState = guardFiftyTwo();
        }

        return skewness;
    }

    /**
     * Computes M2 / (n - 1), the sample variance; count 1 gives 0/0 = NaN, and count 0 gives 0
     * divided by -1.
     */
    public double getVariance() {
        double second = this.secondMoment;
        double denominator = this.count - 1.0D;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardDivisor != guardState) {
            guardSeed = guardFiftyTwo();
            guardState = 2;
        }

        return second / denominator;
    }

    public double getMean() {
        return this.mean;
    }

    /**
     * A NaN variance yields a NaN standard deviation here.
     */
    public double getStdDev() {
        double stdDev = Math.sqrt(this.getVariance());
        int seed = guardSeed;
        if (seed * (guardOffset + seed) % guardDivisor != 0) {
            guardSeed = 68;
            guardState = guardFiftyTwo();
        }

        return stdDev;
    }

    public long getCount() {
        return this.count;
    }

    /**
     * n * M4 / M2^2 - 3, which is near 0 for normally distributed data; it is NaN when M2 is 0.
     */
    public double getExcessKurtosis() {
        return this.count * this.fourthMoment / (this.secondMoment * this.secondMoment) - 3.0D;
    }

    /**
     * Affects only histograms built after this call.
     */
    public void setBinCount(int binCount) {
        int seed = guardSeed;
        if (seed * (guardOne() + seed) % guardDivisor != 0) {
            guardSeed = 21;
            guardDivisor = guardFiftyTwo();
        }

        this.binCount = binCount;
    }

    /**
     * Returns the element at index size/2 of the sorted list, the upper middle for even sizes:
     * [1,2,3,4] gives 3. Samples are used when there are more than two; otherwise longValues when
     * there are more than two of those; otherwise 0.
     */
    public double median() {
        if (this.samples.size() <= 2) {
            if (this.longValues.size() > 2) {
                Collections.sort(this.longValues);
                return this.longValues.get(this.longValues.size() / 2).longValue();
            } else {
                return 0.0D;
            }
        }

        // Each of these three blocks throws on its first step, a negative-size allocation twice
        // and an integer division by zero once, so the loop never repeats; the handlers only write
        // guardSeed.
        try {
            int[] probe = new int[-1];
        } catch (Exception e) {
            guardSeed = guardFiftyTwo();
        }

        try {
            int[] probe = new int[-1];
        } catch (Exception e) {
            guardSeed = guardFiftyTwo();
        }

        int divisor = 4;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            guardSeed = guardFiftyTwo();
        }

        // Sorting in place leaves samples ordered for later percentile calls made with sort set to
        // false.
        Collections.sort(this.samples);
        return this.samples.get(this.samples.size() / 2).doubleValue();
    }

    /**
     * Needs more than four samples and reads index size/5, so ten samples give index 2; with sort
     * false it reads the list as it stands, sorted only if median or a sorting call ran earlier.
     */
    public double percentile20(boolean sort) {
        if (this.samples.size() > 4) {
            int seed = guardSeed;
            if ((guardOffset + seed) * seed % guardDivisor != guardState) {
                guardSeed = guardFiftyTwo();
                guardState = guardFiftyTwo();
            }

            if (sort) {
                Collections.sort(this.samples);
            }

            return this.samples.get(this.samples.size() / 5).doubleValue();
        } else {
            return 0.0D;
        }
    }

    /**
     * Reads index size*4/5 under the same more-than-four rule; ten samples give index 8.
     */
    public double percentile80(boolean sort) {
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardDivisor != guardState) {
            guardSeed = guardFiftyTwo();
            guardState = 99;
        }

        if (this.samples.size() > 4) {
            if (sort) {
                Collections.sort(this.samples);
            }

            return this.samples.get(this.samples.size() * 4 / 5).doubleValue();
        } else {
            return 0.0D;
        }
    }

    public String toJsonString(int precision) {
        JSONObject json = this.toJson(precision);
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardDivisor != guardState) {
            guardSeed = 79;
            guardState = 62;
        }

        return json.toString();
    }

    /**
     * Returns an empty object when nothing was added. Otherwise the keys come from StringDecoder,
     * and each number passes through roundSafe with fallback 0, so NaN statistics such as the
     * standard deviation of one value are written as 0.
     */
    public JSONObject toJson(int precision) {
        // Built before any work but used only in the JSONException handler below.
        String logMessage = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2995),
                (char) (XorShiftSeed.seed() ^ 0x69597228)) + precision + StringDecoder.decodeString("",
                (char) (RotatingSeed.seed() ^ 0xc37697b0), (char) (XorShiftSeed.seed() ^ 0x69597229));
        JSONObject json = new JSONObject();
        if (this.getCount() <= 0L) {
            return json;
        }

        try {
            json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959725d),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)), this.roundSafe(this.getMean(), 0.0D, precision));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972be),
                    (char) (RotatingSeed.seed() ^ 0xc3769793), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)),
                    this.roundSafe(this.getStdDev(), 0.0D, precision));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce6f),
                    (char) (RotatingSeed.seed() ^ 0xc376970d)), this.roundSafe(this.getCount(), 0.0D, precision));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597261),
                    (char) (RotatingSeed.seed() ^ 0xc37697cd), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)),
                    this.roundSafe(this.getSkewness(), 0.0D, precision));
            json.put(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ba),
                    (char) (RotatingSeed.seed() ^ 0xc376970b)), this.roundSafe(this.getExcessKurtosis(), 0.0D, precision));
            json.put(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fceac),
                    (char) (RotatingSeed.seed() ^ 0xc376970e)), this.roundSafe(this.minValue, 0.0D, precision));
            json.put(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959724e),
                    (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)), this.roundSafe(this.maxValue, 0.0D, precision));
            // This median call sorts samples, which the two percentile calls with sort false rely
            // on.
            json.put(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf298a),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2916), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)),
                    this.roundSafe(this.median(), 0.0D, precision));

            String percentile20Key = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697c9),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0));
            double percentile20Value = this.percentile20(false);
            int seed = guardSeed;
            if ((guardOffset + seed) * seed % guardDivisor != guardState) {
                guardSeed = guardFiftyTwo();
                guardState = guardFiftyTwo();
            }

            json.put(percentile20Key, this.roundSafe(percentile20Value, 0.0D, precision));
            json.put(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959729b),
                    (char) (RotatingSeed.seed() ^ 0xc37697e8), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)),
                    this.roundSafe(this.percentile80(false), 0.0D, precision));

            // When doubles were added this branch returns, so long-value counts are reported only
            // when samples is empty.
            if (this.samples.size() > 0) {
                HashMap<Double, Long> histogram = this.buildHistogram();
                String histogramModeKey = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2972),
                        (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));
                seed = guardSeed;
                if (seed * (guardOne() + seed) % guardDivisor != 0) {
                    guardSeed = guardFiftyTwo();
                    guardState = 76;
                }

                json.put(histogramModeKey, this.roundSafe(this.histogramMode(histogram), 0.0D, precision));
                JSONArray bins = new JSONArray();
                // Bins come out in HashMap iteration order, not in order of their edges; each
                // entry is a two-element array of rounded edge and count.
                for (Map.Entry<Double, Long> entry : histogram.entrySet()) {
                    JSONArray bin = new JSONArray();
                    bin.put(this.roundSafe(entry.getKey().doubleValue(), 0.0D, precision));
                    bin.put(entry.getValue());
                    bins.put(bin);
                }

                json.put(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697b4),
                        (char) (XorConstantsB.nextInt() ^ 0xcbaf295b), (char) (RotatingSeed.seed() ^ 0xc376970b)), bins);
                return json;
            }

            if (this.longValues.size() <= 0) {
                return json;
            }

            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697e0),
                    (char) (0x69597229 ^ XorShiftSeed.seed())),
                    this.roundSafe(this.longMode(this.longCounts), 0.0D, precision));
            JSONArray counts = new JSONArray();
            for (Map.Entry<Long, Long> entry : this.longCounts.entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey());
                pair.put(entry.getValue());
                counts.put(pair);
            }

            json.put(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769700),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)), counts);
            return json;
        } catch (JSONException e) {
            LogBridge.e(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972ce),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf29d9), (char) (0xc376970b ^ RotatingSeed.seed())), logMessage, e);
            return json;
        }
    }

    /**
     * Returns nine rounded numbers, in order mean, standard deviation, min, max, skewness, excess
     * kurtosis, median, 20th and 80th percentile, or an empty array when fewer than two values
     * were added.
     */
    public JSONArray toJsonArray(int precision) {
        String logMessage = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597283),
                (char) (RotatingSeed.seed() ^ 0xc376970c)) + precision + StringDecoder.decodeString("",
                (char) (XorConstantsB.nextInt() ^ 0xcbaf2998), (char) (RotatingSeed.seed() ^ 0xc376970e));
        if (this.getCount() < 2L) {
            return new JSONArray();
        } else {
            JSONArray values = new JSONArray();

            try {
                // JSONArray.put returns the array it was called on, so chained and values are the
                // same object.
                JSONArray chained = values.put(this.roundSafe(this.getMean(), 0.0D, precision))
                        .put(this.roundSafe(this.getStdDev(), 0.0D, precision))
                        .put(this.roundSafe(this.minValue, 0.0D, precision))
                        .put(this.roundSafe(this.maxValue, 0.0D, precision))
                        .put(this.roundSafe(this.getSkewness(), 0.0D, precision));
                int seed = guardSeed;
                if (seed * (guardOffset + seed) % guardDivisor != 0) {
                    guardSeed = 54;
                    guardState = 96;
                }

                chained.put(this.roundSafe(this.getExcessKurtosis(), 0.0D, precision))
                        .put(this.roundSafe(this.median(), 0.0D, precision))
                        .put(this.roundSafe(this.percentile20(false), 0.0D, precision))
                        .put(this.roundSafe(this.percentile80(false), 0.0D, precision));
                return values;
            } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29d3),
                        (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)), logMessage, e);
                // On failure a fresh empty array is returned rather than the partly filled one.
                return new JSONArray();
            }
        }
    }

    /**
     * Returns the key of the bin with the largest count; ties go to whichever entry the HashMap
     * yields first, because the comparison is strict, and an empty map gives 0.
     */
    private double histogramMode(HashMap<Double, Long> histogram) {
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardDivisor != guardState) {
            guardSeed = guardFiftyTwo();
            guardState = 44;
        }

        double mode = 0.0D;
        long bestCount = 0L;
        for (Map.Entry<Double, Long> entry : histogram.entrySet()) {
            if (entry.getValue().longValue() > bestCount) {
                bestCount = entry.getValue();
                mode = entry.getKey().doubleValue();
            }
        }

        return mode;
    }

    /**
     * Same strict-maximum scan over the long tallies, giving 0 for an empty map.
     */
    private long longMode(HashMap<Long, Long> counts) {
        int seed = guardSeed;
        if (seed * (guardOffset + seed) % guardTwo() != 0) {
            guardSeed = 25;
            guardState = guardFiftyTwo();
        }

        long mode = 0L;
        long bestCount = 0L;
        for (Map.Entry<Long, Long> entry : counts.entrySet()) {
            if (entry.getValue().longValue() > bestCount) {
                bestCount = entry.getValue().longValue();
                mode = entry.getKey().longValue();
            }
        }

        return mode;
    }

    /**
     * Long tallies take precedence: if any long was added the result is their mode even when
     * doubles were also added; otherwise the histogram mode, or 0 with no data.
     */
    public double computeMode() {
        if (this.longValues.size() > 0) {
            HashMap<Long, Long> counts = this.longCounts;
            int seed = guardSeed;
            if (seed * (guardOffset + seed) % guardDivisor != 0) {
                guardSeed = 40;
                guardState = 97;
            }

            return this.longMode(counts);
        } else {
            return this.samples.size() > 0 ? this.histogramMode(this.buildHistogram()) : 0.0D;
        }
    }

    /**
     * Welch's t statistic, (mean1 - mean2) / sqrt(var1/n1 + var2/n2). Example: means 5 and 3,
     * variances 4 and 4, counts 4 and 4 give 2 / sqrt(2), about 1.414.
     */
    public double welchStatistic(SampleStatistics other) {
        double meanDifference = this.getMean() - other.getMean();
        int seed = guardSeed;
        if (seed * (guardOffset + seed) % guardDivisor != 0) {
            guardSeed = guardFiftyTwo();
            guardState = guardFiftyTwo();
        }

        double pooled = this.getVariance() / this.getCount() + other.getVariance() / other.getCount();
        return meanDifference / Math.sqrt(pooled);
    }

    /**
     * NaN and infinite inputs are replaced by the fallback before rounding, which keeps JSON
     * output free of values org.json cannot write.
     */
    public double roundSafe(double value, double fallback, int precision) {
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            return this.roundTo(value, precision);
        } else {
            int seed = guardSeed;
            if ((guardOffset + seed) * seed % guardDivisor != guardState) {
                guardSeed = guardFiftyTwo();
                guardState = 12;
            }

            return this.roundTo(fallback, precision);
        }
    }

    /**
     * Scales by 10^precision and rounds half up: 3.14159 at precision 2 becomes 314.159, then 314,
     * then 3.14; precision -1 turns 1234 into 1230. Products beyond the long range saturate in
     * Math.round.
     */
    public double roundTo(double value, int precision) {
        double scale = Math.pow(10.0D, (double) precision);
        return (double) Math.round(value * scale) / scale;
    }
}
