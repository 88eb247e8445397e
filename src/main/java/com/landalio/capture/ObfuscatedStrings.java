package com.landalio.capture;

import com.landalio.rl.StringDecoder;

public final class ObfuscatedStrings {
    public static int modulus;
    public static final String constantString01;
    public static final String constantString02;
    public static final String constantString03;
    public static final String constantString04;
    public static final String constantString05;
    public static final String constantString06;
    public static final String constantString07;
    public static final String constantString08;
    public static final String constantString09;
    public static final String constantString10;
    public static final String constantString11;
    public static final String constantString12;
    public static final String constantString13;
    public static final String constantString14;
    public static final String constantString15;
    public static final String constantString16;
    public static final String constantString17;
    public static final String constantString18;
    public static final String constantString19;
    public static final String constantString20;
    public static final String constantString21;
    public static final String constantString22;
    public static final String constantString23;
    public static final String constantString24;
    public static final String constantString25;
    public static final String constantString26;
    public static final String constantString27;
    public static final String constantString28;
    public static final String constantString29;
    public static final String constantString30;
    public static final String constantString31;
    public static final String constantString32;
    public static final String constantString33;
    public static final String constantString34;
    public static int stepSize;
    public static int offsetBase;
    public static final String constantString35;

    static {
        offsetBase = 1;
        modulus = 2;
        stepSize = 75;
        // Each constant is decoded at class load from an encoded literal and key characters
        constantString01 = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769794),
                (char) (RotatingSeed.seed() ^ 0xc3769709), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
        constantString02 = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376979a),
                (char) (XorShiftSeed.seed() ^ 0x69597224));
        constantString03 = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697be),
                (char) (RotatingSeed.seed() ^ 0xc37697ca), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb));
        constantString04 = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce68),
                (char) (RotatingSeed.seed() ^ 0xc376978a), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa));
        constantString05 = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959725f),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf2928), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2));
        constantString06 = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597283),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce90), (char) (RotatingSeed.seed() ^ 0xc3769708));
        constantString07 = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597236),
                (char) (XorShiftSeed.seed() ^ 0x6959725c), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1));
        constantString08 = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597203),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce7b), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
        constantString09 = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697fa),
                (char) (XorShiftSeed.seed() ^ 0x6959722c));
        constantString10 = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972a7),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce30), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7));
        constantString11 = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce7c),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce03), (char) (0x6959722c ^ XorShiftSeed.seed()));
        constantString12 = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce2f),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3));
        constantString13 = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf290a),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29d4), (char) (XorShiftSeed.seed() ^ 0x6959722b));
        constantString14 = StringDecoder.decodeString("*", (char) (RotatingSeed.seed() ^ 0xc37697ec),
                (char) (RotatingSeed.seed() ^ 0xc3769708));
        constantString15 = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697ba),
                (char) (0xcbaf290a ^ XorConstantsB.nextInt()), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));
        constantString16 = StringDecoder.decodeString("2", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e3),
                (char) (XorShiftSeed.seed() ^ 0x6959722f));
        constantString17 = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29d0),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0));
        constantString18 = StringDecoder.decodeString("2", (char) (XorShiftSeed.seed() ^ 0x6959724c),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));
        constantString19 = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c2),
                (char) (RotatingSeed.seed() ^ 0xc376970e));
        constantString20 = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597226),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
        constantString21 = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf293c),
                (char) (RotatingSeed.seed() ^ 0xc376970d));
        constantString22 = StringDecoder.decodeString("_", (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcef2));
        constantString23 = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697b1),
                (char) (RotatingSeed.seed() ^ 0xc3769708));
        constantString24 = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2913),
                (char) (RotatingSeed.seed() ^ 0xc37697f0), (char) (RotatingSeed.seed() ^ 0xc376970b));
        constantString25 = StringDecoder.decodeString("2", (char) (RotatingSeed.seed() ^ 0xc3769751),
                (char) (XorShiftSeed.seed() ^ 0x69597225));
        constantString26 = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c0),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcef3));
        constantString27 = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769767),
                (char) (XorShiftSeed.seed() ^ 0x695972b7), (char) (0xc376970e ^ RotatingSeed.seed()));
        constantString28 = StringDecoder.decodeString(";", (char) (XorConstantsB.nextInt() ^ 0xcbaf2966),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4));
        constantString29 = StringDecoder.decodeWithKeys(" ", (char) (XorShiftSeed.seed() ^ 0x6959729e),
                (char) (XorShiftSeed.seed() ^ 0x6959728e), (char) (RotatingSeed.seed() ^ 0xc376970c));
        constantString30 = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697ad),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4));
        constantString31 = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597244),
                (char) (RotatingSeed.seed() ^ 0xc376970a));
        constantString32 = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597230),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf2906), (char) (XorShiftSeed.seed() ^ 0x6959722e));
        constantString33 = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ed),
                (char) (0xcbaf29a8 ^ XorConstantsB.nextInt()));
        constantString34 = StringDecoder.decodeWithKeys("|", (char) (XorConstantsB.nextInt() ^ 0xcbaf2997),
                (char) (RotatingSeed.seed() ^ 0xc376975a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));
        char key = (char) (SplitMix64.currentSeed() ^ 0xd7fcee8);
        int current = stepSize;
        if (current * (offsetBase + current) % constantTwo() != 0) {
            stepSize = constantTwentyTwo();
            offsetBase = constantTwentyTwo();
        }
        constantString35 = StringDecoder.decodeString("", key, (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));
    }

    private ObfuscatedStrings() {
    }

    public static int constantTwentyTwo() {
        return 22;
    }

    public static int constantTwo() {
        return 2;
    }
}
