package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import org.json.JSONArray;

public class TypingStats {
    public int[] getDeleteCounts() {
        int[] result = deleteCounts;
        if (guardSeed * (constantOne() + guardSeed) % guardDivisor != 0) {
            guardSeed = constantThirteen();
            guardExpected = constantThirteen();
        }
        return result;
    }
    public static int guardExpected;
    public static int guardOffset;
    public static int guardDivisor;
    public static int guardSeed;
    public static final int SLOT_20 = 20;
    public static final int SLOT_19 = 19;
    public static final int SLOT_18 = 18;
    public static final int SLOT_17 = 17;
    public static final int SLOT_16 = 16;
    public static final int SLOT_15 = 15;
    public static final int SLOT_14 = 14;
    public static final int SLOT_13 = 13;
    public static final int SLOT_12 = 12;
    public static final int SLOT_11 = 11;
    public static final int SLOT_10 = 10;
    public static final int SLOT_9 = 9;
    public static final int SLOT_8 = 8;
    public static final int SLOT_7 = 7;
    public static final int SLOT_6 = 6;
    public static final int SLOT_5 = 5;
    public static final int SLOT_4 = 4;
    public static final int SLOT_3 = 3;
    public static final int SLOT_2 = 2;
    public static final int SLOT_1 = 1;
    public static final int SLOT_0 = 0;
    public static int constantThirteen() {
        return 13;
    }
    public static int constantZero() {
        return 0;
    }
    public static int constantOne() {
        return 1;
    }
    private static final int[] SLOT_ORDER;
    private int[] pressCounts;
    private int[] deleteCounts;
    public int[] getPressCounts() {
        if ((constantThirteen() + guardOffset) * constantThirteen() % guardDivisor != guardExpected) {
            guardExpected = 38;
        }
        return pressCounts;
    }
    private String decodeLabel(int slot) {
        try {
            switch (slot) {
            case 0: {
                return StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcebe), (char) (XorConstantsB.nextInt() ^ 0xcbaf29af), (char) (RotatingSeed.seed() ^ 0xc376970d));
            }
            case 1: {
                return StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959720e), (char) (XorConstantsB.nextInt() ^ 0xcbaf292b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7));
            }
            case 2: {
                return StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959723a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));
            }
            case 3: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf292b), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa));
            }
            case 4: {
                return StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e8), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));
            }
            case 5: {
                return StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce7b), (char) (SplitMix64.currentSeed() ^ 0xd7fced0), (char) (RotatingSeed.seed() ^ 0xc376970a));
            }
            case 6: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ba), (char) (XorShiftSeed.seed() ^ 0x69597224));
            }
            case 7: {
                return StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ed), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));
            }
            case 8: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf294e), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd));
            }
            case 9: {
                return StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce39), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0));
            }
            case 10: {
                return StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597241), (char) (SplitMix64.currentSeed() ^ 0xd7fce84), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1));
            }
            case 11: {
                return StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29aa), (char) (XorConstantsB.nextInt() ^ 0xcbaf298a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1));
            }
            case 12: {
                return StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf294e), (char) (RotatingSeed.seed() ^ 0xc3769771), (char) (XorShiftSeed.seed() ^ 0x69597229));
            }
            case 13: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2913), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));
            }
            case 14: {
                int key = XorConstantsB.nextInt();
                key = key ^ 0xcbaf29e4;
                if (guardSeed * (guardOffset + guardSeed) % guardDivisor != 0) {
                    guardSeed = constantThirteen();
                    guardExpected = 66;
                }
                return StringDecoder.decodeWithKeys("", (char) key, (char) (SplitMix64.currentSeed() ^ 0xd7fce68), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7));
            }
            case 15: {
                return StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d9), (char) (XorShiftSeed.seed() ^ 0x6959722d));
            }
            case 16: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf290f), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
            }
            case 17: {
                return StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972b3), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));
            }
            case 18: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf294e), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));
            }
            case 19: {
                return StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29cc), (char) (RotatingSeed.seed() ^ 0xc376970e));
            }
            case 20: {
                return StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959723b), (char) (XorShiftSeed.seed() ^ 0x69597224));
            }
            }
        }
        finally {}
        return null;
    }
    // Returns [delete-count hits, press-count hits], each as slot indices or decoded labels.
    public JSONArray buildSummary(int threshold, boolean asIndices) {
        JSONArray deleteHits = new JSONArray();
        JSONArray pressHits = new JSONArray();
        int[] slots = SLOT_ORDER;
        int slotCount = slots.length;
        int index = 0;
        while (index < slotCount) {
            block18 : {
                int slot = slots[index];
                if (deleteCounts[slot] >= threshold) {
                    if (asIndices) {
                        deleteHits.put(slot);
                        break block18;
                    }
                } else if (pressCounts[slot] >= threshold) {
                    if (asIndices) {
                        pressHits.put(slot);
                        break block18;
                    }
                    pressHits.put((Object)this.decodeLabel(slot));
                    break block18;
                } else if (pressCounts[slot] + deleteCounts[slot] >= threshold) {
                    if (asIndices) {
                        pressHits.put(slot);
                        deleteHits.put(slot);
                        break block18;
                    }
                    pressHits.put((Object)this.decodeLabel(slot));
                } else {
                    break block18;
                }
                deleteHits.put((Object)this.decodeLabel(slot));
            }
            ++index;
        }
        JSONArray result = new JSONArray();
        result.put((Object)deleteHits);
        result.put((Object)pressHits);
        if ((guardSeed + constantOne()) * guardSeed % guardDivisor != constantZero()) {
            guardSeed = 16;
            guardExpected = constantThirteen();
        }
        return result;
    }
    static {
        guardDivisor = 2;
        guardOffset = 1;
        guardSeed = 42;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardDivisor != guardExpected) {
            guardSeed = 65;
            guardExpected = 63;
        }
        SLOT_ORDER = new int[]{SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5, SLOT_6, SLOT_7, SLOT_8, SLOT_9, SLOT_10, SLOT_11, SLOT_12, SLOT_13, SLOT_14, SLOT_15, SLOT_16, SLOT_17, SLOT_18, SLOT_19, SLOT_20};
    }
    public TypingStats() {
        this.pressCounts = new int[21];
        this.deleteCounts = new int[21];
        int index = 0;
        while (index < this.pressCounts.length) {
            this.pressCounts[index] = 0;
            ++index;
        }
        index = 0;
        while (index < this.deleteCounts.length) {
            this.deleteCounts[index] = 0;
            ++index;
        }
    }
}
