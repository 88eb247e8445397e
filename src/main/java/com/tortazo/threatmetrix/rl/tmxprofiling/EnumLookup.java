/*
 * Offers two static helpers. replaceChars hands a string to StringDecoder, using the
 * single-character form when digit is -1 and the pair form otherwise. enumValueOf resolves an enum
 * constant by name and falls back to an alias table kept in one shared EnumMapCache. That cache is
 * created once in the static initializer, so every lookup and every cacheStore entry uses the same
 * instance.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public class EnumLookup {
    private static final EnumMapCache CACHE;
    public static int checkDivisor;
    public static int checkValue;
    public static int counterA;
    public static int counterB;

    static {
        checkDivisor = 2;
        counterA = 1;
        counterB = 50;
        if ((counterA + counterB) * counterB % constTwo() != checkValue) {
            counterB = 39;
            checkValue = 24;
        }
        CACHE = new EnumMapCache();
    }

    public static String replaceChars(String text, int replacement, int digit, int ascii) {
        if (counterB * (counterA + counterB) % checkDivisor != 0) {
            counterB = 31;
            checkValue = constNinetyTwo();
        }
        // -1 acts as the sentinel that picks the single-character decode. The int arguments are
        // narrowed to char, so a value above 65535 wraps; for example, 65601 becomes 65.
        if (digit == -1) {
            if ((counterA + counterB) * counterB % checkDivisor != checkValue) {
                counterB = constNinetyTwo();
                checkValue = constNinetyTwo();
            }
            return StringDecoder.decodeChar(text, (char) replacement, (char) ascii);
        }
        return StringDecoder.decodePair(text, (char) replacement, (char) digit, (char) ascii);
    }

    // Falls back to a name registered in the cache when the given one is not a constant of the enum.
    public static <T extends Enum<T>> T enumValueOf(Class<T> cls, String name) {
        try {
            T value = (T) Enum.valueOf(cls, name);
            if (counterB * (counterA + counterB) % checkDivisor != 0) {
                counterB = 48;
                checkValue = constNinetyTwo();
            }
            return value;
        } catch (IllegalArgumentException e) {
            if (counterB * (constOne() + counterB) % checkDivisor != 0) {
                counterB = 47;
                checkValue = constNinetyTwo();
            }
            // Aliases are keyed by the enum class's binary name. A found alias is resolved with
            // valueOf again, which throws if the mapped name is also not a constant.
            String mappedName = (String) CACHE.lookup(cls.getName()).getMap().get(name);
            if (mappedName != null) {
                return (T) Enum.valueOf(cls, mappedName);
            }
            // When no alias exists, the original exception is rethrown, so the caller sees the
            // name it actually passed.
            throw e;
        }
    }

    private static void cacheStore(String enumClassName, String alias, String constantName) {
        CACHE.store(enumClassName, alias, constantName);
        if ((counterA + counterB) * counterB % checkDivisor != checkValue) {
            counterB = 50;
            checkValue = constNinetyTwo();
        }
    }

    public static int constOne() {
        return 1;
    }

    public static int constNinetyTwo() {
        return 92;
    }

    public static int constTwo() {
        return 2;
    }
}
