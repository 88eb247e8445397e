package com.landalio.capture;

public class CosineProjector {

    // Scales each magnitude by the cosine of an angle chosen from index * step, counted back from the end
    public double[] projectCosine(double[] angles, double[] magnitudes, int step) {
        double[] projected = new double[magnitudes.length];
        projected[0] = magnitudes[0] * Math.cos(angles[0]);
        for (int i = 1; i < projected.length; i++) {
            int phase = i * step;
            if (phase % angles.length == 0)
                projected[i] = magnitudes[i] * Math.cos(angles[0]);
            else
                projected[i] = magnitudes[i] * Math.cos(angles[magnitudes.length - phase % angles.length]);
        }
        return projected;
    }

    public static int guardFactorB = 1;
    public static int guardModulusB = 92;
    public static int guardOffsetB = 2;
    public static int guardFive() {
        return 5;
    }
}
