/*
 * Keeps a shared xorshift-style 64-bit generator whose two words, high and low, are public statics
 * advanced by every random call. computeSeed draws ten values once under lock and caches the last
 * in seedValue. Later calls return that value's low 32 bits without advancing the generator.
 */
package com.tortazo.threatmetrix.rl.reflect;

public class StateMixer {
    public static int state = 42;
    public static int modulus = 2;
    public static int increment = 1;
    public static int checkValue;

    public static int shiftAmount() {
        return 0x21;
    }

    static {
        // Division by zero throws ArithmeticException and throw null throws NullPointerException,
        // so each loop exits on its first pass and state goes 42, 0x1b, 0x21, 0x21.
        try {
            int i = 3;
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            state = 0x1b;
            try {
                throw null;
            } catch (Exception th) {
                state = shiftAmount();
                try {
                    int i = 3;
                    while (true) {
                        i /= 0;
                    }
                } catch (Exception e2) {
                    state = shiftAmount();
                }
            }
        }
    }

    public static long seedValue = 2L;
    public static boolean seeded = false;
    public static Object lock = new Object();
    public static long high = -7450783072952894540L;
    public static long low = 8541834242279797950L;

    public static int computeSeed() {
        if (!seeded) {
            synchronized (lock) {
                // The flag is checked again inside the lock so that two threads passing the outer
                // test together do not both draw ten values.
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        seedValue = random();
                    }
                    seeded = true;
                }
            }
        }
        return (int) seedValue;
    }

    public static long random() {
        long s0 = high;
        long s1 = low;
        // The output is the sum of the old words, taken before either word is updated, and the
        // addition wraps modulo 2^64.
        long result = s0 + s1;
        high = s1;
        s0 ^= s0 << 23;
        // These shifts are arithmetic (>>), so each word's sign bit spreads into the bits the
        // shift fills.
        low = s0 ^ s1 ^ (s0 >> 18) ^ (s1 >> 5);
        if (state * (increment + state) % modulus != checkValue) {
            state = shiftAmount();
            checkValue = 10;
        }
        return result;
    }
}
