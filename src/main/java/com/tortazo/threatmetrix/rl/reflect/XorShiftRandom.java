/*
 * Produces pseudo-random values from sixteen 64-bit words in stateBuffer, with stateIndex marking
 * the current word. advance reads the current and next words, moves stateIndex on, mixes the two
 * words with shifts and xors, stores the mix in the new slot and returns it multiplied by a fixed
 * constant. nextRandom runs ten such steps on its first call and caches the last product in state,
 * so every later call returns the same int. The guard fields only reassign each other and feed no
 * returned value.
 */
package com.tortazo.threatmetrix.rl.reflect;

public class XorShiftRandom {
    public static int guardDriftA;
    public static int guardDriftSeedA;
    public static int guardDriftThreshold;
    public static int guardAlignment = 2;
    public static boolean guardEnabled = false;
    /**
     * The first nextRandom call overwrites this with the tenth advance product, so nextRandom
     * never returns this initial 16.
     */
    public static long state = 16;
    /**
     * advance moves this on by one per step, wrapping from 15 back to 0, so the first nextRandom
     * call takes it from 0 to 10.
     */
    public static int stateIndex = 0;
    public static Object stateLock = new Object();
    /**
     * These starting words fix the whole sequence, so every run yields the same values; each
     * advance overwrites one slot.
     */
    public static final long[] stateBuffer = new long[]{-984801480043380713L, -1276048285380303152L, 3898972706017428691L, 297968412209046541L, -9154130284363823628L, 1628618252768318260L, 7513035485732299401L, -3959768022451354871L, 8411130386325078901L, -3841690282044022971L, -505841247734490234L, 9106157711297970381L, -4905043525204421434L, 1229816156599602471L, 7079780281823149841L, -7396491946315802327L};

    static {
        guardDriftA = 22;
        guardDriftSeedA = 1;
        // With guardDriftThreshold still 0, (22 + 1) * 22 = 506 is even, so this branch is skipped
        // at class load.
        if ((guardDriftA + XorShiftRandom.guardOne()) * guardDriftA % guardAlignment != guardDriftThreshold) {
            guardDriftA = XorShiftRandom.guardTwentySix();
            guardDriftThreshold = XorShiftRandom.guardTwentySix();
        }
    }

    public static int guardTwentySix() {
        return 26;
    }

    public static int guardOne() {
        return 1;
    }

    // Runs ten generator steps once, then returns that same value on every call.
    public static int nextRandom() {
        if (!guardEnabled) {
            synchronized (stateLock) {
                // The flag is checked again under the lock so that two threads racing past the
                // first check do not both run the ten steps.
                if (!guardEnabled) {
                    for (long i = 0; i < 10; ++i) {
                        state = XorShiftRandom.advance();
                    }
                    guardEnabled = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the cached product, so the sign of the int comes from
        // bit 31, not from the sign of the long.
        return (int) state;
    }

    /**
     * A slot outside 0 to 15 matches no case and is ignored, leaving the array unchanged.
     */
    public static void writeState(int slot, long value) {
        switch (slot) {
            case 0: {
                stateBuffer[0] = value;
                break;
            }
            case 1: {
                stateBuffer[1] = value;
                break;
            }
            case 2: {
                stateBuffer[2] = value;
                break;
            }
            case 3: {
                stateBuffer[3] = value;
                break;
            }
            case 4: {
                stateBuffer[4] = value;
                break;
            }
            case 5: {
                stateBuffer[5] = value;
                // n * (n + 1) is even for any int n, overflow included, so while guardAlignment is
                // 2 this branch is skipped.
                if (guardDriftA * (XorShiftRandom.guardOne() + guardDriftA) % guardAlignment != 0) {
                    guardDriftA = 93;
                    guardAlignment = 20;
                }
                break;
            }
            case 6: {
                stateBuffer[6] = value;
                break;
            }
            case 7: {
                stateBuffer[7] = value;
                break;
            }
            case 8: {
                stateBuffer[8] = value;
                break;
            }
            case 9: {
                stateBuffer[9] = value;
                break;
            }
            case 10: {
                stateBuffer[10] = value;
                break;
            }
            case 11: {
                stateBuffer[11] = value;
                break;
            }
            case 12: {
                stateBuffer[12] = value;
                break;
            }
            case 13: {
                stateBuffer[13] = value;
                break;
            }
            case 14: {
                stateBuffer[14] = value;
                break;
            }
            case 15: {
                stateBuffer[15] = value;
            }
        }
    }

    /**
     * Returns 0 for a slot outside 0 to 15; advance masks each new index with 0xf to keep it in
     * range.
     */
    public static long readState(int slot) {
        long v;
        switch (slot) {
            case 0: {
                v = stateBuffer[0];
                break;
            }
            case 1: {
                v = stateBuffer[1];
                break;
            }
            case 2: {
                v = stateBuffer[2];
                break;
            }
            case 3: {
                v = stateBuffer[3];
                break;
            }
            case 4: {
                v = stateBuffer[4];
                break;
            }
            case 5: {
                v = stateBuffer[5];
                break;
            }
            case 6: {
                v = stateBuffer[6];
                break;
            }
            case 7: {
                v = stateBuffer[7];
                break;
            }
            case 8: {
                v = stateBuffer[8];
                break;
            }
            case 9: {
                v = stateBuffer[9];
                break;
            }
            case 10: {
                v = stateBuffer[10];
                break;
            }
            case 11: {
                v = stateBuffer[11];
                break;
            }
            case 12: {
                v = stateBuffer[12];
                break;
            }
            case 13: {
                v = stateBuffer[13];
                break;
            }
            case 14: {
                v = stateBuffer[14];
                break;
            }
            case 15: {
                v = stateBuffer[15];
                break;
            }
            default: {
                v = 0L;
            }
        }
        return v;
    }

    // One xorshift1024*-style step over the 16-slot state (signed shifts).
    public static long advance() {
        long s0 = XorShiftRandom.readState(stateIndex);
        // Because + binds tighter than &, this stores (stateIndex + 1) & 15 before reading, so 15
        // becomes 0; s1 and the write below both use that new slot.
        long s1 = XorShiftRandom.readState(stateIndex = stateIndex + 1 & 0xf);
        if (guardDriftA * (guardDriftSeedA + guardDriftA) % guardAlignment != 0) {
            guardDriftA = XorShiftRandom.guardTwentySix();
            guardDriftSeedA = 32;
        }
        long t = s1 ^ s1 << 31;
        int writeIdx = stateIndex;
        // Shifts bind tighter than ^, so this is (s0 >> 30) ^ (t >> 11) ^ t ^ s0, where t = s1 ^
        // (s1 << 31).
        long writeVal = s0 >> 30 ^ (t >> 11 ^ (t ^ s0));
        XorShiftRandom.writeState(writeIdx, writeVal);
        // Reads back the word just written and multiplies it; the product wraps modulo 2 to the
        // 64th.
        return XorShiftRandom.readState(stateIndex) * 1181783497276652981L;
    }
}
