/*
 * Wraps android.util.Log with error, warning, debug and info helpers, and adds a CRC-32 hex
 * checksum and a start/elapsed timer. The static helpers log a bare message, and the instance
 * helpers put the prefix given at construction in front of it. Every tag and fixed text is decoded
 * on each call by StringDecoder from characters made by XORing generator results with constants.
 * Around each call, the public static check fields go into an arithmetic test. When a test fails,
 * the method loads a class and a no-argument public method by decoded names through reflection,
 * invokes it and writes the integer result back into those fields, so values left by one call
 * decide which branches later calls take. Errors are rethrown unchecked through sneakyThrow,
 * except in the methods that declare throws Throwable, which pass them on directly.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import com.tortazo.threatmetrix.rl.reflect.StringDecoder;
import com.tortazo.threatmetrix.rl.reflect.CharKeyIndex;
import com.tortazo.threatmetrix.rl.reflect.SplitMixRandom;
import com.tortazo.threatmetrix.rl.reflect.StateMixer;
import com.tortazo.threatmetrix.rl.reflect.XorShiftRandom;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Apart from prefix and startTime, all state is static, so every instance and every caller reads
 * and writes the same check fields.
 */
public class ReflectLog {
    // Shared check state; read and rewritten around every logging call.
    public static int checkOffset;
    /**
     * Set to 2 in the static initializer and written nowhere else in this class; every test
     * divides by it, so a zero here would make those tests throw ArithmeticException.
     */
    public static int checkModulus;
    /**
     * Starts at 61; branches overwrite it with constants or with integers returned by reflective
     * calls, and each later test reads whatever value is current.
     */
    public static int checkValue;
    /**
     * Holds the int default of 0 until some branch assigns it; tests of the form (offset + value)
     * * value % modulus != checkResult take their branch as soon as it holds a value other than
     * that remainder.
     */
    public static int checkResult;
    /**
     * Assigned once, at the end of the static initializer, from two characters computed earlier in
     * that block and a third computed inline.
     */
    private static final String DECODED_CONSTANT;
    /**
     * Wall-clock milliseconds written by markStart and read by logElapsed; it stays 0 on an
     * instance where markStart has not run.
     */
    private long startTime;
    /**
     * Put in front of every message the instance methods log; it is stored as given, and
     * StringBuilder appends a null prefix as the text "null".
     */
    private final String prefix;

    static {
        // Anything thrown below, including an exception unwrapped from a reflective call, goes
        // through sneakyThrow; the JVM then reports it as ExceptionInInitializerError unless it is
        // an Error, and the class stays unusable afterwards.
        try {
            checkValue = 61;
            checkOffset = 1;
            checkModulus = 2;
            // Worked example: 61 * (1 + 61) = 3782, and 3782 % 2 = 0, so with the starting values
            // this first branch is skipped.
            int value = checkValue;
            if (value * (checkOffset + value) % checkModulus != 0) {
                // Resolves a class and a public method by decoded names, then calls it statically
                // with no arguments; a missing class or method surfaces as ClassNotFoundException
                // or NoSuchMethodException and leaves through sneakyThrow.
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec24722f),
                        (char) (StateMixer.computeSeed() ^ 0xc0288100)))
                        .getMethod(StringDecoder.decodeKeyed("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472bc),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472a1),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    // Unwrapping InvocationTargetException makes the invoked method's own
                    // exception propagate instead of the reflective wrapper; the same pattern
                    // follows every invoke in this class.
                    throw e.getCause();
                }
                // The result is cast to Integer and unboxed, so a null return would throw
                // NullPointerException and a return of any other type ClassCastException.
                int intValue = (Integer) o;
                checkValue = intValue;
                checkResult = 64;
            }
            // These two key characters are taken before the second test but used only when
            // DECODED_CONSTANT is assigned; the test block between them also calls the generators,
            // so the order of these calls relative to that block is part of what each key
            // character receives.
            char c = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e514);
            int key = CharKeyIndex.nextInt();
            char c1 = (char) (key ^ 0xec24728b);
            int value1 = checkValue;
            // For any checkValue, value * (odd + value) is even, because either value is even or
            // odd + value is; int overflow keeps the low bit, so with checkOffset 1 and
            // checkModulus 2 the remainder is 0 and this branch does not run.
            if (value1 * (checkOffset + value1) % checkModulus != 0) {
                checkValue = 16;
                Method method = Class.forName(StringDecoder.decodeKeyed("",
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e577),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e578),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)))
                        .getMethod(StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc028816c),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf229),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkResult = (Integer) o;
            }
            // Uses c and c1 from before the test plus one fresh generator result.
            DECODED_CONSTANT = StringDecoder.decodeKeyed("", c, c1,
                    (char) (StateMixer.computeSeed() ^ 0xc0288105));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No validation: any string, including null, becomes the prefix.
     */
    public ReflectLog(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Runs one state test against checkResult and then logs the message at error level under a tag
     * decoded on this call.
     */
    public static void logError(String message) {
        try {
            int key = StateMixer.computeSeed();
            // The first tag key is drawn from the generator before the test block and only cast to
            // char after it.
            int i = key ^ 0xc0288104;
            int value = checkValue;
            // With the starting state the left side is 0 and checkResult is 0, so the branch is
            // skipped; it runs once another call has left checkResult at a non-zero value such as
            // 74 or 77, and it then leaves checkResult at 55.
            if ((checkOffset + value) * value % checkModulus != checkResult) {
                Method method = Class.forName(StringDecoder.decodeKeyed("",
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5fb),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf2d2),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf29e)))
                        .getMethod(StringDecoder.decode("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec247225),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472ea)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) o;
                checkResult = 55;
            }
            char c = (char) i;
            // c1 and c2 come from fresh generator calls after the test block, so they pair with c,
            // which was taken before it.
            char c1 = (char) (SplitMixRandom.nextInt() ^ 0x17bdf278);
            char c2 = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d8);
            Log.e(StringDecoder.decodeKeyed("", c, c1, c2), message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an instance whose prefix is the given text, invokes a reflectively found method on
     * it, runs the state test and returns that same instance.
     */
    public static ReflectLog forMessage(String message) {
        try {
            ReflectLog log = new ReflectLog(message);
            Method method = Class.forName(StringDecoder.decodeKeyed("",
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e0),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf221),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e6)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e55e),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472eb),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf298)));
            Object[] os = new Object[0];
            try {
                // Invoked on the new instance rather than statically, so the target must be a
                // public no-argument instance method; its return value is discarded.
                method.invoke(log, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The fields are read once into locals, so the nested test below keeps using this
            // offset and modulus after checkValue and checkResult are reassigned.
            int value = checkValue;
            int offset = checkOffset;
            int modulus = checkModulus;
            int i = (value + offset) * value % modulus;
            int expected = checkResult;
            if (i != expected) {
                checkValue = 34;
                checkResult = 70;
                // Worked example: with offset 1 and modulus 2, 34 * 35 = 1190 and 1190 % 2 = 0, so
                // after checkValue and checkResult become 34 and 70 the nested reflective call is
                // skipped and checkResult stays 70.
                if (34 * (offset + 34) % modulus != 0) {
                    checkValue = 38;
                    Method method1 = Class.forName(StringDecoder.decode("",
                            (char) (StateMixer.computeSeed() ^ 0xc028813e),
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)))
                            .getMethod(StringDecoder.decodeKeyed("",
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf20b),
                            (char) (CharKeyIndex.nextInt() ^ 0xec247240),
                            (char) (StateMixer.computeSeed() ^ 0xc0288100)));
                    Object[] os1 = new Object[0];
                    Object o;
                    try {
                        o = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkResult = (Integer) o;
                }
            }
            return log;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the CRC-32 of the string's bytes in lower-case hex. The state test and its
     * reflective calls run first and may change checkValue and checkResult before any bytes are
     * read; checked exceptions reach the caller directly, since this method declares throws
     * Throwable.
     */
    public static String checksum(String source) throws Throwable {
        CRC32 crc = new CRC32();
        int value = checkValue;
        // i keeps the unreduced product, and its divisor comes from the reflective call below
        // rather than from checkModulus, so a zero result there would throw ArithmeticException.
        int i = (checkOffset + value) * value;
        Method method = Class.forName(StringDecoder.decodeKeyed("",
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e573),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e552),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dc)))
                .getMethod(StringDecoder.decode("",
                (char) (CharKeyIndex.nextInt() ^ 0xec24723d), (char) (SplitMixRandom.nextInt() ^ 0x17bdf297)));
        Object[] os = new Object[0];
        Object o;
        try {
            o = method.invoke(null, os);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // On a mismatch, two more reflective calls follow unconditionally: the first sets
        // checkValue and the second supplies the final checkResult.
        if (i % ((Integer) o).intValue() != checkResult) {
            Method method1 = Class.forName(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e54e),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dc)))
                    .getMethod(StringDecoder.decode("",
                    (char) (StateMixer.computeSeed() ^ 0xc0288161), (char) (CharKeyIndex.nextInt() ^ 0xec2472e0)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) o1;
            Method method2 = Class.forName(StringDecoder.decode("",
                    (char) (StateMixer.computeSeed() ^ 0xc0288108),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf248),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e51c),
                    (char) (0xec2472e0 ^ CharKeyIndex.nextInt())));
            Object[] os2 = new Object[0];
            Object o2;
            try {
                o2 = method2.invoke(null, os2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) o2;
            int value1 = checkValue;
            // This test reads the checkValue just returned by the reflective call; checkResult is
            // overwritten with intValue right after it, so only the checkValue = 10 assignment can
            // outlast this block.
            if (value1 * (checkOffset + value1) % checkModulus != 0) {
                checkValue = 10;
                checkResult = 26;
            }
            checkResult = intValue;
        }
        // getBytes() uses the platform default charset, so non-ASCII text can checksum differently
        // under another default; a null source throws NullPointerException here, after the
        // reflective steps have already changed state.
        crc.update(source.getBytes());
        // CRC32.getValue returns the unsigned 32-bit value in a long; the int cast keeps the same
        // 32 bits, and toHexString prints them unsigned without leading zeros, e.g. 0x0000ABCD
        // gives "abcd" and 0xFFFFFFFF gives "ffffffff", while an empty string gives "0".
        return Integer.toHexString((int) crc.getValue());
    }

    /**
     * Logs at warning level; two tag key characters are drawn before the test, and a raw key drawn
     * before it is XORed into the third only after it.
     */
    public static void logWarn(String message) throws Throwable {
        char c = (char) (CharKeyIndex.nextInt() ^ 0xec2472e7);
        char c1 = (char) (CharKeyIndex.nextInt() ^ 0xec24728c);
        int key = XorShiftRandom.nextRandom();
        int value = checkValue;
        // The remainder is compared with a reflectively returned integer, not with checkResult; on
        // a mismatch the constants 43 and 74 are stored.
        int i = (checkOffset + value) * value % checkModulus;
        Method method = Class.forName(StringDecoder.decode("",
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e505),
                (char) (CharKeyIndex.nextInt() ^ 0xec2472ea)))
                .getMethod(StringDecoder.decode("",
                (char) (StateMixer.computeSeed() ^ 0xc02881cb), (char) (StateMixer.computeSeed() ^ 0xc0288107)));
        Object[] os = new Object[0];
        Object o;
        try {
            o = method.invoke(null, os);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (i != ((Integer) o).intValue()) {
            checkValue = 43;
            checkResult = 74;
        }
        char c2 = (char) (key ^ 0x73d7e5de);
        int value1 = checkValue;
        // Worked example: if the previous block stored 43, then 43 * 44 = 1892 and 1892 % 2 = 0,
        // so this call is skipped and checkResult stays 74, which makes the checkResult tests in
        // later calls, such as logError's, take their branches.
        if (value1 * (checkOffset + value1) % checkModulus != 0) {
            Method method1 = Class.forName(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e524),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d8)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf296),
                    (char) (StateMixer.computeSeed() ^ 0xc0288102)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) o1;
            checkResult = 7;
        }
        Log.w(StringDecoder.decodeKeyed("", c, c1, c2), message);
    }

    /**
     * Logs at debug level. When the remainder differs from a reflectively returned integer, it
     * runs up to three more reflective calls, the last two unconditionally, and leaves checkValue
     * and checkResult set from their results.
     */
    public static void logDebug(String message) throws Throwable {
        int value = checkValue;
        int i = (checkOffset + value) * value % checkModulus;
        Method method = Class.forName(StringDecoder.decode("",
                (char) (StateMixer.computeSeed() ^ 0xc02881fc),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dc)))
                .getMethod(StringDecoder.decodeKeyed("",
                (char) (CharKeyIndex.nextInt() ^ 0xec247212),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e55e),
                (char) (SplitMixRandom.nextInt() ^ 0x17bdf29f)));
        Object[] os = new Object[0];
        Object o;
        try {
            o = method.invoke(null, os);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (i != ((Integer) o).intValue()) {
            int value1 = checkValue;
            if ((checkOffset + value1) * value1 % checkModulus != checkResult) {
                // This 11 lasts only until a few steps later, where the next reflective result
                // replaces checkValue.
                checkValue = 11;
                Method method1 = Class.forName(StringDecoder.decode("",
                        (char) (StateMixer.computeSeed() ^ 0xc0288148),
                        (char) (StateMixer.computeSeed() ^ 0xc0288101)))
                        .getMethod(StringDecoder.decodeKeyed("",
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e570),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5e1),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf29c)));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkResult = (Integer) o1;
            }
            Method method1 = Class.forName(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5f8),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e594),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf299)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf203),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) o1;
            Method method2 = Class.forName(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5c6),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e4)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf251),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d)));
            Object[] os2 = new Object[0];
            Object o2;
            try {
                o2 = method2.invoke(null, os2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkResult = (Integer) o2;
        }
        // All three tag key characters are drawn after the test block, straight from the
        // generators.
        Log.d(StringDecoder.decodeKeyed("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e527),
                (char) (XorShiftRandom.nextRandom() ^ 0x73d7e57f),
                (char) (CharKeyIndex.nextInt() ^ 0xec2472e6)), message);
    }

    /**
     * Logs at info level; the test divides the unreduced product by a reflectively returned
     * integer, so a zero result would throw ArithmeticException, and any exception leaves through
     * sneakyThrow.
     */
    public static void logInfo(String message) {
        try {
            int value = checkValue;
            int i = value * (checkOffset + value);
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf2a2),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e2)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e546),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5fa),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (i % ((Integer) o).intValue() != 0) {
                checkValue = 82;
                Method method1 = Class.forName(StringDecoder.decode("",
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e533),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472e1)))
                        .getMethod(StringDecoder.decode("",
                        (char) (StateMixer.computeSeed() ^ 0xc02881a5),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472e5)));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // With checkValue just set to 82, and assuming the reflective call leaves it
                // there, (82 + r) * 82 is even for any result r, so with modulus 2 the left side
                // is 0 and this branch runs only while checkResult is non-zero.
                if ((82 + ((Integer) o1).intValue()) * checkValue % checkModulus != checkResult) {
                    Method method2 = Class.forName(StringDecoder.decodeKeyed("",
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf2da),
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf299),
                            (char) (CharKeyIndex.nextInt() ^ 0xec2472e2)))
                            .getMethod(StringDecoder.decode("",
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e510),
                            (char) (StateMixer.computeSeed() ^ 0xc0288100)));
                    Object[] os2 = new Object[0];
                    Object o2;
                    try {
                        o2 = method2.invoke(null, os2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) o2;
                    checkResult = 37;
                }
                // This and the static initializer are the only writes to checkOffset; 67 is odd
                // like 1, so the parity tests elsewhere still give 0 for every checkValue while
                // checkModulus is 2.
                checkOffset = 67;
            }
            Log.i(StringDecoder.decodeKeyed("", (char) (StateMixer.computeSeed() ^ 0xc0288104),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5c7),
                    (char) (StateMixer.computeSeed() ^ 0xc0288107)), message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These four return fixed small integers and take no arguments, the same shape as the
     * no-argument methods that the reflective lookups invoke and whose results are cast to
     * Integer.
     */
    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }

    public static int getOneAgain() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Logs at info level: the prefix, then three decoded characters, then the message, under a
     * two-character decoded tag.
     */
    public void infoWithPrefix(String message) {
        try {
            String tag = StringDecoder.decode("", (char) (SplitMixRandom.nextInt() ^ 0x17bdf298),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd));
            StringBuilder builder = new StringBuilder().append(prefix);
            char c = (char) (SplitMixRandom.nextInt() ^ 0x17bdf266);
            // Drawn before the test block and XORed only when the text is built after it.
            int key = SplitMixRandom.nextInt();
            int value = checkValue;
            int i = (checkOffset + value) * value % checkModulus;
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (CharKeyIndex.nextInt() ^ 0xec24722b), (char) (CharKeyIndex.nextInt() ^ 0xec2472e0)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf2a9),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e7)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (i != ((Integer) o).intValue()) {
                int value1 = checkValue;
                if (value1 * (checkOffset + value1) % checkModulus != 0) {
                    Method method1 = Class.forName(StringDecoder.decodeKeyed("",
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e510),
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf230),
                            (char) (StateMixer.computeSeed() ^ 0xc0288100)))
                            .getMethod(StringDecoder.decodeKeyed("",
                            (char) (StateMixer.computeSeed() ^ 0xc0288164),
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf244),
                            (char) (StateMixer.computeSeed() ^ 0xc0288101)));
                    Object[] os1 = new Object[0];
                    Object o1;
                    try {
                        o1 = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) o1;
                    checkResult = 4;
                }
                // After this block, checkValue is 0 and checkResult is 77 whatever the nested call
                // returned; 0 * (offset + 0) % 2 is 0, which differs from 77, so later tests
                // against checkResult take their branches.
                checkValue = 0;
                checkResult = 77;
            }
            char c1 = (char) (key ^ 0x17bdf219);
            // A null message is appended as "null" by StringBuilder rather than failing here.
            Log.i(tag,
                    builder.append(StringDecoder.decodeKeyed("", c, c1,
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e5))).append(message).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs at debug level with prefix, decoded text and message. Both tests compare the remainder
     * with 0, which, as shown for the static initializer, holds for any checkValue with odd
     * checkOffset and modulus 2, so the reflective calls run only under other field values.
     */
    public void debugWithPrefix(String message) throws Throwable {
        String tag = StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e526),
                (char) (CharKeyIndex.nextInt() ^ 0xec2472e1));
        StringBuilder builder = new StringBuilder().append(prefix);
        int key = XorShiftRandom.nextRandom();
        int value = checkValue;
        if (value * (checkOffset + value) % checkModulus != 0) {
            Method method = Class.forName(StringDecoder.decodeKeyed("",
                    (char) (StateMixer.computeSeed() ^ 0xc028815a), (char) (StateMixer.computeSeed() ^ 0xc028814f),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5db)))
                    .getMethod(StringDecoder.decode("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf25d),
                    (char) (StateMixer.computeSeed() ^ 0xc028810f)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) o;
            checkResult = 92;
        }
        // Uses the key drawn before the first test; c1 and c2 are drawn between the two tests.
        char c = (char) (key ^ 0x73d7e514);
        char c1 = (char) (SplitMixRandom.nextInt() ^ 0x17bdf2c0);
        char c2 = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dc);
        int value1 = checkValue;
        if (value1 * (checkOffset + value1) % checkModulus != 0) {
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (StateMixer.computeSeed() ^ 0xc02881a5),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf259),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472a4), (char) (CharKeyIndex.nextInt() ^ 0xec2472e4)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) o;
            checkResult = 92;
        }
        Log.d(tag, builder.append(StringDecoder.decodeKeyed("", c, c1, c2)).append(message).toString());
    }

    /**
     * Logs at error level. Its test ignores checkValue: it computes (r1 + checkOffset) * r2 %
     * checkModulus from two reflective results, compares it with checkResult, and on a mismatch
     * stores the constants 93 and 86 without further reflection.
     */
    public void errorWithPrefix(String message) {
        try {
            int key = StateMixer.computeSeed();
            // This tag key is drawn before both reflective calls, although the tag is decoded only
            // after them.
            char c = (char) (key ^ 0xc02881fd);
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5e0),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf297)))
                    .getMethod(StringDecoder.decode("",
                    (char) (StateMixer.computeSeed() ^ 0xc02881c2),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d5)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int i = ((Integer) o).intValue() + checkOffset;
            Method method1 = Class.forName(StringDecoder.decode("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5c1),
                    (char) (StateMixer.computeSeed() ^ 0xc0288107)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (StateMixer.computeSeed() ^ 0xc0288176),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ab),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf299)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // With checkOffset 1 and modulus 2, this is 0 exactly when r1 is odd or r2 is even,
            // and the branch then depends on checkResult being 0.
            if (i * ((Integer) o1).intValue() % checkModulus != checkResult) {
                checkValue = 93;
                checkResult = 86;
            }
            String tag = StringDecoder.decode("", c, (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd));
            StringBuilder builder = new StringBuilder();
            StringBuilder builder1 = builder.append(prefix);
            char c1 = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5e1);
            char c2 = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e503);
            Log.e(tag,
                    builder1.append(StringDecoder.decodeKeyed("", c1, c2,
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf298))).append(message).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the time first, so the timer excludes this call's decoding and reflective work, then
     * logs the prefix and a decoded text at debug level; calling it again restarts the timer.
     */
    public void markStart() {
        try {
            startTime = System.currentTimeMillis();
            char c = (char) (SplitMixRandom.nextInt() ^ 0x17bdf2e6);
            int key = SplitMixRandom.nextInt();
            String tag = StringDecoder.decode("", c, (char) (key ^ 0x17bdf29d));
            StringBuilder builder = new StringBuilder().append(prefix);
            char c1 = (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd);
            char c2 = (char) (CharKeyIndex.nextInt() ^ 0xec2472c8);
            // Kept as an int and cast to char only when it becomes the third key character of the
            // logged text.
            int i = CharKeyIndex.nextInt() ^ 0xec2472e6;
            int value = checkValue;
            int i1 = (checkOffset + value) * value % checkModulus;
            Method method = Class.forName(StringDecoder.decode("",
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472ef),
                    (char) (StateMixer.computeSeed() ^ 0xc028810f)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e50b),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472dd),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d9)));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On a mismatch, two reflective calls follow: the first replaces checkValue and the
            // second replaces checkResult.
            if (i1 != ((Integer) o).intValue()) {
                Method method1 = Class.forName(StringDecoder.decodeKeyed("",
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5f7),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e58f),
                        (char) (0x17bdf29d ^ SplitMixRandom.nextInt())))
                        .getMethod(StringDecoder.decode("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf2c7),
                        (char) (StateMixer.computeSeed() ^ 0xc0288103)));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int intValue = (Integer) o1;
                checkValue = intValue;
                Method method2 = Class.forName(StringDecoder.decode("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf2b7),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b)))
                        .getMethod(StringDecoder.decode("",
                        (char) (StateMixer.computeSeed() ^ 0xc02881a4),
                        (char) (StateMixer.computeSeed() ^ 0xc0288101)));
                Object[] os2 = new Object[0];
                Object o2;
                try {
                    o2 = method2.invoke(null, os2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int intValue1 = (Integer) o2;
                checkResult = intValue1;
            }
            // The text is built before the last reflective call, so that call's result cannot
            // alter what is logged.
            String text = builder.append(StringDecoder.decodeKeyed("", c1, c2, (char) i))
                    .toString();
            Method method1 = Class.forName(StringDecoder.decodeKeyed("",
                    (char) (CharKeyIndex.nextInt() ^ 0xec247220),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e50c),
                    (char) (CharKeyIndex.nextInt() ^ 0xec2472e3)))
                    .getMethod(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e592),
                    (char) (StateMixer.computeSeed() ^ 0xc0288182),
                    (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b)));
            Object[] os1 = new Object[0];
            Object o1;
            try {
                o1 = method1.invoke(null, os1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) o1;
            // This test uses the reflective result intValue in place of checkValue; it is 0 for
            // odd checkOffset and modulus 2, so 51 and 7 are stored only under other field values.
            if (intValue * (checkOffset + intValue) % checkModulus != 0) {
                checkValue = 51;
                checkResult = 7;
            }
            Log.d(tag, text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs at warning level: the prefix, two decoded characters, then the message, under a
     * two-character decoded tag.
     */
    public void warnWithPrefix(String message) {
        try {
            String tag = StringDecoder.decode("", (char) (XorShiftRandom.nextRandom() ^ 0x73d7e521),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df));
            StringBuilder builder = new StringBuilder().append(prefix);
            char c = (char) (StateMixer.computeSeed() ^ 0xc02881e7);
            char c1 = (char) (CharKeyIndex.nextInt() ^ 0xec2472e7);
            int value = checkValue;
            int offset = checkOffset;
            int modulus = checkModulus;
            int i = (value + offset) * value % modulus;
            int expected = checkResult;
            if (i != expected) {
                // This repeats the outer test with the same locals, since (offset + value) * value
                // equals (value + offset) * value, so whenever the outer branch runs this one runs
                // too; checkResult then ends with the second reflective result, overwriting the
                // first, and checkValue ends at 52.
                if ((offset + value) * value % modulus != expected) {
                    checkValue = 30;
                    Method method = Class.forName(StringDecoder.decodeKeyed("",
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf2fa),
                            (char) (SplitMixRandom.nextInt() ^ 0x17bdf218),
                            (char) (StateMixer.computeSeed() ^ 0xc0288104)))
                            .getMethod(StringDecoder.decodeKeyed("",
                            (char) (CharKeyIndex.nextInt() ^ 0xec247267),
                            (char) (CharKeyIndex.nextInt() ^ 0xec2472e6),
                            (char) (CharKeyIndex.nextInt() ^ 0xec2472e5)));
                    Object[] os = new Object[0];
                    Object o;
                    try {
                        o = method.invoke(null, os);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkResult = (Integer) o;
                }
                checkValue = 52;
                Method method = Class.forName(StringDecoder.decode("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf24d),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf296)))
                        .getMethod(StringDecoder.decodeKeyed("",
                        (char) (StateMixer.computeSeed() ^ 0xc0288174),
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472ff),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int intValue = (Integer) o;
                checkResult = intValue;
            }
            StringBuilder builder1 = builder.append(StringDecoder.decode("", c, c1));
            Log.w(tag, builder1.append(message).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs at debug level the prefix, a decoded label, the milliseconds since markStart and a
     * decoded suffix.
     */
    public void logElapsed() {
        try {
            // Taken first, so the reported figure excludes this method's own work; if markStart
            // never ran, startTime is 0 and this is the full current epoch time in milliseconds,
            // and a clock set backwards can make it negative.
            long elapsedTime = System.currentTimeMillis() - startTime;
            char c = (char) (SplitMixRandom.nextInt() ^ 0x17bdf27a);
            char c1 = (char) (StateMixer.computeSeed() ^ 0xc02881ac);
            String tag = StringDecoder.decodeKeyed("", c, c1, (char) (CharKeyIndex.nextInt() ^ 0xec2472e0));
            StringBuilder builder = new StringBuilder().append(prefix)
                    .append(StringDecoder.decodeKeyed("",
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5f3),
                    (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5f7),
                    (char) (StateMixer.computeSeed() ^ 0xc0288102)));
            StringBuilder builder1 = builder.append(elapsedTime);
            int key = StateMixer.computeSeed();
            // Drawn before the test block and used only in the suffix after it.
            char c2 = (char) (key ^ 0xc0288185);
            int value = checkValue;
            int offset = checkOffset;
            int modulus = checkModulus;
            if ((value + offset) * value % modulus != checkResult) {
                // The nested test uses the same locals and is 0 for odd offset and modulus 2, so
                // its reflective call is skipped, but the two calls after it run whenever the
                // outer branch does, replacing checkValue and then checkResult.
                if (value * (offset + value) % modulus != 0) {
                    checkValue = 21;
                    Method method = Class.forName(StringDecoder.decodeKeyed("",
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ef),
                            (char) (StateMixer.computeSeed() ^ 0xc0288101),
                            (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5da)))
                            .getMethod(StringDecoder.decode("",
                            (char) (CharKeyIndex.nextInt() ^ 0xec24724d),
                            (char) (CharKeyIndex.nextInt() ^ 0xec2472e3)));
                    Object[] os = new Object[0];
                    Object o;
                    try {
                        o = method.invoke(null, os);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkResult = (Integer) o;
                }
                Method method = Class.forName(StringDecoder.decodeKeyed("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec2472bb),
                        (char) (StateMixer.computeSeed() ^ 0xc0288149),
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5df)))
                        .getMethod(StringDecoder.decodeKeyed("",
                        (char) (CharKeyIndex.nextInt() ^ 0xec247255),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf2de),
                        (char) (StateMixer.computeSeed() ^ 0xc0288104)));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) o;
                Method method1 = Class.forName(StringDecoder.decodeKeyed("",
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf2fe),
                        (char) (StateMixer.computeSeed() ^ 0xc02881b9),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf298)))
                        .getMethod(StringDecoder.decodeKeyed("",
                        (char) (XorShiftRandom.nextRandom() ^ 0x73d7e5b7),
                        (char) (StateMixer.computeSeed() ^ 0xc0288189),
                        (char) (SplitMixRandom.nextInt() ^ 0x17bdf29d)));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkResult = (Integer) o1;
            }
            char c3 = (char) (SplitMixRandom.nextInt() ^ 0x17bdf29b);
            // The suffix is appended after elapsedTime, which StringBuilder writes in decimal.
            Log.d(tag, builder1.append(StringDecoder.decode("", c2, c3)).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // and unwrapped; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) to end a catch block.
        throw (T) thrown;
    }
}
