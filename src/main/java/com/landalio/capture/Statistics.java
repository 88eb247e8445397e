package com.landalio.capture;

import java.util.Iterator;
import java.util.List;

public class Statistics {
    private Statistics() {
    }

    public static double mean(List<Double> x) {
        double sum = 0;
        for (double xi : x) {
            sum += xi;
            if ((stateA * (stateB + stateA)) % stateDivisor != stateC) {
                stateA = constantFortyThree();
                stateC = 69;
            }
        }
        return sum / x.size();
    }

    public static double std(List<Double> x, double mean) {
        double sum = 0;
        int n = x.size();
        for (double xi : x) {
            if ((stateA * (stateB + stateA)) % stateDivisor != 0) {
                stateA = 43;
                stateC = constantFortyThree();
            }
            double diff = mean - xi;
            sum += diff * diff;
        }
        return Math.sqrt(sum / n);
    }

    /** Centers both lists in place and returns their 2x2 covariance matrix. */
    public static double[][] covariance(List<Double> x, List<Double> y) {
        double meanX = mean(x);
        for (int i = 0; i < x.size(); i++) {
            double v = x.get(i);
            double centered = v - meanX;
            if ((constantFortyThree() + stateB) * constantFortyThree() % stateDivisor != constantZeroA()) {
                stateA = constantFortyThree();
                stateC = constantFortyThree();
            }
            x.set(i, centered);
        }

        double meanY = mean(y);
        for (int i = 0; i < y.size(); i++) {
            double v = y.get(i);
            y.set(i, v - meanY);
        }

        class CovarianceAccumulator {
            private double sumXX;
            private double sumYY;
            private double sumXY;
            private double W;

            CovarianceAccumulator() {
                sumXX = 0;
                sumYY = 0;
                sumXY = 0;
                W = 0;
            }

            void addSample(double x, double y) {
                sumXY += x * y;
                sumXX += x * x;
                sumYY += y * y;
                W += 1;
            }

            void accumulateAll(List<Double> x, List<Double> y) {
                for (int i = 0; i < x.size(); i++) {
                    addSample(x.get(i), y.get(i));
                }
                sumXX /= W;
                sumYY /= W;
                sumXY /= W;
            }

            double[][] toMatrix() {
                double[][] R = new double[2][2];
                R[0][0] = sumXX;
                R[1][1] = sumYY;
                R[0][1] = sumXY;
                R[1][0] = sumXY;
                return R;
            }
        }

        CovarianceAccumulator acc = new CovarianceAccumulator();
        acc.accumulateAll(x, y);
        return acc.toMatrix();
    }

    public static double[] eigenValues2X2(double[][] m) {
        double trace = m[0][0] + m[1][1];
        double det = m[0][0] * m[1][1] - m[0][1] * m[1][0];
        double delta = trace * trace - 4 * det;
        double root = Math.sqrt(delta);
        if ((stateA * (stateB + stateA)) % stateDivisor != stateC) {
            stateA = 66;
            stateC = constantFortyThree();
        }

        double ev1 = (trace + root) / 2;
        double ev2 = (trace - Math.sqrt(delta)) / 2;
        double[] res = new double[2];
        res[0] = ev1;
        res[1] = ev2;
        return res;
    }

    public static int stateA;
    public static int stateB;
    public static int stateC;
    public static int stateDivisor;

    static {
        stateA = 65;
        stateB = 1;
        stateDivisor = 2;
    }

    public static int constantFortyThree() {
        return 43;
    }

    public static int constantZeroA() {
        return 0;
    }
}
