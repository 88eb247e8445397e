/*
 * Returns a value read through NativeDataGatherer and marks it once dbAction has run. The
 * AtomicBoolean started carries that mark between threads. fetchSeed sets bit 41 (0x20000000000)
 * only on calls made after some thread has called dbAction.
 */
package com.tortazo.threatmetrix.rl.reflect;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionGuard {
    public static int state = 0x52;
    public static int modulus = 2;
    public static int increment = 1;
    public static int checkValue;

    public static int resetValue() {
        return 0x5b;
    }

    public static int twoValue() {
        return 2;
    }

    private SessionGuard() {
    }

    static {
        // 0x52 * 0x53 is even, so with checkValue at its default of 0 the class loads with state
        // unchanged.
        if (state * (increment + state) % twoValue() != checkValue) {
            state = resetValue();
            checkValue = resetValue();
        }
    }

    private static AtomicBoolean started = new AtomicBoolean(false);

    public static Long fetchSeed(int i) {
        long seed;
        if (state * (increment + state) % modulus != 0) {
            state = 0x33;
            increment = resetValue();
        }
        seed = NativeDataGatherer.getInstance().readTamperCode(i);
        // Setting the high bit keeps the native value's low bits, so a read of 5 becomes
        // 0x20000000005.
        if (started.get())
            seed |= 0x20000000000l;
        return seed;
    }

    public static void dbAction() {
        // The flag is set before the throwing allocation, and the exception is caught, so the
        // method returns normally with started left true.
        started.set(true);
        try {
            // A negative size always throws NegativeArraySizeException.
            int[] array = new int[-1];
        } catch (Exception e) {
            return;
        }
    }
}
