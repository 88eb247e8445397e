/*
 * Writes messages to the Android log at debug, info, warning and error level and computes a CRC32
 * hex checksum of a string. Static methods log the message as given, while instances put their
 * stored prefix and a separator before it. Tags and separators are built at call time by
 * StringDecryptor from seed values, and several classes and methods are looked up by reflection
 * while a call runs. Most methods test arithmetic guards over the shared static fields and may
 * reassign multiplier and expectedValue, so one call can change what later calls see from any
 * instance. An instance's start must run before logElapsedTime for the elapsed figure to be
 * measured from a real start.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Static fields are shared by every instance and every static call, while prefix and startTime
 * belong to one logger.
 */
public class TmxLogger {
    // State of the opaque predicates that guard the logging calls
    public static int modulus = 2;
    /**
     * Starts at the int default of 0. Since the parity above is 0, every guard that compares
     * against expectedValue is skipped while it stays 0, and fires once a branch has stored a
     * nonzero value.
     */
    public static int expectedValue;
    public static int increment = 1;
    /**
     * Initial multiplier, traced through the guards: (1 + 38) * 38 = 1482, and 1482 % 2 = 0.
     */
    public static int multiplier = 38;
    /**
     * Evaluated once during class initialisation. Each XOR result is cast to char, so only its low
     * 16 bits reach StringDecryptor.
     */
    private static final String logTag = StringDecryptor.decrypt("",
            (char) (SeedGenerator.getSeed() ^ 0xa53c3f6e), (char) (SeedGenerator.getSeed() ^ 0xa53c3f59));
    /**
     * Fixed at construction and placed in front of every message this instance logs.
     */
    private final String prefix;
    /**
     * Stays 0 until start() stores the current wall-clock time in milliseconds.
     */
    private long startTime;

    /**
     * Stores the prefix only and does not call start(), so startTime remains 0.
     */
    public TmxLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Logs the message as given at warning level. Any Throwable, including checked ones from
     * Class.forName or getMethod, is rethrown through sneakyThrow, so the signature needs no
     * throws clause.
     */
    public static void logWarn(String s) {
        try {
            // The tag's characters are taken before the guards run. The (char) cast keeps the low
            // 16 bits of each XOR.
            char tagFirst = (char) (SeedGenerator.getSeed() ^ 0xa53c3fdb);
            int tagSeed = RandomLongSource.getSeedValue();
            int tagSecond = tagSeed ^ 0x20eae13c;
            int current = multiplier;
            // Because the product is even, this branch runs only after modulus or increment has
            // been changed away from 2 and 1.
            if (current * (increment + current) % modulus != 0) {
                multiplier = 91;
                // The class name and method name are both built at run time, and the method found
                // is a public no-argument static one, since it is invoked with a null receiver.
                Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf),
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9)))
                        .getMethod(StringDecryptor.decrypt("",
                        (char) (RandomLongSource.getSeedValue() ^ 0x20eae1d8),
                        (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadae)));
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the exception the target
                    // method itself threw.
                    throw e.getCause();
                }
                expectedValue = (Integer) newExpected;
            }
            // The message s goes out unchanged; only the tag is built here.
            Log.w(StringDecryptor.decryptWithModifier("", tagFirst, (char) tagSecond,
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc301)), s);
            int updated = multiplier;
            // Parity is 0, so this fires only when an earlier call has left a nonzero
            // expectedValue. It then stores 28 and 9, and 9 keeps later expectedValue guards
            // firing.
            if ((increment + updated) * updated % modulus != expectedValue) {
                multiplier = 28;
                expectedValue = 9;
            }
        } catch (Throwable thrown) {
            // Never returns normally. The throw keyword only lets the compiler see that the catch
            // block ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the CRC32 of the string's bytes as lowercase hex with no leading zeros. The guard
     * code in between can change the shared fields but not the result.
     */
    public static String checksum(String s) {
        try {
            CRC32 crc = new CRC32();
            // getBytes uses the platform default charset, so non-ASCII text can checksum
            // differently on platforms with different defaults. A null s throws
            // NullPointerException here.
            crc.update(s.getBytes());
            int current = multiplier;
            // The parity is computed before the reflective lookup, and is 0 while modulus and
            // increment keep their initial values.
            int parity = (increment + current) * current % modulus;
            Method checkGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc384), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafade0),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc304)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f87), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5c)));
            Object checkValue;
            try {
                checkValue = checkGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The comparison is against an int from a method chosen at run time; the cast to
            // Integer throws ClassCastException if that method returns another type.
            if (parity != ((Integer) checkValue).intValue()) {
                int updated = multiplier;
                // Nested test on the current multiplier. Like the test in logWarn, it can be true
                // only after modulus or increment has changed.
                if (updated * (increment + updated) % modulus != 0) {
                    Method multiplierGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                            (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad41),
                            (char) (SeedGenerator.getSeed() ^ 0xa53c3f97),
                            (char) (XorShiftRandom.getSeed() ^ 0x28fdc303)))
                            .getMethod(StringDecryptor.decryptWithModifier("",
                            (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad20),
                            (char) (XorShiftRandom.getSeed() ^ 0x28fdc3d5),
                            (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)));
                    Object newMultiplier;
                    try {
                        newMultiplier = multiplierGetter.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    multiplier = (Integer) newMultiplier;
                    Method expectedGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                            (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafaddb),
                            (char) (XorShiftRandom.getSeed() ^ 0x28fdc36b),
                            (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadae)))
                            .getMethod(StringDecryptor.decrypt("",
                            (char) (XorShiftRandom.getSeed() ^ 0x28fdc33b),
                            (char) (XorShiftRandom.getSeed() ^ 0x28fdc30d)));
                    Object newExpected;
                    try {
                        newExpected = expectedGetter.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedValue = (Integer) newExpected;
                }
                // Whichever inner path ran, a mismatch leaves multiplier at 11 and expectedValue
                // at 1. Since 12 * 11 = 132 and 132 % 2 = 0, later expectedValue guards will then
                // differ.
                multiplier = 11;
                expectedValue = 1;
            }
            // The cast to int keeps the 32 CRC bits, and toHexString prints them unsigned. An
            // empty string has CRC 0 and yields "0"; a CRC of 0x0000abcd yields "abcd".
            return Integer.toHexString((int) crc.getValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike logWarn, this method declares throws Throwable and lets reflective and lookup
     * failures propagate without wrapping.
     */
    public static void logError(String s) throws Throwable {
        char tagFirst = (char) (RandomLongSource.getSeedValue() ^ 0x20eae195);
        int tagSeed = SplitMixRandom.nextSeedInt();
        int current = multiplier;
        // Skipped while expectedValue is 0. Otherwise multiplier is replaced by a reflected value
        // and expectedValue is set to 66, which keeps later expectedValue guards firing.
        if ((increment + current) * current % modulus != expectedValue) {
            Method multiplierGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f8e),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c1),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae186)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f7f), (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            expectedValue = 66;
        }
        // The tag's first character was captured before the guard and the second seed was read
        // then too. Only the third seed is read at this point.
        Log.e(StringDecryptor.decryptWithModifier("", tagFirst, (char) (tagSeed ^ 0x5aafad98),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad)), s);
        int updated = multiplier;
        Method checkGetter = Class.forName(StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3ffc), (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)))
                .getMethod(StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3fc2), (char) (XorShiftRandom.getSeed() ^ 0x28fdc302)));
        Object checkValue;
        try {
            checkValue = checkGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Here a reflected int takes the place of increment, so the result depends on that value's
        // parity and not only on multiplier.
        if (updated * (((Integer) checkValue).intValue() + updated) % modulus != 0) {
            Method multiplierGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc3e2), (char) (XorShiftRandom.getSeed() ^ 0x28fdc302),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f41), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadc7),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaa)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // multiplier and expectedValue are both replaced from two separate reflective calls,
            // in that order.
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc336),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae10d),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae178),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1fd),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae180)));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }
    }

    /**
     * Builds a logger for prefix s, evaluates one guard, and then runs a reflected no-argument
     * instance method on the new logger before returning it.
     */
    public static TmxLogger create(String s) throws Throwable {
        TmxLogger logger = new TmxLogger(s);
        Method baseGetter = Class.forName(StringDecryptor.decrypt("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae176),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada2)))
                .getMethod(StringDecryptor.decryptWithModifier("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadd3),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae172),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae181)));
        Object baseValue;
        try {
            baseValue = baseGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The guard's left factor is a reflected base value plus increment. It is then multiplied
        // by a second reflected factor and reduced by modulus.
        int sum = ((Integer) baseValue).intValue() + increment;
        Method factorGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae14e),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae1f3),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac)))
                .getMethod(StringDecryptor.decrypt("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae18c),
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc303)));
        Object factorValue;
        try {
            factorValue = factorGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch replaces multiplier and expectedValue through two more reflective calls; the
        // logger built above is unaffected.
        if (sum * ((Integer) factorValue).intValue() % modulus != expectedValue) {
            Method multiplierGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f77), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada2)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad06), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad5f),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc36c), (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3fae), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad6d),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad)));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }
        // Runs a no-argument instance method on the new logger before handing it out
        Method initMethod = Class.forName(StringDecryptor.decryptWithModifier("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae1d3),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad43), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5a)))
                .getMethod(StringDecryptor.decryptWithModifier("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad97),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)));
        try {
            // The logger is returned only if this call completes. Otherwise the target's own
            // exception is thrown and the new logger is dropped.
            initMethod.invoke(logger, new Object[0]);
            return logger;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Uses no reflection: its guards assign only fixed constants, and the tag comes from two seed
     * characters.
     */
    public static void logInfo(String s) {
        String tag = StringDecryptor.decrypt("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc311),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f56));
        int current = multiplier;
        // When this fires, multiplier becomes 40 and expectedValue 49. Because 41 * 40 % 2 = 0
        // differs from 49, later expectedValue guards in other methods will run their branches.
        if ((increment + current) * current % modulus != expectedValue) {
            multiplier = 40;
            expectedValue = 49;
        }

        // Logged at info level with the message unchanged.
        Log.i(tag, s);
        int updated = multiplier;
        if (updated * (increment + updated) % modulus != 0) {
            multiplier = 75;
            expectedValue = 82;
        }
    }

    /**
     * Reads three tag seeds up front, runs two guards, and logs at debug level last. A failure in
     * either guard's reflection therefore stops the message from being written.
     */
    public static void logDebug(String s) throws Throwable {
        char tagFirst = (char) (RandomLongSource.getSeedValue() ^ 0x20eae12b);
        char tagSecond = (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad07);
        int tagSeed = RandomLongSource.getSeedValue();
        int current = multiplier;
        if ((increment + current) * current % modulus != expectedValue) {
            multiplier = 54;
            expectedValue = 16;
        }

        int updated = multiplier;
        Method checkGetter = Class.forName(StringDecryptor.decrypt("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad7c), (char) (XorShiftRandom.getSeed() ^ 0x28fdc306)))
                .getMethod(StringDecryptor.decryptWithModifier("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3fbc), (char) (SeedGenerator.getSeed() ^ 0xa53c3f70),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)));
        Object checkValue;
        try {
            checkValue = checkGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Mixes the multiplier read before the reflective call with the multiplier current at this
        // moment. Both are the same value, because nothing between the two reads assigns the
        // field.
        if ((updated + ((Integer) checkValue).intValue()) * multiplier % modulus != expectedValue) {
            Method multiplierGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1b2),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae173),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc3df),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1f4),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae184)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae16d),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3fd5), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada3)));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }

        // The third tag character comes from the seed read at the start of the method.
        Log.d(StringDecryptor.decryptWithModifier("", tagFirst, tagSecond, (char) (tagSeed ^ 0x20eae185)), s);
    }

    /**
     * Each of these returns a fixed int and reads no state.
     */
    public static int seventyOne() {
        return 71;
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    /**
     * Logs prefix, a separator and s at debug level. Before that it runs two guards, each
     * resolving its check values by reflection.
     */
    public void debugWithPrefix(String s) throws Throwable {
        char tagFirst = (char) (XorShiftRandom.getSeed() ^ 0x28fdc33f);
        int tagSecond = SplitMixRandom.nextSeedInt() ^ 0x5aafadac;
        Method baseGetter = Class.forName(StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f54), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadae)))
                .getMethod(StringDecryptor.decryptWithModifier("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae181),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3fcd), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5f)));
        Object baseValue;
        try {
            baseValue = baseGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = ((Integer) baseValue).intValue() + increment;
        Method factorGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc32d), (char) (SeedGenerator.getSeed() ^ 0xa53c3f48),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad)))
                .getMethod(StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f7f), (char) (0x5aafadae ^ SplitMixRandom.nextSeedInt())));
        Object factorValue;
        try {
            factorValue = factorGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Same form as the guard in create: (reflected base + increment) * reflected factor,
        // reduced by modulus.
        int parity = sum * ((Integer) factorValue).intValue() % modulus;
        Method checkGetter = Class.forName(StringDecryptor.decrypt("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada5), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9)))
                .getMethod(StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3ffd), (char) (XorShiftRandom.getSeed() ^ 0x28fdc302)));
        Object checkValue;
        try {
            checkValue = checkGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (parity != ((Integer) checkValue).intValue()) {
            Method multiplierGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f7e),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae186)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc3cd), (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc345),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae185)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f85), (char) (XorShiftRandom.getSeed() ^ 0x28fdc301),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }

        // The tag is built only after both tag seeds and the first guard have run, from values
        // captured at the top of the method.
        String tag = StringDecryptor.decrypt("", tagFirst, (char) tagSecond);
        // The builder holds the prefix while the second guard runs. The separator's first
        // character is read next and the second only when the message is assembled below.
        StringBuilder builder = new StringBuilder().append(prefix);
        char separatorFirst = (char) (XorShiftRandom.getSeed() ^ 0x28fdc395);
        int current = multiplier;
        int secondParity = (increment + current) * current % modulus;
        Method secondCheckGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc3d0), (char) (SeedGenerator.getSeed() ^ 0xa53c3fe9),
                (char) (0x5aafada9 ^ SplitMixRandom.nextSeedInt())))
                .getMethod(StringDecryptor.decrypt("",
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae126),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)));
        Object secondCheckValue;
        try {
            secondCheckValue = secondCheckGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (secondParity != ((Integer) secondCheckValue).intValue()) {
            Method multiplierGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae196),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae184)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc30a), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada2)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc316), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1f6),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1bc),
                    (char) (0x5aafadac ^ SplitMixRandom.nextSeedInt())));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }

        // The message is laid out as prefix, separator, s. A null prefix or s is appended as the
        // text "null" by StringBuilder.
        Log.d(tag,
                builder.append(StringDecryptor.decrypt("", separatorFirst,
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f5f)))
                .append(s).toString());
    }

    /**
     * The guards run before any tag seed is read. A reflective failure in the first guard
     * therefore throws before anything is logged.
     */
    public void infoWithPrefix(String s) throws Throwable {
        int current = multiplier;
        if ((increment + current) * current % modulus != expectedValue) {
            Method multiplierGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc344), (char) (XorShiftRandom.getSeed() ^ 0x28fdc305)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac), (char) (XorShiftRandom.getSeed() ^ 0x28fdc302)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae14e),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc3da), (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1d8),
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }

        char tagFirst = (char) (SeedGenerator.getSeed() ^ 0xa53c3f36);
        char tagSecond = (char) (XorShiftRandom.getSeed() ^ 0x28fdc343);
        char tagThird = (char) (0x28fdc307 ^ XorShiftRandom.getSeed());
        int updated = multiplier;
        // When this fires, multiplier becomes 45 and expectedValue 25, and 46 * 45 % 2 = 0 still
        // differs from 25 afterwards.
        if ((increment + updated) * updated % modulus != expectedValue) {
            multiplier = 45;
            expectedValue = 25;
        }

        // Concatenates prefix, a separator and s for an info-level entry.
        Log.i(StringDecryptor.decryptWithModifier("", tagFirst, tagSecond, tagThird),
                prefix + StringDecryptor.decrypt("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3fad), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)) + s);
    }

    /**
     * Logs at debug level a line made of prefix, a fixed text, the elapsed milliseconds and a
     * fixed suffix.
     */
    public void logElapsedTime() {
        // The elapsed time is wall-clock milliseconds since start(). If start() was never called,
        // startTime is 0 and the figure is the whole current epoch time. Clock changes can make it
        // negative.
        long elapsed = System.currentTimeMillis() - startTime;
        char tagFirst = (char) (SeedGenerator.getSeed() ^ 0xa53c3fe1);
        int tagSeed = XorShiftRandom.getSeed();
        int current = multiplier;
        if ((increment + current) * current % modulus != expectedValue) {
            multiplier = 47;
            expectedValue = 97;
        }

        String tag = StringDecryptor.decryptWithModifier("", tagFirst, (char) (tagSeed ^ 0x28fdc3cd),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae180));
        // Layout: prefix, separator text, elapsed count as decimal digits; the suffix is appended
        // at log time.
        StringBuilder builder = new StringBuilder().append(prefix)
                .append(StringDecryptor.decryptWithModifier("",
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f0d),
                (char) (RandomLongSource.getSeedValue() ^ 0x20eae1b1),
                (char) (SeedGenerator.getSeed() ^ 0xa53c3f5f))).append(elapsed);
        // This seed is read before the second guard, while the suffix's other two characters are
        // read inside the log call.
        int suffixSeed = SplitMixRandom.nextSeedInt();
        int updated = multiplier;
        // Fires only when expectedValue is already nonzero, and stores 65 and 6, which keeps it
        // nonzero.
        if ((increment + updated) * updated % modulus != expectedValue) {
            multiplier = 65;
            expectedValue = 6;
        }

        Log.d(tag, builder.append(StringDecryptor.decryptWithModifier("", (char) (suffixSeed ^ 0x5aafad1f),
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc3c9), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad)))
                .toString());
    }

    /**
     * Warning-level variant of the prefixed loggers. Any Throwable is rethrown through
     * sneakyThrow, so there is no throws clause.
     */
    public void warnWithPrefix(String s) {
        try {
            String tag = StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad2c),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf));
            StringBuilder builder = new StringBuilder();
            int current = multiplier;
            Method checkGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1e7),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac)))
                    .getMethod(StringDecryptor.decryptWithModifier("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae122),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae140),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc307)));
            Object checkValue;
            try {
                checkValue = checkGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int check = (Integer) checkValue;
            // As in logError, a reflected int replaces increment in the product, so whether this
            // branch runs depends on that value.
            if (current * (check + current) % modulus != 0) {
                multiplier = 83;
                Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                        (char) (SeedGenerator.getSeed() ^ 0xa53c3f9c),
                        (char) (XorShiftRandom.getSeed() ^ 0x28fdc301)))
                        .getMethod(StringDecryptor.decrypt("",
                        (char) (SeedGenerator.getSeed() ^ 0xa53c3feb),
                        (char) (RandomLongSource.getSeedValue() ^ 0x20eae185)));
                Object newExpected;
                try {
                    newExpected = expectedGetter.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) newExpected;
            }

            // The builder starts empty, so the message is prefix, separator, s in that order.
            Log.w(tag,
                    builder.append(prefix)
                    .append(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3fec),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc306))).append(s).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records the start time and then logs a debug line made of prefix and a fixed text.
     */
    public void start() throws Throwable {
        // Stored before any guard or reflection. A later exception in this method still leaves the
        // new start time in place for logElapsedTime.
        startTime = System.currentTimeMillis();
        int tagSeed = RandomLongSource.getSeedValue();
        int current = multiplier;
        if (current * (increment + current) % modulus != 0) {
            Method multiplierGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3fa8),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae180)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f87), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaf)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            Method expectedGetter = Class.forName(StringDecryptor.decrypt("",
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1d9),
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc300)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (SeedGenerator.getSeed() ^ 0xa53c3f5d), (char) (XorShiftRandom.getSeed() ^ 0x28fdc30d)));
            Object newExpected;
            try {
                newExpected = expectedGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) newExpected;
        }

        char tagFirst = (char) (tagSeed ^ 0x20eae14c);
        char tagSecond = (char) (XorShiftRandom.getSeed() ^ 0x28fdc303);
        int updated = multiplier;
        // This product is divided by a reflected value in place of the modulus field; a reflected
        // 0 would make the % below throw ArithmeticException.
        int product = (increment + updated) * updated;
        Method modulusGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad06), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadea),
                (char) (0x28fdc303 ^ XorShiftRandom.getSeed())))
                .getMethod(StringDecryptor.decryptWithModifier("",
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc3d8), (char) (XorShiftRandom.getSeed() ^ 0x28fdc36d),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac)));
        Object modulusValue;
        try {
            modulusValue = modulusGetter.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch replaces multiplier from reflection and sets expectedValue to 77.
        if (product % ((Integer) modulusValue).intValue() != expectedValue) {
            Method multiplierGetter = Class.forName(StringDecryptor.decryptWithModifier("",
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad74),
                    (char) (RandomLongSource.getSeedValue() ^ 0x20eae1d7),
                    (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)))
                    .getMethod(StringDecryptor.decrypt("",
                    (char) (XorShiftRandom.getSeed() ^ 0x28fdc395), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5b)));
            Object newMultiplier;
            try {
                newMultiplier = multiplierGetter.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            multiplier = (Integer) newMultiplier;
            expectedValue = 77;
        }

        // The tag's first character uses the seed read at the very top of the method, before the
        // guards.
        Log.d(StringDecryptor.decrypt("", tagFirst, tagSecond),
                prefix + StringDecryptor.decrypt("",
                (char) (XorShiftRandom.getSeed() ^ 0x28fdc31b),
                (char) (0x20eae180 ^ RandomLongSource.getSeedValue())));
    }

    /**
     * Error-level variant. The full message is assembled before the guard, and the guard assigns
     * only constants, so no reflection runs and nothing is declared thrown.
     */
    public void errorWithPrefix(String s) {
        char tagFirst = (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad04);
        char tagSecond = (char) (RandomLongSource.getSeedValue() ^ 0x20eae17f);
        String tag = StringDecryptor.decryptWithModifier("", tagFirst, tagSecond,
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadaa));
        StringBuilder builder = new StringBuilder();
        StringBuilder withPrefix = builder.append(prefix)
                .append(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3ff1),
                (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadad)));
        StringBuilder withMessage = withPrefix.append(s);
        int current = multiplier;
        // Can run only after modulus or increment has changed. It then stores 13 and 23.
        if (current * (increment + current) % modulus != 0) {
            multiplier = 13;
            expectedValue = 23;
        }

        String message = withMessage.toString();
        // The message is logged whether or not the guard fired, because the string was already
        // built.
        Log.e(tag, message);
    }

    // Rethrows a checked throwable from a method that does not declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at run time, so the original throwable is thrown
        // unchanged, checked or not. The RuntimeException return type is never produced and lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
