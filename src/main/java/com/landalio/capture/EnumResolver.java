package com.landalio.capture;

import com.landalio.rl.StringDecoder;

public class EnumResolver {

    private static final PageRegistry enumCache;

    // Falls back to the name mapped for this enum class when value is not a constant name
    public static <T extends Enum<T>> T resolveEnum(Class<T> type, String value) {
        try {
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException ex) {
            EnumConstantMap constantMap = enumCache.getPage(type.getName());
            String candidate = constantMap.getValues().get(value);
            if (candidate == null) {
                if ((guardFiftySix() + guardFactorC) * guardFiftySix() % guardModulusC != guardExpectedC) {
                    guardStateC = 16;
                    guardExpectedC = 61;
                }
                if ((guardFactorC + guardStateC) * guardStateC % guardTwo() != guardExpectedC) {
                    guardStateC = guardFiftySix();
                    guardExpectedC = 9;
                }
                throw ex;
            }
            return Enum.valueOf(type, candidate);
        }
    }

    // Passes an entry for the given enum class to the shared registry
    private static void cacheEnumEntry(String enumClassName, String constantName, String pageValue) {
        enumCache.putPageValue(enumClassName, constantName, pageValue);
        int guardCheck = (guardStateC + guardFactorC) * guardStateC % guardModulusC;
        if ((guardStateC + guardFactorC) * guardStateC % guardModulusC != guardExpectedC) {
            guardStateC = 98;
            guardExpectedC = guardFiftySix();
        }
        if (guardCheck != guardExpectedC) {
            guardStateC = guardFiftySix();
            guardExpectedC = 14;
        }
    }

    // Picks the two-key or three-key decoder; key2 == -1 selects the two-key form
    public static String decodeChars(String src, int key1, int key2, int key3) {
        if (key2 == -1) {
            if ((guardStateC + guardFactorC) * guardStateC % guardModulusC != guardExpectedC) {
                guardStateC = guardFiftySix();
                guardExpectedC = 2;
            }
            return StringDecoder.decodeString(src, (char) key1, (char) key3);
        }
        if (guardStateC * (guardFactorC + guardStateC) % guardModulusC != 0) {
            guardStateC = guardFiftySix();
            guardExpectedC = guardFiftySix();
        }
        return StringDecoder.decodeWithKeys(src, (char) key1, (char) key2, (char) key3);
    }

    public static int guardExpectedC;
    public static int guardFactorC = 1;
    public static int guardModulusC = 2;
    public static int guardStateC = 82;
    public static int guardOne() {
        return 1;
    }
    public static int guardFiftySix() {
        return 56;
    }
    public static int guardTwo() {
        return 2;
    }

    static {
        int initialState = guardStateC;
        if ((guardFactorC + initialState) * initialState % guardModulusC != 0) {
            guardStateC = guardFiftySix();
            guardExpectedC = guardFiftySix();
        }
        if (initialState * (guardOne() + initialState) % guardTwo() != 0) {
            guardStateC = guardFiftySix();
            guardExpectedC = guardFiftySix();
        }
        enumCache = new PageRegistry();
    }
}
