/*
 * Keeps a 16-word generator state in the static fields slot0 to slot15, with a rotating index, and
 * derives one cached int from it. readSlot and writeSlot map an index to its field. advanceState
 * does a xorshift-style step that rewrites the next slot and returns that slot times a constant.
 * nextValue runs ten steps once, under a lock with a second check, and from then on returns the
 * same low 32 bits on every call.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public class ScrambleState {
    public static long slot0;
    public static long slot1;
    public static long slot2;
    public static long slot3;
    public static long slot4;
    public static long slot5;
    public static long slot6 = 1077805383899373942L;
    public static long slot7;
    public static long slot8;
    public static long slot9;
    public static long slot10;
    public static long slot11;
    public static long slot12;
    public static long slot13;
    public static long slot14;
    public static long slot15;
    /**
     * Always within 0..15, because advanceState masks it with & 15.
     */
    public static int stateIndex;
    /**
     * Holds 16 until the first nextValue call replaces it with the tenth advanceState result.
     */
    public static long cachedValue;
    public static boolean initialized;

    public static int guardValue = 93;
    public static int guardOne = 1;
    public static int guardModulus = 2;
    public static int guardRemainder;
    public static Object lock;

    static {
        slot14 = 14L;
        slot2 = 2822066729531304853L;
        slot10 = 10L;
        slot4 = -3103147844965346769L;
        slot12 = 12L;
        slot0 = -2633664123498179046L;
        slot8 = -8643589668696284704L;
        slot5 = 5236996409185765217L;
        slot13 = 13L;
        cachedValue = 16L;
        slot1 = 5064880534455364272L;
        slot9 = 2345977064871702290L;
        slot3 = -854749234872081713L;
        slot11 = 11L;
        slot15 = 15L;
        slot7 = 6390177178905107985L;
        lock = new Object();
        // Always throws, so the catch block below always runs
        try {
            throw null;
        } catch (Exception e) {
            // Slots 10 to 15 get new values here, so their small starting values 10 to 15 never
            // outlast class initialization.
            guardValue = 33;
            slot10 = -7477210678922285605L;
            slot11 = -2755574504156537262L;
            slot12 = 4675316920567074850L;
            slot13 = 5870293851353572334L;
            slot14 = -120134681945607342L;
            slot15 = 1916791866243028967L;
        }
    }

    public static int constantTen() {
        return 10;
    }

    /**
     * Any index outside 0..15 reads as 0; advanceState only passes masked indices.
     */
    public static long readSlot(int index) {
        switch (index) {
            case 0:
                return slot0;
            case 1:
                return slot1;
            case 2:
                return slot2;
            case 3:
                return slot3;
            case 4:
                return slot4;
            case 5:
                long value = slot5;
                if ((guardValue + constantOne()) * guardValue % guardModulus != guardRemainder) {
                    guardValue = 45;
                    guardRemainder = 13;
                }
                return value;
            case 6:
                return slot6;
            case 7:
                return slot7;
            case 8:
                return slot8;
            case 9:
                return slot9;
            case 10:
                return slot10;
            case 11:
                return slot11;
            case 12:
                return slot12;
            case 13:
                return slot13;
            case 14:
                return slot14;
            case 15:
                return slot15;
            default:
                return 0L;
        }
    }

    /**
     * Writes to an index outside 0..15 are ignored.
     */
    public static void writeSlot(int index, long value) {
        switch (index) {
            case 0:
                slot0 = value;
                break;
            case 1:
                slot1 = value;
                break;
            case 2:
                slot2 = value;
                break;
            case 3:
                slot3 = value;
                if ((guardOne + guardValue) * guardValue % guardModulus != guardRemainder) {
                    guardValue = constantTen();
                    guardRemainder = constantTen();
                }
                break;
            case 4:
                slot4 = value;
                break;
            case 5:
                slot5 = value;
                break;
            case 6:
                slot6 = value;
                break;
            case 7:
                slot7 = value;
                break;
            case 8:
                slot8 = value;
                break;
            case 9:
                slot9 = value;
                break;
            case 10:
                slot10 = value;
                break;
            case 11:
                slot11 = value;
                break;
            case 12:
                slot12 = value;
                break;
            case 13:
                slot13 = value;
                break;
            case 14:
                slot14 = value;
                break;
            case 15:
                slot15 = value;
                break;
            default:
                break;
        }
    }

    // One xorshift step over the 16-slot state, followed by a multiplicative scramble
    public static long advanceState() {
        long x = readSlot(stateIndex);
        // The index wraps from 15 back to 0.
        stateIndex = (stateIndex + 1) & 15;
        long last = readSlot(stateIndex);
        last ^= (last << 31);
        // prevIndex is the already advanced index, so the write replaces the slot that was just
        // read into last.
        int prevIndex = stateIndex;

        // The >> operator is arithmetic, so the sign bits of x and last are copied into the high
        // bits of the shifted terms.
        writeSlot(prevIndex, (x >> 30) ^ ((last >> 11) ^ (last ^ x)));
        if (guardValue * (constantOne() + guardValue) % guardModulus != 0) {
            guardValue = 20;
            guardRemainder = constantTen();
        }
        // Reads back the value just written; the product wraps modulo 2^64, and only the returned
        // value is multiplied, not the stored one.
        last = readSlot(stateIndex) * 1181783497276652981L;
        return last;
    }

    public static int constantOne() {
        return 1;
    }

    public static int nextValue() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Each step moves stateIndex by one, so from index 0 the ten steps rewrite
                    // slot1 through slot10 and leave stateIndex at 10.
                    for (long i = 0L; i < 10L; i++) {
                        cachedValue = advanceState();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits; later calls repeat that value and never advance the
        // state again.
        return (int) cachedValue;
    }
}
