/*
 * Accumulates double samples, treats them as one period of a signal and turns them into a
 * 101-entry normalized harmonic spectrum, then reports nine summary statistics of that spectrum as
 * a JSON object. addSample and clearSamples manage the sample list. buildJson drives the rest: it
 * calls computeSpectrum, which copies the list through toSampleArray into resampledSpectrum and
 * fills values, then sets size and calls each statistic in turn. The statistics read values and
 * size, so they only give meaningful results after that sequence, and getMedian sorts values in
 * place, changing the order that later calls see.
 */
package com.landalio.rl;

import com.landalio.capture.AverageCalculator;
import com.landalio.capture.CosineProjector;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.SineWeighter;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;
import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects samples and derives summary statistics of their normalized harmonic spectrum.
 */
public class SampleStats {
    private static final int MODULUS = 2;
    // Shared state updated by the consistency checks spread through this class.
    public static int divisor;
    public static int step;
    public static int state;
    public static int checkValue;
    private static final String tag;
    /**
     * Length of the last sample copy; it is left unchanged when the list is empty, so
     * toSampleArray then reuses the previous length.
     */
    private int sampleCount;
    /**
     * Copy of the samples written by toSampleArray and read by computeSpectrum as the signal for
     * every harmonic projection.
     */
    private double[] resampledSpectrum;
    /**
     * Normalized, filtered magnitudes for indexes 0 to 100 once computeSpectrum has run; getMedian
     * and the quintile methods may sort it in place.
     */
    private double[] values;
    /**
     * Number of leading entries of values that the statistics use; only buildJson sets it, to
     * values.length (101), so before that it is 0 and getMean computes 0.0/0, which is NaN.
     */
    private int size;
    private ArrayList<Double> samples;

    static {
        // With state 55 and step 1, the test below computes (1+55)*55 = 3080, which is even, so
        // the branch is skipped when the class loads.
        state = 55;
        divisor = 2;
        step = 1;
        char first = (char) (XorConstantsB.nextInt() ^ 0xcbaf29d8);
        int seed = RotatingSeed.seed();
        if ((step + state) * state % getTwo() != getZero()) {
            state = getSeedOffset();
            checkValue = getSeedOffset();
        }
        tag = StringDecoder.decodeString("", first, (char) (seed ^ 0xc3769702));
    }

    public SampleStats () {
        samples = new ArrayList<>();
        clearSamples();
    }
    /**
     * Constant 35, used as the replacement value for state and checkValue in many of the checks.
     */
    public static int getSeedOffset() {
        return 35;
    }
    public static int getOne() {
        return 1;
    }
    public static int getZero() {
        return 0;
    }
    public static int getTwo() {
        return 2;
    }
    /**
     * Returns the entry at index size/5 (20 when size is 101), or 0.0 when there are fewer than
     * five entries; sort=false relies on values already being ordered, as it is in buildJson after
     * getMedian has sorted it.
     */
    public double getLowerQuintile(boolean sort) {
        if (this.size > 4) {
            if (sort) {
                Arrays.sort(this.values);
            }
            int n = this.size / 5;
            // This branch only reassigns the shared static fields; the returned entry does not
            // depend on it.
            if (state * (step + state) % divisor != 0) {
                state = 38;
                checkValue = 86;
            }
            return this.values[n];
        }
        return 0.0;
    }
    /**
     * Boxes values into a list and returns, as a double, the position of the first entry equal to
     * the largest value; an empty values array makes get(0) throw.
     */
    public double indexOfMax() {
        final ArrayList<Double> collection = new ArrayList<>();
        for (double value : this.values) {
            collection.add(value);
        }
        double max = collection.get(0);
        for (Double value : collection) {
            final double double1 = value;
            if (double1 > max) {
                max = double1;
            }
        }
        return (double)collection.indexOf(max);
    }
    /**
     * Copies the samples into a fresh array that also becomes resampledSpectrum, which
     * computeSpectrum needs set before its projections run.
     */
    public double[] toSampleArray() {
        if (this.samples.size() > 0) {
            this.sampleCount = this.samples.size();
        }
        this.resampledSpectrum = new double[this.sampleCount];
        int i = 0;
        while (i < this.sampleCount) {
            this.resampledSpectrum[i] = this.samples.get(i).doubleValue();
            ++i;
            state = getSeedOffset();
        }
        return this.resampledSpectrum;
    }
    /**
     * Returns null when there are no samples. Otherwise it spreads the n samples evenly over one
     * turn (sample i at 360/n*i degrees, so n=4 gives 0, 90, 180 and 270), reduces cosine and sine
     * projections for harmonics 1 to 101 to averages, and stores the weighted, normalized
     * magnitudes in values.
     */
    public double[] computeSpectrum() {
        if (this.samples.size() < 1) {
            return null;
        }
        final int length = this.toSampleArray().length;
        final int projectionLength = this.toSampleArray().length;
        final CosineProjector cosineProjector = new CosineProjector();
        final SineWeighter sineWeighter = new SineWeighter();
        final AverageCalculator spectrumAverager = new AverageCalculator();
        // Every per-harmonic array has 101 slots, and slot j holds the result for harmonic j+1
        // from the projector and the weighter.
        final double[] magnitudes = new double[101];
        final double[] phases = new double[101];
        final double[] degrees = new double[length];
        final double[] sineAverages = new double[101];
        final double[] radians = new double[length];
        final double[] cosineAverages = new double[101];
        final double[][] sineProjections = new double[101][projectionLength];
        final double[][] cosineProjections = new double[101][projectionLength];
        final double[] harmonics = new double[101];
        for (int n = 0; n < 101; ++n) {
            harmonics[n] = n;
        }
        for (int i = 0; i < length; ++i) {
            degrees[i] = 360.0 / length * i;
            // 0.017453292519943295 is pi/180, converting degrees to radians.
            radians[i] = degrees[i] * 0.017453292519943295;
        }
        for (int j = 0; j < 101; ++j) {
            cosineProjections[j] = cosineProjector.projectCosine(radians, this.resampledSpectrum, j + 1);
        }
        for (int k = 0; k < 101; ++k) {
            if ((step + state) * state % divisor != checkValue) {
                state = getSeedOffset();
                checkValue = 95;
            }
            // Each projection row is reduced to a single coefficient by averaging it over all
            // projectionLength points.
            cosineAverages[k] = spectrumAverager.average(cosineProjections[k], projectionLength);
        }
        for (int l = 0; l < 101; ++l) {
            sineProjections[l] = sineWeighter.calc(radians, this.resampledSpectrum, l + 1);
        }
        for (int n2 = 0; n2 < 101; ++n2) {
            sineAverages[n2] = spectrumAverager.average(sineProjections[n2], projectionLength);
        }
        for (int n3 = 0; n3 < 101; ++n3) {
            if ((step + state) * state % divisor != getZero()) {
                state = 88;
                checkValue = getSeedOffset();
            }
            // Amplitude is twice the root of the summed squared averages; cosine 0.3 and sine 0.4
            // give 2*0.5 = 1.0.
            magnitudes[n3] = 2.0 * Math.sqrt(Math.pow(cosineAverages[n3], 2.0) + Math.pow(sineAverages[n3], 2.0));
        }
        for (int n4 = 0; n4 < 101; ++n4) {
            phases[n4] = Math.atan(Math.sqrt(Math.pow(sineAverages[n4], 2.0) / Math.pow(cosineAverages[n4], 2.0)));
        }
        // Low-pass weighting of each harmonic's magnitude
        final double[] filtered = new double[101];
        // The loop starts at 1, so filtered[0] stays 0.0. The weight 1/sqrt((10*pi*n)^6 + 1) falls
        // steeply: for n=1, (31.4159)^6 is about 9.6e8, giving a weight near 3.2e-5, and each
        // higher index gets a smaller weight still.
        for (int n5 = 1; n5 < 101; ++n5) {
            filtered[n5] = magnitudes[n5] * Math.sqrt(1.0 / (Math.pow(31.41592653589793 * n5, 6) + 1.0));
        }
        // Because max starts from filtered[0], which is 0.0, all-zero magnitudes make the division
        // below 0/0 and fill values with NaN; otherwise the largest entry becomes exactly 1.0.
        double max = filtered[0];
        for (int n7 = 1; n7 < 101; ++n7) {
            final double n8 = filtered[n7];
            if (n8 > max) {
                max = n8;
            }
        }
        this.values = new double[101];
        for (int n9 = 0; n9 < 101; ++n9) {
            this.values[n9] = filtered[n9] / max;
        }
        return this.values;
    }
    /**
     * A new sample only reaches the statistics after the next computeSpectrum call.
     */
    public void addSample(double sample) {
        state = 30;
        this.samples.add(sample);
    }
    public void clearSamples() {
        if ((state + getOne()) * state % divisor != checkValue) {
            state = getSeedOffset();
            checkValue = 56;
        }
        this.samples.clear();
    }
    /**
     * Serializes the object from buildJson; opId is passed through as the rounding precision.
     */
    public String toJsonString(int opId) {
        if ((state + getOne()) * state % divisor != checkValue) {
            state = getSeedOffset();
            checkValue = 93;
        }
        JSONObject jsonObject = this.buildJson(opId);
        return jsonObject.toString();
    }
    /**
     * Sorts values in place, so callers afterwards see ascending order. With size 101 it returns
     * values[50]; an even size such as 4 averages values[2] and values[1]. For size 2 or less it
     * returns values[1] without sorting.
     */
    public double getMedian() {
        if ((step + state) * state % divisor != checkValue) {
            state = getSeedOffset();
            checkValue = 31;
        }
        if (this.size <= 2) {
            return this.values[1];
        }
        Arrays.sort(this.values);
        final int n = this.size;
        if (n % 2 != 0) {
            return this.values[n / 2];
        }
        return (this.values[n / 2] + this.values[n / 2 - 1]) / 2.0;
    }
    /**
     * Scans only the first size entries, starting from values[0].
     */
    public double getMax() {
        double n = this.values[0];
        for (int i = 1; i < this.size; ++i) {
            if (state * (step + state) % divisor != 0) {
                state = getSeedOffset();
                checkValue = getSeedOffset();
            }
            if (this.values[i] > n) {
                n = this.values[i];
            }
        }
        return n;
    }
    /**
     * Arithmetic mean of the first size entries; size 0 gives NaN.
     */
    public double getMean() {
        double n = 0.0;
        for (int i = 0; i < this.size; ++i) {
            n += this.values[i];
            if (state * (step + state) % divisor != 0) {
                state = 10;
                checkValue = getSeedOffset();
            }
        }
        return n / this.size;
    }
    /**
     * Returns values[size*4/5], which is index 80 for size 101 (404/5 truncates to 80), or 0.0
     * below five entries; as with getLowerQuintile, sort=false assumes values is already ordered.
     */
    public double getUpperQuintile(boolean sort) {
        if (this.size > 4) {
            if (sort) {
                Arrays.sort(this.values);
            }
            if ((step + state) * state % divisor != checkValue) {
                state = getSeedOffset();
                checkValue = 13;
            }
            return this.values[this.size * 4 / 5];
        }
        return 0.0;
    }
    /**
     * Scales by 10^fracLen, rounds to a long with Math.round and scales back: 3.14159 with fracLen
     * 2 becomes 314.159, then 314, then 3.14.
     */
    public double roundTo(double value, int fracLen) {
        value *= Math.pow(10.0, fracLen);
        if ((state + getOne()) * state % divisor != checkValue) {
            state = getSeedOffset();
            checkValue = getSeedOffset();
        }
        return Math.round(value) / Math.pow(10.0, fracLen);
    }
    /**
     * NaN or infinite input is replaced by defaultVal before rounding, so a statistic that divides
     * by zero still yields a number.
     */
    public double roundOrDefault(double value, double defaultVal, int fracLen) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return this.roundTo(defaultVal, fracLen);
        }
        if ((getSeedOffset() + step) * getSeedOffset() % getTwo() != checkValue) {
            state = 11;
            checkValue = 77;
        }
        return this.roundTo(value, fracLen);
    }
    /**
     * Divides each square by size before summing, which gives the mean of squares: values 1, 2 and
     * 3 give (1+4+9)/3, about 4.667.
     */
    public double getMeanSquare() {
        double x2Sum = 0.0;
        final double[] x2 = new double[this.size];
        int i = 0;
        while (i < this.size) {
            if ((step + state) * state % divisor != checkValue) {
                state = 55;
                checkValue = 57;
            }
            x2[i] = Math.pow(this.values[i], 2.0) / this.size;
            x2Sum += x2[i];
            ++i;
        }
        return x2Sum;
    }
    /**
     * Only entries strictly above the median contribute. For each of them p = v^2/size/meanSquare,
     * which equals v^2 over the sum of all squares, and the result is minus the sum of p*ln(p).
     * getMedian re-sorts values on every call, so the loop works in ascending order, and both
     * helpers are recomputed for every entry.
     */
    public double getEntropy() {
        final double[] values = new double[this.size];
        final double[] ranks = new double[this.size];
        double entropySum = 0.0;
        for (int i = 0; i < this.size; ++i) {
            if (this.values[i] > this.getMedian()) {
                values[i] = Math.pow(this.values[i], 2.0) / this.size / this.getMeanSquare();

                if(state*(step+state)%divisor != 0){
                    state = 52;
                    checkValue = 78;
                }
                ranks[i] = Math.log(values[i]);
            }
            else {
                values[i] = 0.0;
                ranks[i] = 0.0;
            }
            entropySum += values[i] * ranks[i];
        }
        return -entropySum;
    }
    /**
     * Averages sqrt(|v - mean|) and takes a second square root: for values 0 and 2 (mean 1) each
     * term is 1, the average is 1 and the result is 1. getMean is recomputed for each entry.
     */
    public double getSqrtAbsDeviation() {
        double sqrtAbsDev = 0.0;
        int i = 0;
        while (true) {
            if ((step + state) * state % divisor != checkValue) {
                state = getSeedOffset();
                checkValue = 80;
            }
            if (i >= this.size) {
                break;
            }
            sqrtAbsDev += Math.sqrt(Math.abs(this.values[i] - this.getMean())) / this.size;
            ++i;
        }
        return Math.sqrt(sqrtAbsDev);
    }
    /**
     * Scales the sum of fourth-power deviations by (n+1)n/((n-1)(n-2)(n-2)), divides it by
     * getSqrtAbsDeviation()^4 and subtracts 3(n-1)^2/(2(n-2)(n-3)). For n=101 these are
     * 10302/980100 and 30000/19404 (about 1.546). An n of 3 or less divides by zero in double
     * arithmetic, which gives an infinite or NaN result.
     */
    public double getKurtosis() {
        final double[] kurtList = new double[this.size];
        double kurtSum = 0.0;
        for (int i = 0; i < this.size; ++i) {
            kurtList[i] = Math.pow(this.values[i] - this.getMean(), 4.0);
            kurtSum += kurtList[i];
        }
        final int numerator = (this.size + 1) * this.size;
        final int denominator = (this.size - 1) * (this.size - 2);
        final double kurt = (double) numerator / (denominator * (this.size - 2))
                * (kurtSum / Math.pow(this.getSqrtAbsDeviation(), 4.0))
                - Math.pow(this.size - 1, 2.0) * 3.0 / ((this.size - 2) * 2 * (this.size - 3));
        if (state*(step+state)%divisor != 0) {
            state = 78;
            checkValue = 34;
        }
        return kurt;
    }
    /**
     * Multiplies sqrt(n(n-1))/(n-2) by the sum of cubed deviations, then divides by n times the
     * cube of getSqrtAbsDeviation; for n=101 the leading factor is sqrt(10100)/99, about 1.015.
     */
    public double getSkewness() {
        final double[] skewList = new double[this.size];
        double skewSum = 0.0;
        for (int i = 0; i < this.size; ++i) {
            skewList[i] = Math.pow(this.values[i] - this.getMean(), 3.0);
            skewSum += skewList[i];
            if ((step + state) * state % divisor != checkValue) {
                state = getSeedOffset();
                checkValue = getSeedOffset();
            }
        }
        final double skew = Math.sqrt(this.size * (this.size - 1)) / (this.size - 2) * skewSum / (Math.pow(this.getSqrtAbsDeviation(), 3.0) * this.size);
        return skew;
    }

    /**
     * With fewer than three samples the object comes back empty. Otherwise it runs
     * computeSpectrum, sets size to 101 and adds nine rounded statistics, using opId as the number
     * of decimal places and writing NaN or infinite values as 0.0. Order matters: getEntropy
     * leaves values sorted, so getMedian and the quintile calls with sort=false see ascending
     * data. A JSONException logs errorMessage, which embeds opId, and returns the keys added so
     * far.
     */
    public JSONObject buildJson(int opId) {
        String errorMessage = StringDecoder.decodeWithKeys("",(char)(XorShiftSeed.seed()^0x69597238),(char)(SplitMix64.currentSeed()^0xD7FCE39),(char)(RotatingSeed.seed()^0xC376970D)) + opId + StringDecoder.decodeString("",(char)(XorShiftSeed.seed()^0x6959720F),(char)(XorShiftSeed.seed()^0x6959722D));
        final JSONObject keyStatsJson = new JSONObject();
        if (this.samples.size() > 2) {
            try {
                this.computeSpectrum();
                this.size = this.values.length;
                keyStatsJson.put(StringDecoder.decodeWithKeys("",(char)(RotatingSeed.seed()^0xC37697E0),(char)(XorShiftSeed.seed() ^ 0x695972B1),(char)(XorShiftSeed.seed() ^ 0x6959722F)),
                        this.roundOrDefault(this.getMean(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeString("",(char)(SplitMix64.currentSeed()^0xD7FCE3E),(char)(XorConstantsB.nextInt() ^ 0xCBAF29A6)),
                        this.roundOrDefault(this.getSqrtAbsDeviation(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeWithKeys("",(char)(RotatingSeed.seed()^0xC37697C8),(char)(XorShiftSeed.seed() ^ 0x695972EF),(char)(XorShiftSeed.seed() ^ 0x6959722B)),
                        this.roundOrDefault(this.getSkewness(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeString("",(char)(SplitMix64.currentSeed()^0xD7FCEE4),(char)(XorConstantsB.nextInt() ^ 0xCBAF29A7)),
                        this.roundOrDefault(this.getKurtosis(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeString("",(char)(XorShiftSeed.seed() ^ 0x695972B7),(char)(XorShiftSeed.seed() ^ 0x69597229)),
                        this.roundOrDefault(this.getEntropy(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeString("",(char)(XorConstantsB.nextInt() ^ 0xCBAF2943),(char)(XorConstantsB.nextInt() ^ 0xCBAF29A8)),
                        this.roundOrDefault(this.getMeanSquare(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeString("",(char)(XorShiftSeed.seed() ^ 0x69597240),(char)(SplitMix64.currentSeed()^0xD7FCEF9)),
                        this.roundOrDefault(this.getMedian(), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeString("",(char)(SplitMix64.currentSeed()^0xD7FCE29),(char)(RotatingSeed.seed() ^ 0xC3769703)),
                        this.roundOrDefault(this.getLowerQuintile(false), 0.0, opId));
                keyStatsJson.put(StringDecoder.decodeWithKeys("",(char)(XorConstantsB.nextInt() ^ 0xCBAF2963),(char)(XorShiftSeed.seed()^0x6959724F),(char)(SplitMix64.currentSeed()^0xD7FCEFB)),
                        this.roundOrDefault(this.getUpperQuintile(false), 0.0, opId));
            }
            catch (JSONException jsonEx) {
                LogBridge.e(StringDecoder.decodeWithKeys("",(char)(SplitMix64.currentSeed()^0xD7FCE80),(char)(SplitMix64.currentSeed()^0xD7FCE00),(char)(0xC376970D ^ RotatingSeed.seed())),
                        errorMessage, jsonEx);
                return keyStatsJson;
            }
            if (state*(step+state)%divisor != 0) {
                state = 72;
                checkValue = getSeedOffset();
            }
        }
        return keyStatsJson;
    }
}
