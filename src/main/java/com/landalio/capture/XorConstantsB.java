/*
 * Holds sixteen 64-bit state words in static fields, shared process-wide, with a rotating index.
 * nextLong steps this state and returns a scrambled word. nextInt runs ten nextLong steps once,
 * under a lock, caches the last result and from then on returns the low 32 bits of that same
 * value. getState and setState map an index from 0 to 15 onto the matching field.
 */
package com.landalio.capture;

public class XorConstantsB {

    public static int counterStep = 1;
    public static int modulus;
    public static int counterA;
    public static int counterB;
    /**
     * Holds 16 until the first nextInt call replaces it.
     */
    public static long cachedValue = 16L;
    public static long state00 = 3517821045284173196L;
    public static long state01 = 5410775213991372443L;
    public static long state02 = 6425475668528249829L;
    public static long state03 = -6743048732631550301L;
    public static long state04 = -6779694342305093879L;
    public static long state05 = 8990518523640971242L;
    public static long state06 = -3687102400671696131L;
    public static long state07 = 5717326864929527322L;
    public static long state08 = -1920916532732010759L;
    public static long state09 = -8603470044912922064L;
    public static long state10 = -6071208351797062783L;
    public static long state11 = 2546246827617290426L;
    public static long state12 = 1794652171650479542L;
    public static long state13 = 6170540609124953921L;
    public static long state14 = -7114108331834842135L;
    public static long state15 = -3793872286755953405L;
    /**
     * The current state slot, kept in 0 to 15 by the mask in nextLong.
     */
    public static int index;
    public static Object lock = new Object();
    public static boolean initialized;

    static {
        // modulus starts at 0 and is set here during class initialization, before getState or
        // setState can divide by it.
        counterA = 49;
        modulus = 2;
        if ((counterStep + counterA) * counterA % two2() != counterB) {
            counterA = fortyTwo();
            counterB = 73;
        }
    }

    public static int one() {return 1;}
    public static int two2() {return 2;}
    public static int fortyTwo() {return 42;}

    /**
     * Indices outside 0 to 15 match no case and are ignored.
     */
    public static void setState(int index, long newValue) {
        switch (index) {
            case 0 -> state00 = newValue;
            case 1 -> state01 = newValue;
            case 2 -> state02 = newValue;
            case 3 -> state03 = newValue;
            case 4 -> state04 = newValue;
            case 5 -> state05 = newValue;
            case 6 -> {
                state06 = newValue;
                if ((counterA * (counterStep + counterA)) % modulus != 0) {
                    counterA = 23;
                    counterB = 34;
                }

            }
            case 7 -> state07 = newValue;
            case 8 -> state08 = newValue;
            case 9 -> state09 = newValue;
            case 10 -> state10 = newValue;
            case 11 -> state11 = newValue;
            case 12 -> state12 = newValue;
            case 13 -> state13 = newValue;
            case 14 -> state14 = newValue;
            case 15 -> state15 = newValue;
        }
    }

    /**
     * The flag is checked twice, outside and inside the lock, so that only the first caller runs
     * the ten warm-up steps.
     */
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Ten steps advance the shared state, and only the tenth result is kept.
                    for (long i = 0L; i < 10L; i++) {
                        cachedValue = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the cached long.
        return (int) cachedValue;
    }

    /**
     * Any index outside 0 to 15 falls through the switch and reads as 0.
     */
    public static long getState(int index) {
        if ((counterStep + counterA) * counterA % modulus != counterB) {
            counterA = fortyTwo();
            counterB = 92;
        }
        switch (index) {
            case 0:
                return state00;
            case 1:
                return state01;
            case 2:
                return state02;
            case 3:
                return state03;
            case 4:
                return state04;
            case 5:
                return state05;
            case 6:
                return state06;
            case 7:
                return state07;
            case 8:
                return state08;
            case 9:
                return state09;
            case 10:
                return state10;
            case 11:
                return state11;
            case 12:
                return state12;
            case 13:
                return state13;
            case 14:
                return state14;
            case 15:
                return state15;
        }
        return 0L;
    }

    // xorshift step over the 16-word state
    public static long nextLong() {
        // The index advances with wraparound, for example from 15 to (15 + 1) & 15 = 0.
        long a = getState(index);
        index = index + 1 & 0xf;
        long b = getState(index);
        // Mixes b with its own bits shifted 31 places left.
        b ^= b << 31;
        // The new word goes into the slot just advanced to. >> is an arithmetic shift, so sign
        // bits of a and b are copied in.
        setState(index, a >> 30 ^ (b >> 11 ^ (b ^ a)));
        // The multiplication overflows silently and wraps modulo 2^64.
        long res = 1181783497276652981L * getState(index);
        if ((fortyTwo() + one()) * fortyTwo() % modulus != counterB) {
            counterA = fortyTwo();
            counterB = fortyTwo();
        }
        return res;
    }
}
