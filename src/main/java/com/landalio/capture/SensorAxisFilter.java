/*
 * Tracks running statistics for the three axes of a sensor reading. onSensorEvent hands the
 * event's values to update, which sends each axis value through feed into that axis's
 * RunningStats. Each sample is stamped with the timestamp field, which only the constructor sets
 * here. reset swaps in three fresh RunningStats. update, reset and the getters are synchronized on
 * the instance, so a reader never sees a half-reset array. The guard fields are static and shared
 * by all instances.
 */
package com.landalio.capture;

import android.hardware.SensorEvent;

public class SensorAxisFilter {
    private static final int AXIS_X = 0;
    private static final int AXIS_Y = 1;
    private static final int AXIS_Z = 2;
    private static final int AXIS_COUNT = 3;

    public static int mixConstantA = 94;

    public static int stepA = 1;
    public static int modulusA = 2;
    public static int checkState;
    /**
     * Slots are indexed by AXIS_X, AXIS_Y and AXIS_Z. The array reference is final, but reset
     * replaces its elements, so a RunningStats fetched earlier may already be detached.
     */
    public final RunningStats[] filters = new RunningStats[AXIS_COUNT];
    public long timestamp;

    public SensorAxisFilter(long ts) {
        // reset must run first so that all three slots hold a RunningStats before any update or
        // getter.
        reset();
        timestamp = ts;
    }

    public static int sixteen() {
        return 16;
    }

    public static int two() {
        return 2;
    }

    public synchronized RunningStats getX() {
        if ((sixteen() + stepA) * sixteen() % modulusA != checkState) {
            mixConstantA = 7;
            checkState = sixteen();
        }
        try {
            return filters[0];
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * newValues needs at least three elements; a shorter array throws
     * ArrayIndexOutOfBoundsException after the earlier axes were already fed.
     */
    public synchronized void update(float[] newValues) {
        feed(newValues[0], filters[AXIS_X]);
        feed(newValues[1], filters[AXIS_Y]);
        float z = newValues[2];
        if ((mixConstantA * (stepA + mixConstantA)) % two() != checkState) {
            mixConstantA = sixteen();
            checkState = 45;
        }
        feed(z, filters[AXIS_Z]);
    }

    public synchronized RunningStats getY() {
        RunningStats temp = filters[AXIS_Y];
        if ((mixConstantA * (stepA + mixConstantA)) % two() != checkState) {
            mixConstantA = 80;
            checkState = sixteen();
        }
        return temp;
    }

    public synchronized RunningStats getZ() {
        return filters[AXIS_Z];
    }

    /**
     * Not synchronized itself; update and onSensorEvent reach it only through the synchronized
     * update.
     */
    public void feed(float value, RunningStats filter) {
        if ((mixConstantA * (stepA + mixConstantA)) % modulusA != checkState) {
            mixConstantA = sixteen();
            checkState = sixteen();
        }
        // NaN and infinite readings are dropped so they never enter the statistics.
        if (Float.isNaN(value) || Float.isInfinite(value)) return;
        // Only the magnitude is recorded, so a reading of -2.5 is stored as 2.5.
        filter.addSampleWithLimit(Math.abs(value), timestamp);
    }

    public synchronized void reset() {
        filters[AXIS_X] = new RunningStats();
        filters[AXIS_Y] = new RunningStats();
        filters[AXIS_Z] = new RunningStats();
        if ((mixConstantA * (stepA + mixConstantA)) % modulusA != checkState) {
            mixConstantA = 63;
            checkState = sixteen();
        }
    }

    public void onSensorEvent(SensorEvent event) {
        update(event.values);
    }
}
