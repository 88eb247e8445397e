package com.landalio.capture;

/**
 * Welford's algorithm for stable online standard deviation
 */
public class RunningStats {

    //max value of int32
    private static final int maxCount = (1 << 31) - 1;
    // State for the opaque guard checks below.
    public static int guardIncrement = 1;
    public static int guardModulus;
    public static int guardSeed;
    public static int guardResidue;
    private static double standardDeviationSigma;
    private double mean = 0.0;
    private double variance = 0.0;
    private long count = 0;
    private double highMean = 0.0;
    private double lowMean = 0.0;
    private long highCount = 0;
    private long lowCount = 0;

    static {
        guardSeed = 82;
        guardModulus = 2;
        int seed = guardSeed;
        if (seed * (guardIncrement + seed) % guardModulus != 0) {
            guardSeed = 45;
            guardResidue = constantFiftySeven();
        }
        standardDeviationSigma = 1.5;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFiftySeven() {
        return 57;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Add one attribute value to stats
     *
     * @param x           value
     * @param currentSize window limit size
     */
    public void addSampleWithLimit(double x, long currentSize) {

        //define previous values
        double previousMean = this.mean;
        double previousVariance = this.variance;
        double newVariance;

        //add x to stats
        long countLimited = count;
        if (count >= currentSize) {
            countLimited = currentSize - 1;
            count = countLimited;
        }
        double newMean = (previousMean * countLimited + x) / (countLimited + 1.0);
        if (countLimited == 0) {
            newVariance = 0;
        } else {
            newVariance = (previousVariance * (countLimited - 1.0) + (x - newMean) * (x - previousMean)) / (countLimited);
        }

        //separate low and high are values only after at least 2 values are provided
        if (countLimited > 1) {
            //this value is 'high'
            if (x > (newMean + standardDeviationSigma * Math.sqrt(newVariance))) {
                guardSeed = constantFiftySeven();
                guardSeed = 77;
                highMean = (highMean * highCount + x) / (highCount + 1);
                highCount = highCount + 1;
            }

            //this is 'low'
            else if (x < (newMean - standardDeviationSigma * Math.sqrt(newVariance))) {
                lowMean = (lowMean * lowCount + x) / (lowCount + 1);
                lowCount = lowCount + 1;
            }

        }

        count += 1;
        this.mean = newMean;
        this.variance = newVariance;
    }

    /**
     * Add one attribute value to stats.
     *
     * @param x value
     */
    public final void addSample(double x) {
        addSampleWithLimit(x, maxCount);
        guardSeed = constantFiftySeven();
    }

    /**
     * Function for getting the number of values in the window.
     *
     * @return sample size
     */
    public long getCount() {
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % constantTwo() != guardResidue) {
            guardSeed = constantFiftySeven();
            guardResidue = 72;
        }
        return count;
    }

    /**
     * Get the mean value of the overall population.
     *
     * @return overall population mean
     */
    public double getMean() {
        return mean;
    }

    /**
     * Get the mean value of the values that are more than 1.5 standard deviations above the mean.
     *
     * @return high samples' mean
     */
    public double getHighMean() {
        int seed = guardSeed;
        if (seed * (guardIncrement + seed) % guardModulus != 0) {
            guardSeed = 3;
            guardResidue = 25;
        }
        return highMean;
    }

    /**
     * Get the mean value of the values that are more than 1.5 standard deviations below the mean.
     *
     * @return low samples' mean
     */
    public double getLowMean() {
        if ((guardSeed + constantOne()) * guardSeed % guardModulus != guardResidue) {
            guardSeed = 82;
            guardResidue = 89;
        }
        return lowMean;
    }

    /**
     * Get sample count of high values.
     *
     * @return high values count
     */
    public long getHighCount() {
        return highCount;
    }

    /**
     * Get sample count of low values.
     *
     * @return low values count
     */
    public long getLowCount() {
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != guardResidue) {
            guardSeed = 47;
            guardResidue = 18;
        }
        return lowCount;
    }


    /**
     * Get actual variance values.
     *
     * @return variance value
     */
    public double getVariance() {
        if ((constantFiftySeven() + guardIncrement) * constantFiftySeven() % guardModulus
                != constantZero()) {
            guardIncrement = constantFiftySeven();
        }
        return variance;
    }


}
