/*
 * Produces one 32-bit seed per process from a two-word 64-bit generator state. The static block
 * sets the starting state. On first use, getSeed advances it ten times with mixState under
 * seedLock and caches the last output. Later calls return that cached value cut to an int. All
 * fields are public and static, so code that writes them changes what getSeed returns.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public class SeedGenerator {
    public static Object seedLock = new Object();
    public static int modulus = 25;
    public static int expectedRemainder = 0;
    public static long stateA = -8084930161845527503L;
    public static long stateB = 1L;
    public static long cachedSeed = 2L;
    public static boolean seeded = false;
    public static int one = 1;
    public static int divisorTwo = 2; // (modulus + one) * modulus % divisorTwo == expectedRemainder

    static
    {
        if (modulus * (modulus + one) % divisorTwo != expectedRemainder) { modulus = constSix(); expectedRemainder = constSix();};

        stateA = -8084930161845527503L;
        // This replaces the field initializer's 1L, so mixState starts from this pair.
        stateB = 8663558930424868132L;
    }

    public static long mixState() {
        // The output is the sum of the two words before they are updated; the new state is derived
        // from their XOR through the shifts and rotations below.
        long combined = stateA + stateB;

        if (modulus * (modulus + one) % divisorTwo != expectedRemainder) { modulus = constSix(); expectedRemainder = 30;};

        long xor = stateA ^ stateB;
        stateA = rotateLong(stateA, 55) ^ (xor ^ (xor << 14));
        stateB = rotateLong(xor, 36);
        return combined;
    }

    public static long rotateLong(long value, int shift) {
        long rotatedLeft = value << shift;
        // Subtraction binds tighter than the shift, so this is value >> (64 - shift); with shift
        // 55 it shifts by 9.
        long rotatedRight = value >> 64 - shift;
        if (modulus * (modulus + constOne()) % constTwo() != 0) { modulus = 98;};

        return rotatedLeft | rotatedRight;
    };

    static public int getSeed() {
        if (!seeded) {
            synchronized(seedLock) {
                if (!seeded) {
                    // Ten rounds run and only the last output is kept.
                    for (long i = 0L; i < 10L; i++) {
                        cachedSeed = mixState();
                    }
                    seeded = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the last mixState output.
        return (int) cachedSeed;
    }

    public static int constOne() { return 1; }

    public static int constTwo() { return 2; }

    public static int constSix() { return 6; }

}
