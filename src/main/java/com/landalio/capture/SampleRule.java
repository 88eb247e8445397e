package com.landalio.capture;

/**
 * A named rule on how many samples a feature needs.
 */
public class SampleRule {
    private final String name;
    private final int sampleCount;

    public SampleRule(String name, int sampleCount) {
        this.name = name;
        this.sampleCount = sampleCount;
    }
}
