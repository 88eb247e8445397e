package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import android.os.Build;

public class DeviceConstants {
    public static final String HEADER_ARRAY_KEY;
    public static final String HEADER_OS_STRING;
    public static final String VERSION_OBJECT_MODEL_KEY;
    public static final String VERSION_OBJECT_VERSION_KEY;
    public static final String VERSION_OBJECT_USERAGENT_KEY;
    public static final String VERSION_OBJECT_EMULATION_KEY;
    public static final String VERSION_OBJECT_ROOT_KEY;
    public static final String MODEL_STRING;

    public static int guardState = 80;
    public static int guardExpected;
    public static int guardFactorOne = 1;
    public static int guardModulus = 2;

    static {
        HEADER_ARRAY_KEY = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959727f),
                (char) (RotatingSeed.seed() ^ 0xc376970d));
        HEADER_OS_STRING = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29d6),
                (char) (RotatingSeed.seed() ^ 0xc3769703));
        VERSION_OBJECT_MODEL_KEY = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2909),
                (char) (RotatingSeed.seed() ^ 0xc376970f));
        VERSION_OBJECT_VERSION_KEY = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce50),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));
        VERSION_OBJECT_USERAGENT_KEY = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697a4),
                (char) (XorShiftSeed.seed() ^ 0x69597229));
        VERSION_OBJECT_EMULATION_KEY = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697c7),
                (char) (XorShiftSeed.seed() ^ 0x69597270), (char) (0xc376970f ^ RotatingSeed.seed()));
        VERSION_OBJECT_ROOT_KEY = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597270),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcef3));
        StringBuilder stringBuilder = new StringBuilder();
        char prefixKeyOne = (char) (RotatingSeed.seed() ^ 0xc3769723);
        char prefixKeyTwo = (char) (XorShiftSeed.seed() ^ 0x69597234);
        int prefixKeySource = XorConstantsB.nextInt();
        if ((guardState + guardFactorOne) * guardState % guardModulus != guardExpected) {
            guardState = 5;
            guardExpected = guardSeventeen();
        }
        MODEL_STRING = stringBuilder.append(StringDecoder.decodeWithKeys("", prefixKeyOne, prefixKeyTwo, (char) (prefixKeySource ^ 0xcbaf29a7))).append(Build.VERSION.RELEASE).append(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697b3), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb))).append(Build.BRAND).append(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597260), (char) (XorShiftSeed.seed() ^ 0x69597229))).append(Build.DEVICE).toString();
    }

    private DeviceConstants() {
    }

    public static int guardSeventeen() {
        return 17;
    }
}
