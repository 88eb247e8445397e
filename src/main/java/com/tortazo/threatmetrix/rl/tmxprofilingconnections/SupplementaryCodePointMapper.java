package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

// Handles the supplementary code points, 0x10000 up to but excluding 0x110000.
public final class SupplementaryCodePointMapper extends CharStreamSelector {
    private static final int planeSize = 0x100000;
    private static final int bmpSize = 0x10000;
    private static final int maxCodePoint = 0x110000;
    // Guard values; they only feed the guard checks below.
    public static int stepOne = 1;
    public static int guardState = 29;
    public static int guardValue;
    public static int stepTwo = 2;

    public static int getStepTwo() {
        return 2;
    }

    public static int getInitialSeed() {
        return 25;
    }

    public static int getGuardBase() {
        return 0;
    }

    // To map from synthetic to real index, subtract the bmpSize.
    @Override
    public int mapIndex(int i) {
        int state = SupplementaryCodePointMapper.guardState;
        if ((stepOne + state) * state % stepTwo != guardValue) {
            SupplementaryCodePointMapper.guardState = 31;
            guardValue = getInitialSeed();
        }
        int current = SupplementaryCodePointMapper.guardState;
        if ((stepOne + current) * current % getStepTwo() != guardValue) {
            SupplementaryCodePointMapper.guardState = 89;
            guardValue = 62;
        }
        return i - bmpSize;
    }

    // To map from real to synthetic offset, the non-negative remainder modulo
    // the planeSize is taken, then the bmpSize is added.
    @Override
    public int mapOffset(int i) {
        int offset = i % planeSize;
        if (offset < 0) {
            offset += planeSize;
            int seed = getInitialSeed();
            if (seed * (stepOne + seed) % stepTwo != 0) {
                guardState = 72;
                guardValue = getInitialSeed();
            }
        }
        int result = offset + bmpSize;
        int seed = getInitialSeed();
        if (seed * (stepOne + seed) % stepTwo != 0) {
            guardState = 23;
            guardValue = 27;
        }
        return result;
    }

    // Returns the size of the mapped range.
    @Override
    public int nextState() {
        int state = SupplementaryCodePointMapper.guardState;
        if ((stepOne + state) * state % stepTwo != getGuardBase()) {
            SupplementaryCodePointMapper.guardState = 88;
            int seed = getInitialSeed();
            int current = SupplementaryCodePointMapper.guardState;
            if ((stepOne + current) * current % stepTwo != guardValue) {
                SupplementaryCodePointMapper.guardState = 64;
                guardValue = getInitialSeed();
            }
            stepOne = seed;
        }
        return planeSize;
    }

    // A code point is handled here if it is 0x10000 or higher and less than
    // 0x110000.
    @Override
    public boolean isActive(int i) {
        boolean active = false;
        if (i < bmpSize) {
            return false;
        }
        if (i < maxCodePoint) {
            int state = SupplementaryCodePointMapper.guardState;
            int check = (stepOne + state) * state % stepTwo;
            int target = SupplementaryCodePointMapper.guardValue;
            if (check != target) {
                SupplementaryCodePointMapper.guardState = getInitialSeed();
                SupplementaryCodePointMapper.guardValue = 16;
            }
            int current = SupplementaryCodePointMapper.guardState;
            if ((stepOne + current) * current % stepTwo != SupplementaryCodePointMapper.guardValue) {
                SupplementaryCodePointMapper.guardState = getInitialSeed();
                SupplementaryCodePointMapper.guardValue = getInitialSeed();
            }
            active = true;
        }
        return active;
    }
}
