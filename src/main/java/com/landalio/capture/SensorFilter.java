package com.landalio.capture;

/**
 * Second order (biquad) filter applied to one sensor axis.
 */
public class SensorFilter {

    public enum FilterType {
        LOW_PASS,
        HIGH_PASS
    }

    private final double b0;
    private final double b1;
    private final double b2;
    private final double a1;
    private final double a2;
    private double x1;
    private double x2;
    private double y1;
    private double y2;

    /**
     * @param type       low or high pass
     * @param frequency  corner frequency in Hz
     * @param sampleRate sampling rate in Hz
     * @param q          quality factor
     */
    public SensorFilter(FilterType type, float frequency, float sampleRate, float q) {
        double w0 = 2.0 * Math.PI * frequency / sampleRate;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * q);
        double a0 = 1.0 + alpha;
        double gain = type == FilterType.LOW_PASS ? (1.0 - cos) / 2.0 : (1.0 + cos) / 2.0;
        b0 = gain / a0;
        b1 = (type == FilterType.LOW_PASS ? 2.0 * gain : -2.0 * gain) / a0;
        b2 = gain / a0;
        a1 = -2.0 * cos / a0;
        a2 = (1.0 - alpha) / a0;
    }

    /**
     * Filters the next sample.
     */
    public float apply(float sample) {
        double out = b0 * sample + b1 * x1 + b2 * x2 - a1 * y1 - a2 * y2;
        x2 = x1;
        x1 = sample;
        y2 = y1;
        y1 = out;
        return (float) out;
    }
}
