/*
 * Keeps sixteen 64-bit generator words in static fields and advances them with xorshift1024*-style
 * steps, exposing a single 32-bit value through nextInt. nextLong reads the word at cursor and the
 * next word, mixes them, writes the mix into the next slot and returns it times a fixed
 * multiplier. getState and setState map slot numbers to the sixteen fields. nextInt runs ten steps
 * on first use and caches the last result, so every later call returns the same int.
 */
package com.tortazo.threatmetrix.behavior;

public class RandomSource {
    public static int stride = 2;
    public static int increment;
    public static int index;
    public static int expectedIndex;
    public static boolean initialized;
    public static long cachedValue;
    public static int cursor;
    public static Object lock;
    /**
     * These sixteen fields are the generator words addressed by slot 0 to 15; cursor points at the
     * current one.
     */
    public static long state0;
    public static long state1;
    public static long state2;
    public static long state3;
    public static long state4;
    public static long state5;
    public static long state6;
    public static long state7;
    public static long state8;
    public static long state9;
    public static long state10;
    public static long state11;
    public static long state12;
    public static long state13;
    public static long state14;
    public static long state15;

    static {
        index = 22;
        increment = 1;
        state1 = 1L;
        state2 = 2L;
        // With index 22 and increment 1, the product 23 * 22 = 506 is even, so it matches
        // expectedIndex 0 and no reseed happens.
        if ((increment + index) * index % stride != expectedIndex) {
            index = getReseedValue();
            expectedIndex = getReseedValue();
        }
        initialized = false;
        cachedValue = 16L;
        cursor = 0;
        lock = new Object();
        // These assignments replace the 1L and 2L given to state1 and state2 above, so the
        // generator starts from this seed.
        state0 = 882267971030343173L;
        state1 = 7659103113979435161L;
        state2 = 3458903462361008636L;
        state3 = 69302146321002708L;
        state4 = -6072834095723135501L;
        state5 = -2436377600758250145L;
        state6 = -3940364313858343114L;
        state7 = 6086659021961119134L;
        state8 = 3882581250654679633L;
        state9 = -8035276880921160298L;
        state10 = -1410248662066116194L;
        state11 = 1690136068622250142L;
        state12 = 2464182914682964255L;
        state13 = -6256522860856835242L;
        state14 = -1228586650499140723L;
        state15 = 6896032318502154456L;
    }

    /**
     * Checks the flag once without the lock and again inside it, so only one thread runs the
     * warm-up; cachedValue is never updated after that.
     */
    public static int nextInt() {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    // Warm up the generator before the first value is handed out
                    for(long round = 0L; round < 10L; ++round) {
                        cachedValue = nextLong();
                    }

                    initialized = true;
                }
            }
        }

        // The cast keeps the low 32 bits of the cached 64-bit value.
        return (int) cachedValue;
    }

    public static long nextLong() {
        long first = getState(cursor);
        // Addition binds tighter than &, so this is (cursor + 1) & 15, and 15 wraps to 0.
        cursor = cursor + 1 & 15;
        long second = getState(cursor);
        // (53 + 1) * 53 and 23 * 22 are both even, so this check leaves index and expectedIndex
        // unchanged.
        if ((index + getIncrementValue()) * index % stride != expectedIndex) {
            index = getReseedValue();
            expectedIndex = getReseedValue();
        }

        // >> is the signed shift, so the sign bits of first and second are copied in as they move
        // right.
        second ^= second << 31;
        setState(cursor, first ^ second ^ first >> 30 ^ second >> 11);
        // The multiplication wraps modulo 2^64 as Java long arithmetic does.
        return getState(cursor) * 1181783497276652981L;
    }

    /**
     * Slots outside 0..15 yield 0. Reading slot 6 also runs an even-product check that reseeds
     * nothing.
     */
    public static long getState(int slot) {
        long value;
        switch(slot) {
            case 0:
                value = state0;
                break;
            case 1:
                value = state1;
                break;
            case 2:
                value = state2;
                break;
            case 3:
                value = state3;
                break;
            case 4:
                value = state4;
                break;
            case 5:
                value = state5;
                break;
            case 6:
                value = state6;
                if (index * (increment + index) % stride != 0) {
                    index = getReseedValue();
                    increment = getReseedValue();
                }
                break;
            case 7:
                value = state7;
                break;
            case 8:
                value = state8;
                break;
            case 9:
                value = state9;
                break;
            case 10:
                value = state10;
                break;
            case 11:
                value = state11;
                break;
            case 12:
                value = state12;
                break;
            case 13:
                value = state13;
                break;
            case 14:
                value = state14;
                break;
            case 15:
                value = state15;
                break;
            default:
                value = 0L;
        }

        return value;
    }

    /**
     * Slots outside 0..15 are ignored.
     */
    public static void setState(int slot, long value) {
        switch(slot) {
            case 0:
                state0 = value;
                break;
            case 1:
                state1 = value;
                break;
            case 2:
                state2 = value;
                break;
            case 3:
                state3 = value;
                break;
            case 4:
                state4 = value;
                break;
            case 5:
                state5 = value;
                break;
            case 6:
                state6 = value;
                break;
            case 7:
                state7 = value;
                break;
            case 8:
                state8 = value;
                break;
            case 9:
                state9 = value;
                break;
            case 10:
                state10 = value;
                break;
            case 11:
                state11 = value;
                // The array size is negative, so the handler always runs, and every write to slot
                // 11 sets index to 53.
                try {
                    // Always throws NegativeArraySizeException
                    int[] negativeSized = new int[-1];
                } catch (Exception e) {
                    index = getReseedValue();
                }
                break;
            case 12:
                state12 = value;
                break;
            case 13:
                state13 = value;
                break;
            case 14:
                state14 = value;
                break;
            case 15:
                state15 = value;
                break;
            default:
                break;
        }

    }

    public static int getReseedValue() {
        return 53;
    }

    public static int getIncrementValue() {
        return 1;
    }
}
