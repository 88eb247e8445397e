/*
 * Writes Android log lines at info, warning, debug and error level, puts each instance's prefix in
 * front of messages, measures the time between startTimer and logElapsed, and turns a string's
 * CRC-32 into hex text. Log tags, pieces of message text, and the class and method names passed to
 * Class.forName and getMethod are all built at runtime by StringDecoder. Its chars come from
 * values returned by CharKeyB, CharKeyD, RandomSource and XorShiftRandom, each XORed with a
 * constant. Every logging method also works out an arithmetic check over the shared statics
 * counter, offset and modulus and compares it with expectedValue. On a mismatch it resets those
 * fields to constants or to ints returned by static no-arg methods found through reflection. A
 * reflective failure is unwrapped to its cause and rethrown, either directly where a method
 * declares throws Throwable or unchecked through sneakyThrow, so a failed lookup stops the call
 * before or after its log line.
 */
package com.tortazo.threatmetrix.behavior;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Static state is shared by every instance and every static method, and it is read and written
 * without locking, so one call's resets are seen by the next call on any thread. Each instance
 * holds only its prefix and a start time.
 */
public class TmxLogger {
    // Integrity counters, checked and reset throughout the class
    public static int modulus = 2;
    public static int offset = 1;
    /**
     * Holds the default 0 only until the static block sets it to 28. After that, the checks below
     * overwrite it with constants or reflective results.
     */
    public static int counter;
    /**
     * Starts at 0 and is still 0 when the static block first compares against it. Methods such as
     * logWarning or checksum can later set it to a nonzero constant like 13 or 49.
     */
    public static int expectedValue;
    /**
     * As a static final field, it must be assigned on every path through the static block that
     * completes normally. That is why its assignment comes after all the checks.
     */
    private static final String tag;
    /**
     * Set by startTimer and read by logElapsed. If logElapsed runs on an instance whose timer was
     * never started, it is still 0, and the logged elapsed value is the full current epoch time in
     * milliseconds.
     */
    private long startTime;
    /**
     * Fixed at construction and placed in front of every message that the instance methods log.
     * The constructor does not check it for null, and StringBuilder.append(null) adds the text
     * "null".
     */
    private final String prefix;

    static {
        // Runs once when the class is initialised, after the field initialisers for modulus and
        // offset, because those appear earlier in the text.
        try {
            counter = 28;
            // Class.forName and getMethod with no parameter types look up a public no-arg method
            // by name. invoke(null) then requires that method to be static. A lookup failure
            // throws ClassNotFoundException or NoSuchMethodException, which reaches the outer
            // catch.
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da04), (char) (CharKeyB.seededValue() ^ 0xdcbc8968),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7057)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e712), (char) (XorShiftRandom.nextInt() ^ 0x2681e7a7),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                // Rethrows the exception thrown inside the invoked method rather than the
                // reflective wrapper, so callers see the real cause.
                throw e.getCause();
            }
            // The (Integer) cast requires each invoked method to return an Integer. A null return
            // fails on unboxing, and any other type throws ClassCastException.
            int sum = (Integer) result + offset;
            Method method1 = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da3d), (char) (CharKeyD.getKey() ^ 0xbe0c708a),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89c3), (char) (CharKeyB.seededValue() ^ 0xdcbc89db)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int product = sum * (Integer) result1;
            Method method2 = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e739), (char) (XorShiftRandom.nextInt() ^ 0x2681e782)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da36), (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)));
            Object result2;
            try {
                result2 = method2.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // If the third call returns 0, the % throws ArithmeticException. Java's % takes the
            // sign of the dividend, so a negative product gives a remainder of zero or below,
            // never a positive one.
            int remainder = product % (Integer) result2;
            int expected = expectedValue;
            // Compared with expectedValue while that field is still 0, so the block runs only when
            // the remainder is nonzero.
            if (remainder != expected) {
                int current = counter;
                // With counter just set to 28, this is 29 * 28 % 2 = 0, which equals the expected
                // 0, so the constant reset to 14 and 96 is skipped on the first load.
                if ((offset + current) * current % modulus != expected) {
                    counter = 14;
                    expectedValue = 96;
                }
                Method method3 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7055), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                        .getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89a6),
                        (char) (RandomSource.nextInt() ^ 0xf13da0e)));
                Object result3;
                try {
                    result3 = method3.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Both fields are replaced by reflective results, and every later check in the
                // class compares against these values.
                counter = (Integer) result3;
                Method method4 = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89e3), (char) (CharKeyB.seededValue() ^ 0xdcbc897a),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89de)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8908), (char) (RandomSource.nextInt() ^ 0xf13da04)));
                Object result4;
                try {
                    result4 = method4.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result4;
            }
            // Assigned last, so any earlier throw leaves the class uninitialised instead of
            // leaving tag unset.
            tag = StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89c6),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89de));
        } catch (Throwable t) {
            // A throw escaping a static initialiser is wrapped by the JVM in
            // ExceptionInInitializerError unless it is already an Error. Later uses of the class
            // then fail with NoClassDefFoundError.
            throw sneakyThrow(t);
        }
    }

    /**
     * Does no checks and no logging. createAndStart is the path that also starts the timer through
     * reflection.
     */
    public TmxLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Returns a fixed 0 and reads no state.
     */
    public static int getZero() {
        return 0;
    }

    /**
     * Returns a fixed 2 and reads no state.
     */
    public static int getTwo() {
        return 2;
    }

    /**
     * Returns a fixed 1 and reads no state.
     */
    public static int getOne() {
        return 1;
    }

    /**
     * Returns the same fixed 2 as getTwo and reads no state.
     */
    public static int getTwoAlt() {
        return 2;
    }

    /**
     * Logs at info level under a tag decoded on each call. Reflective failures come out as
     * declared checked throwables instead of going through sneakyThrow.
     */
    public static void logInfo(String message) throws Throwable {
        // The tag is decoded before the check runs, so the check's resets cannot change it.
        String logTag = StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc899f),
                (char) (CharKeyD.getKey() ^ 0xbe0c7025), (char) (CharKeyD.getKey() ^ 0xbe0c7056));
        int current = counter;
        int step = offset;
        int divisor = modulus;
        // With the initial values (counter 28, offset 1, modulus 2) the left side is 0. The block
        // therefore runs only when expectedValue is nonzero, for example 13 after logWarning has
        // set it.
        if ((current + step) * current % divisor != expectedValue) {
            // This tests the same product against 0, not against expectedValue. Whatever it sets,
            // counter is overwritten with 9 immediately after.
            if (current * (step + current) % divisor != 0) {
                counter = 55;
                expectedValue = 11;
            }
            counter = 9;
            Method method = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c705c), (char) (XorShiftRandom.nextInt() ^ 0x2681e788)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e701), (char) (CharKeyB.seededValue() ^ 0xdcbc890e),
                    (char) (RandomSource.nextInt() ^ 0xf13da06)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Only expectedValue comes from the reflective call, and counter stays 9. A failure
            // here throws before Log.i, so no line is written.
            expectedValue = (Integer) result;
        }
        Log.i(logTag, message);
    }

    /**
     * Unlike logInfo, this wraps every throwable with sneakyThrow, so callers need no throws
     * clause.
     */
    public static void logWarning(String message) {
        try {
            // This char is taken before the check, so the key source is called in the same order
            // as the tag's layout, whatever the branch does.
            char first = (char) (CharKeyB.seededValue() ^ 0xdcbc8932);
            int current = counter;
            int check = (offset + current) * current % modulus;
            // Trace: counter 28 gives 812 % 2 = 0. If expectedValue is 0 nothing changes. If it is
            // nonzero, counter becomes 70 and expectedValue 13.
            if (check != expectedValue) {
                counter = 70;
                expectedValue = 13;
            }
            String logTag = StringDecoder.decodeShortString("", first,
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78e));
            int updated = counter;
            // After a reset to 70, this gives 71 * 70 % 2 = 0, which is not 13, so the reflective
            // branch runs. It sets counter from the call and puts expectedValue back to 13.
            if ((offset + updated) * updated % modulus != expectedValue) {
                Method method = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7cc), (char) (XorShiftRandom.nextInt() ^ 0x2681e788)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e720), (char) (CharKeyD.getKey() ^ 0xbe0c7056)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result;
                expectedValue = 13;
            }
            // Logs at warning level with no prefix, because this is a static method.
            Log.w(logTag, message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a logger, runs the shared check, then starts the new logger through reflection before
     * returning it. A failure at any step throws unchecked and no logger is returned.
     */
    public static TmxLogger createAndStart(String prefix) {
        try {
            TmxLogger logger = new TmxLogger(prefix);
            int current = counter;
            int step = offset;
            // This compares with 0 rather than expectedValue. While offset is 1 and modulus is 2,
            // the nested block runs only if other code has changed those fields.
            if ((current + step) * current % modulus != 0) {
                int product = (step + current) * current;
                Method method = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13daf0), (char) (RandomSource.nextInt() ^ 0xf13da07)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc898d), (char) (CharKeyD.getKey() ^ 0xbe0c7055)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Here the divisor is a reflective result, not modulus. A result of 0 throws
                // ArithmeticException.
                if (product % (Integer) result != expectedValue) {
                    counter = 55;
                    Method method1 = Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c70f3),
                            (char) (CharKeyD.getKey() ^ 0xbe0c70a5),
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e77c),
                            (char) (CharKeyD.getKey() ^ 0xbe0c70d7),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7050)));
                    Object result1;
                    try {
                        result1 = method1.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedValue = (Integer) result1;
                }
                Method method1 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7e6), (char) (XorShiftRandom.nextInt() ^ 0x2681e78c)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7083), (char) (XorShiftRandom.nextInt() ^ 0x2681e789),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7056)));
                Object result1;
                try {
                    result1 = method1.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result1;
                // Whatever happened in the nested check, leaving this block always sets counter
                // from the last reflective call and expectedValue to 26.
                expectedValue = 26;
            }
            // Starts the new logger through a reflectively resolved instance method
            Method method = Class.forName(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da92), (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da19), (char) (CharKeyB.seededValue() ^ 0xdcbc892e),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7052)));
            try {
                // invoke with the instance and no arguments requires the resolved method to be an
                // instance method of a class that logger belongs to. Otherwise it throws
                // IllegalArgumentException, which ends up rethrown unchecked.
                method.invoke(logger);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return logger;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs at debug level. Unlike the instance logDebugDetailed, it has no prefix and declares
     * throws Throwable.
     */
    public static void debug(String message) throws Throwable {
        int current = counter;
        // Taken before the reflective call so that the product uses the counter as it was when the
        // method was entered.
        int product = (offset + current) * current;
        Method method = Class.forName(StringDecoder.decodeString("",
                (char) (CharKeyB.seededValue() ^ 0xdcbc894c), (char) (RandomSource.nextInt() ^ 0xf13da59),
                (char) (RandomSource.nextInt() ^ 0xf13da07)))
                .getMethod(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c708d),
                (char) (RandomSource.nextInt() ^ 0xf13da0f)));
        Object result;
        try {
            result = method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch sets counter to 22 and expectedValue to a reflective result. That result then
        // decides the second check below.
        if (product % (Integer) result != expectedValue) {
            counter = 22;
            Method method1 = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e73f), (char) (CharKeyD.getKey() ^ 0xbe0c70e6),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c707d), (char) (RandomSource.nextInt() ^ 0xf13da03),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7050)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) result1;
        }
        int updated = counter;
        // Trace with counter 22: 23 * 22 = 506, and 506 % 2 = 0. The block runs only if
        // expectedValue is nonzero, and then it leaves expectedValue at 61.
        if ((offset + updated) * updated % modulus != expectedValue) {
            Method method1 = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c7022), (char) (CharKeyD.getKey() ^ 0xbe0c705e)))
                    .getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13dabe),
                    (char) (RandomSource.nextInt() ^ 0xf13da05)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            counter = (Integer) result1;
            expectedValue = 61;
        }
        // The tag is decoded inline after both checks, so a failure in either check prevents the
        // log line.
        Log.d(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc894a),
                (char) (RandomSource.nextInt() ^ 0xf13da06)), message);
    }

    /**
     * Logs at error level with no prefix. It runs two checks whose divisors come from reflective
     * calls, and the tag's first char is taken between them.
     */
    public static void logErrorDetailed(String message) {
        try {
            int current = counter;
            // Tests the product against 0. While offset is 1 and modulus is 2, counter 41 is set
            // only when those fields have been changed.
            if (current * (offset + current) % modulus != 0) {
                counter = 41;
                Method method = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89ee), (char) (XorShiftRandom.nextInt() ^ 0x2681e749),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dad6), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result;
            }
            char first = (char) (RandomSource.nextInt() ^ 0xf13dac9);
            Method method = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8926), (char) (CharKeyB.seededValue() ^ 0xdcbc89d2)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da5b), (char) (RandomSource.nextInt() ^ 0xf13da5e),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89de)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            // Uses the reflective value in place of counter. A returned 5 gives 5 * 6 = 30, so the
            // outcome rests on divisor, for example 30 % 4 = 2, which is not 0, and that sets
            // counter 48 and expectedValue 60.
            int product = value * (offset + value);
            Method method1 = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13daaf), (char) (XorShiftRandom.nextInt() ^ 0x2681e726),
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da55), (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int divisor = (Integer) result1;
            // A divisor of 0 throws ArithmeticException. sneakyThrow passes it on, and no log line
            // is written.
            if (product % divisor != 0) {
                counter = 48;
                expectedValue = 60;
            }
            char second = (char) (RandomSource.nextInt() ^ 0xf13da9a);
            char third = (char) (RandomSource.nextInt() ^ 0xf13da07);
            // The three tag chars are read in order first, second, third. first is taken before
            // the reflective calls, and the other two after them.
            String logTag = StringDecoder.decodeString("", first, second, third);
            Log.e(logTag, message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the CRC-32 of the string's bytes in the default charset as lowercase hex without
     * leading zeros. For example, "123456789" gives crc 0xCBF43926, which becomes "cbf43926". A
     * null input throws NullPointerException from getBytes.
     */
    public static String checksum(String input) throws Throwable {
        CRC32 crc = new CRC32();
        int current = counter;
        // A mismatch sets counter to 74 and expectedValue to 49. The checksum itself does not
        // depend on this.
        if ((offset + current) * current % modulus != expectedValue) {
            counter = 74;
            expectedValue = 49;
        }
        crc.update(input.getBytes());
        // Narrowing to int keeps all 32 checksum bits, and Integer.toHexString prints them as
        // unsigned. A crc with the top bit set therefore gives eight hex digits, not a minus sign.
        int value = (int) crc.getValue();
        int updated = counter;
        Method method = Class.forName(StringDecoder.decodeShortString("",
                (char) (CharKeyB.seededValue() ^ 0xdcbc894e), (char) (RandomSource.nextInt() ^ 0xf13da03)))
                .getMethod(StringDecoder.decodeShortString("",
                (char) (RandomSource.nextInt() ^ 0xf13da18), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)));
        Object result;
        try {
            result = method.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Reads counter again after the call, while updated holds the value from before it. The
        // reflective result only changes state; value was computed earlier and is not affected.
        if ((updated + (Integer) result) * counter % modulus != expectedValue) {
            counter = 37;
            Method method1 = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e722), (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)))
                    .getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89b7),
                    (char) (RandomSource.nextInt() ^ 0xf13da0e)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedValue = (Integer) result1;
        }
        // A failing reflective call above throws before this return, even though the checksum is
        // already known.
        return Integer.toHexString(value);
    }

    /**
     * Records the start time first, so the timer is set even if the logging after it throws.
     */
    public void startTimer() {
        try {
            startTime = System.currentTimeMillis();
            char first = (char) (XorShiftRandom.nextInt() ^ 0x2681e757);
            int second = CharKeyB.seededValue() ^ 0xdcbc8904;
            int current = counter;
            if ((offset + current) * current % modulus != expectedValue) {
                counter = 15;
                expectedValue = 74;
            }
            String logTag = StringDecoder.decodeString("", first, (char) second,
                    (char) (CharKeyD.getKey() ^ 0xbe0c7052));
            // The prefix is appended before the checks. The decoded suffix is appended after them,
            // right before logging.
            StringBuilder builder = new StringBuilder().append(prefix);
            int updated = counter;
            // With counter just reset to 15, this gives 16 * 15 % 2 = 0, so counter 67 and the
            // reflective reset happen only when modulus or offset differ from 2 and 1.
            if (updated * (offset + updated) % modulus != 0) {
                counter = 67;
                Method method = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7084),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7047),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89da)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result;
            }
            char suffixFirst = (char) (XorShiftRandom.nextInt() ^ 0x2681e70f);
            // The debug line is the prefix followed by a two-char decoded suffix, with no elapsed
            // value.
            Log.d(logTag, builder.append(StringDecoder.decodeShortString("", suffixFirst,
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e782))).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs the prefix, a decoded label, the milliseconds since startTime, and a decoded unit. Only
     * after that does it run its checks, so a failing check throws after the line is already
     * written.
     */
    public void logElapsed() {
        try {
            // The wall-clock difference can be negative if the system clock is set back between
            // startTimer and this call.
            long elapsed = System.currentTimeMillis() - startTime;
            char c = (char) (XorShiftRandom.nextInt() ^ 0x2681e787);
            char c1 = (char) (XorShiftRandom.nextInt() ^ 0x2681e751);
            char c2 = (char) (CharKeyD.getKey() ^ 0xbe0c7051);
            String logTag = StringDecoder.decodeString("", c, c1, c2);
            StringBuilder builder = new StringBuilder().append(prefix);
            char c3 = (char) (XorShiftRandom.nextInt() ^ 0x2681e703);
            char c4 = (char) (XorShiftRandom.nextInt() ^ 0x2681e70d);
            char c5 = (char) (RandomSource.nextInt() ^ 0xf13da03);
            Log.d(logTag, builder.append(StringDecoder.decodeString("", c3, c4, c5)).append(elapsed)
                    .append(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c7053),
                    (char) (CharKeyD.getKey() ^ 0xbe0c701f),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7051))).toString());
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (RandomSource.nextInt() ^ 0xf13da97), (char) (CharKeyB.seededValue() ^ 0xdcbc89f1),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7053)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89c8), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            // Like logErrorDetailed, this uses a consecutive-integer product over a reflective
            // value. For example, 3 * 4 = 12 and 12 % 2 = 0, so the nested calls depend on offset
            // and modulus still being 1 and 2.
            if (value * (offset + value) % modulus != 0) {
                Method method1 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c70f6), (char) (XorShiftRandom.nextInt() ^ 0x2681e789)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da6c), (char) (CharKeyB.seededValue() ^ 0xdcbc8921),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89de)));
                Object result1;
                try {
                    result1 = method1.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result1;
                Method method2 = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7a4), (char) (CharKeyB.seededValue() ^ 0xdcbc89fd),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e75b), (char) (XorShiftRandom.nextInt() ^ 0x2681e76f),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89df)));
                Object result2;
                try {
                    result2 = method2.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result2;
                int current = counter;
                Method method3 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7c8), (char) (RandomSource.nextInt() ^ 0xf13da04)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc899f), (char) (CharKeyD.getKey() ^ 0xbe0c7052)));
                Object result3;
                try {
                    result3 = method3.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // current holds counter as it was set just before. The product, however, reads
                // counter again after the reflective call, which might have changed it.
                if ((current + (Integer) result3) * counter % modulus != expectedValue) {
                    Method method4 = Class.forName(StringDecoder.decodeString("",
                            (char) (RandomSource.nextInt() ^ 0xf13dae1), (char) (RandomSource.nextInt() ^ 0xf13dabd),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                            .getMethod(StringDecoder.decodeShortString("",
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e72d),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7057)));
                    Object result4;
                    try {
                        result4 = method4.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    counter = (Integer) result4;
                    Method method5 = Class.forName(StringDecoder.decodeString("",
                            (char) (CharKeyD.getKey() ^ 0xbe0c704b),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89e2),
                            (char) (CharKeyD.getKey() ^ 0xbe0c7053)))
                            .getMethod(StringDecoder.decodeString("",
                            (char) (RandomSource.nextInt() ^ 0xf13da5f),
                            (char) (CharKeyD.getKey() ^ 0xbe0c703c),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)));
                    Object result5;
                    try {
                        result5 = method5.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedValue = (Integer) result5;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs at warning level with the prefix, then a decoded two-char separator, then the message.
     * It runs a chain of three reflective values before logging.
     */
    public void warn(String message) {
        try {
            char c = (char) (CharKeyD.getKey() ^ 0xbe0c70f5);
            char c1 = (char) (XorShiftRandom.nextInt() ^ 0x2681e716);
            String logTag = StringDecoder.decodeString("", c, c1,
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89db));
            // The separator is appended before the checks, and the message is appended only at the
            // Log.w call.
            StringBuilder builder = new StringBuilder().append(prefix)
                    .append(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e722),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78f)));
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e76a), (char) (XorShiftRandom.nextInt() ^ 0x2681e728),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7052)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8929),
                    (char) (CharKeyD.getKey() ^ 0xbe0c7054)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            int sum = value + offset;
            Method method1 = Class.forName(StringDecoder.decodeShortString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e738), (char) (XorShiftRandom.nextInt() ^ 0x2681e782)))
                    .getMethod(StringDecoder.decodeShortString("",
                    (char) (RandomSource.nextInt() ^ 0xf13dad3),
                    (char) (RandomSource.nextInt() ^ 0xf13da07)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int factor = (Integer) result1;
            // Trace: reflective values 4 and 5 give (4 + 1) * 5 = 25, and 25 % 2 = 1. With
            // expectedValue 0, the inner chain runs.
            int check = sum * factor % modulus;
            if (check != expectedValue) {
                Method method2 = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7f3),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e744),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da78),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc8923),
                        (char) (CharKeyD.getKey() ^ 0xbe0c7057)));
                Object result2;
                try {
                    result2 = method2.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int shifted = (Integer) result2 + offset;
                Method method3 = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7ba),
                        (char) (RandomSource.nextInt() ^ 0xf13da6e),
                        (char) (RandomSource.nextInt() ^ 0xf13da00)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7053),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc898a),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89d8)));
                Object result3;
                try {
                    result3 = method3.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int product = shifted * (Integer) result3;
                Method method4 = Class.forName(StringDecoder.decodeString("",
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89cc),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e790),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e789)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7cd),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89da)));
                Object result4;
                try {
                    result4 = method4.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A mismatch here sets counter from a call and expectedValue to 28. Both are
                // overwritten at once by the unconditional reset below.
                if (product % (Integer) result4 != expectedValue) {
                    Method method5 = Class.forName(StringDecoder.decodeString("",
                            (char) (RandomSource.nextInt() ^ 0xf13dabf),
                            (char) (RandomSource.nextInt() ^ 0xf13daa8),
                            (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)))
                            .getMethod(StringDecoder.decodeShortString("",
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89c4),
                            (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)));
                    Object result5;
                    try {
                        result5 = method5.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    counter = (Integer) result5;
                    expectedValue = 28;
                }
                Method method5 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da70),
                        (char) (CharKeyD.getKey() ^ 0xbe0c705f)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dad7),
                        (char) (RandomSource.nextInt() ^ 0xf13da02)));
                Object result5;
                try {
                    result5 = method5.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result5;
                // Leaving the block always sets expectedValue to 51 and counter to a reflective
                // result, whatever the nested check found.
                expectedValue = 51;
            }
            Log.w(logTag, builder.append(message).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs at error level as prefix, a decoded separator, then the message. It declares throws
     * Throwable, so reflective failures reach the caller as checked throwables.
     */
    public void reportError(String message) throws Throwable {
        // The tag's first char is taken before the check, so the key source is called in that
        // order even when the branch calls it again.
        int first = CharKeyB.seededValue() ^ 0xdcbc89c1;
        int current = counter;
        // While offset is 1 and modulus is 2, this is 0 for any counter, so the zero reset runs
        // only if other code has changed those fields.
        if (current * (offset + current) % modulus != 0) {
            counter = 0;
            Method method = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyD.getKey() ^ 0xbe0c70fc), (char) (CharKeyD.getKey() ^ 0xbe0c7056),
                    (char) (RandomSource.nextInt() ^ 0xf13da03)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e79f), (char) (RandomSource.nextInt() ^ 0xf13da93),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78a)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // counter was just set to 0, so the inner product is (offset + 0) * 0 = 0. The inner
            // block runs only if the reflective result is nonzero.
            int expected = expectedValue = (Integer) result;
            int updated = counter;
            if ((offset + updated) * updated % modulus != expected) {
                Method method1 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dab0), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e715), (char) (RandomSource.nextInt() ^ 0xf13daa8),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89dc)));
                Object result1;
                try {
                    result1 = method1.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result1;
                expectedValue = 37;
            }
        }
        // String concatenation turns a null message into "null" instead of throwing.
        Log.e(StringDecoder.decodeShortString("", (char) first, (char) (CharKeyB.seededValue() ^ 0xdcbc89db)),
                prefix + StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c7024),
                (char) (RandomSource.nextInt() ^ 0xf13da08), (char) (CharKeyB.seededValue() ^ 0xdcbc89db)) + message);
    }

    /**
     * Logs at info level as prefix, a decoded two-char separator, then the message. The tag and
     * prefix are fixed before the checks run.
     */
    public void logInfoDetailed(String message) {
        try {
            char c = (char) (CharKeyD.getKey() ^ 0xbe0c7004);
            char c1 = (char) (CharKeyB.seededValue() ^ 0xdcbc8978);
            char c2 = (char) (XorShiftRandom.nextInt() ^ 0x2681e78f);
            String logTag = StringDecoder.decodeString("", c, c1, c2);
            StringBuilder builder = new StringBuilder().append(prefix);
            // This key is taken once before the checks and reused for the separator's first char,
            // so that char does not need a later CharKeyB call.
            int keyB = CharKeyB.seededValue();
            int current = counter;
            int step = offset;
            // With offset 1 and modulus 2, the product is even for any counter, so counter 69 and
            // the reflective reset depend on those fields having been changed.
            if (current * (step + current) % modulus != 0) {
                counter = 69;
                Method method = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7067),
                        (char) (RandomSource.nextInt() ^ 0xf13da03)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e719), (char) (XorShiftRandom.nextInt() ^ 0x2681e7ce),
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e78b)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result;
            }
            int updated = counter;
            // Trace: counter 28 gives 812 % 2 = 0. If expectedValue is nonzero, both fields are
            // replaced by two more reflective results.
            if ((offset + updated) * updated % modulus != expectedValue) {
                Method method = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c706d),
                        (char) (RandomSource.nextInt() ^ 0xf13da03)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13dac1), (char) (RandomSource.nextInt() ^ 0xf13da03)));
                Object result;
                try {
                    result = method.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result;
                Method method1 = Class.forName(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e7c5), (char) (RandomSource.nextInt() ^ 0xf13dab1),
                        (char) (CharKeyB.seededValue() ^ 0xdcbc89dd)))
                        .getMethod(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da32), (char) (CharKeyB.seededValue() ^ 0xdcbc89da)));
                Object result1;
                try {
                    result1 = method1.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result1;
            }
            // Reuses the key read before the checks. The second char is read after them.
            char c3 = (char) (keyB ^ 0xdcbc89d0);
            Log.i(logTag,
                    builder.append(StringDecoder.decodeShortString("", c3, (char) (RandomSource.nextInt() ^ 0xf13da02)))
                    .append(message).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs at debug level as prefix, a decoded three-char label, then the message. Some label
     * chars are taken in the middle of the checks, and the last one is taken at the log call.
     */
    public void logDebugDetailed(String message) {
        try {
            int keyD = CharKeyD.getKey();
            int current = counter;
            // This is computed from counter on entry and compared with a reflective result, not
            // with expectedValue. A mismatch resets counter and sets expectedValue to 60.
            int check = (offset + current) * current % modulus;
            Method method = Class.forName(StringDecoder.decodeShortString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc8940), (char) (RandomSource.nextInt() ^ 0xf13da03)))
                    .getMethod(StringDecoder.decodeString("",
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e7f5), (char) (CharKeyB.seededValue() ^ 0xdcbc891d),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)));
            Object result;
            try {
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Both sides are int, and the right side is unboxed. A null return throws
            // NullPointerException, which goes through sneakyThrow.
            if (check != (Integer) result) {
                Method method1 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (CharKeyD.getKey() ^ 0xbe0c7053), (char) (CharKeyB.seededValue() ^ 0xdcbc89dd)))
                        .getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daf4),
                        (char) (RandomSource.nextInt() ^ 0xf13da0f)));
                Object result1;
                try {
                    result1 = method1.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result1;
                expectedValue = 60;
            }
            char first = (char) (keyD ^ 0xbe0c70b4);
            String logTag = StringDecoder.decodeShortString("", first, (char) (CharKeyB.seededValue() ^ 0xdcbc89d2));
            StringBuilder builder = new StringBuilder().append(prefix);
            char c1 = (char) (CharKeyB.seededValue() ^ 0xdcbc8986);
            int keyX = XorShiftRandom.nextInt();
            char c2 = (char) (keyX ^ 0x2681e7cc);
            int updated = counter;
            Method method1 = Class.forName(StringDecoder.decodeString("",
                    (char) (CharKeyB.seededValue() ^ 0xdcbc89d0), (char) (RandomSource.nextInt() ^ 0xf13da0f),
                    (char) (RandomSource.nextInt() ^ 0xf13da01)))
                    .getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e740),
                    (char) (XorShiftRandom.nextInt() ^ 0x2681e753), (char) (XorShiftRandom.nextInt() ^ 0x2681e789)));
            Object result1;
            try {
                result1 = method1.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // updated is counter before the reflective call. The product then reads counter again
            // after it, so a call that changes counter affects this check.
            if ((updated + (Integer) result1) * counter % modulus != expectedValue) {
                Method method2 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13daac), (char) (RandomSource.nextInt() ^ 0xf13da03)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e716), (char) (CharKeyD.getKey() ^ 0xbe0c7008),
                        (char) (RandomSource.nextInt() ^ 0xf13da04)));
                Object result2;
                try {
                    result2 = method2.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                counter = (Integer) result2;
                Method method3 = Class.forName(StringDecoder.decodeShortString("",
                        (char) (RandomSource.nextInt() ^ 0xf13da39), (char) (CharKeyD.getKey() ^ 0xbe0c7051)))
                        .getMethod(StringDecoder.decodeString("",
                        (char) (XorShiftRandom.nextInt() ^ 0x2681e755), (char) (RandomSource.nextInt() ^ 0xf13da50),
                        (char) (RandomSource.nextInt() ^ 0xf13da06)));
                Object result3;
                try {
                    result3 = method3.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedValue = (Integer) result3;
            }
            // The label's third char is read here, after the checks, so a check failure throws
            // before any log line.
            Log.d(logTag,
                    builder.append(StringDecoder.decodeString("", c1, c2,
                    (char) (CharKeyD.getKey() ^ 0xbe0c7053))).append(message).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any throwable, checked or not, leaves without being
        // declared. Callers write throw sneakyThrow(t) so the compiler treats the path as ending,
        // even though the method never actually returns.
        throw (T) thrown;
    }
}
