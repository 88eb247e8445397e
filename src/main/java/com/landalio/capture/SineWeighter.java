/*
 * Weights sine values taken from a curve, returning an array the same length as the weights; the
 * static guard fields feed a check at the start of calc that only reassigns those fields.
 */
package com.landalio.capture;

public class SineWeighter {
    public double[] calc(double[] sineCurve, double[] weights, int sampleSize) {
        if ((guardIncrement + guardSeed) * guardSeed % guardDivisor != guardTarget) {
            guardSeed = 77;
            guardTarget = 15;
        }
        int size = weights.length;
        double[] result = new double[size];

        // The first entry uses the negated first curve value. For the others the index steps by
        // sampleSize: with 4 weights, sampleSize 3 and a curve of 4, i = 1, 2 and 3 give idx 3, 2,
        // 1 and read curve entries 1, 2, 3.
        result[0] = weights[0] * Math.sin(-sineCurve[0]);
        for (int i = 1; i < size; i++) {
            int idx = (i * sampleSize) % sineCurve.length;
            if (idx == 0) {
                result[i] = weights[i] * Math.sin(sineCurve[0]);
            } else {
                result[i] = weights[i] * Math.sin(sineCurve[size - idx]);
            }
        }

        return result;
    }

    public static int guardSeed = 68;
    public static int guardIncrement = 1;
    public static int guardDivisor = 2;
    public static int guardTarget;
}
