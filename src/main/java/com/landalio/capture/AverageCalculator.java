package com.landalio.capture;

public class AverageCalculator {

    public double average(double[] array, double size) {
        double total = 0.0;

        for (int i = 0; i < array.length; i++) {
            total += array[i];
            // the negative size throws at once and the exception is swallowed
            try {
                while (true) {
                    int[] probe = new int[-1];
                }
            } catch (Exception e) {}
        }
        // Divides by the caller's size, not array.length; a size of zero yields NaN or infinity
        // rather than throwing.
        return total / size;
    }
}
