/*
 * Scrambles integers for callers, taking a key or value and a long seed; the helper classes and
 * methods each step calls are looked up by name through reflection, and those names come from
 * short strings decoded at runtime. Four static ints are shared by every method: stateValue,
 * offsetValue, modulus and checkValue. Each method tests an expression over them and, when the
 * test fails, reassigns some of them, sometimes from the result of a reflective call. Because
 * these writes persist, a later call runs with whatever an earlier call left, so the order of
 * calls matters. Exceptions thrown inside reflected methods reach the caller unwrapped, and the
 * two methods without a throws clause pass checked exceptions through rethrowUnchecked.
 */
package com.tortazo.threatmetrix.behavior;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Integer mixing routines; the classes and methods they call are resolved through reflection from names decoded at runtime.
public class ReflectiveCalc {

    /**
     * With offsetValue 1 and modulus 2, the test stateValue * (stateValue + 1) % 2 multiplies two
     * consecutive ints, so the product is even for any stateValue, and int wrap-around keeps that
     * parity. For example, 85 * 86 = 7310 gives 0, which matches the starting checkValue.
     */
    public static int stateValue = 85;
    /**
     * decodeHexMix can set this to 36. The test then multiplies stateValue by stateValue + 36, and
     * that product is even only for an even stateValue: 20 * 56 gives 0, but 37 * 73 = 2701 gives
     * 1.
     */
    public static int offsetValue = 1;
    public static int modulus = 2;
    /**
     * The value each state test compares against. The branches reload it from reflected calls or
     * set it to a constant, so its value depends on which methods ran earlier.
     */
    public static int checkValue = 0;

    public static int combineLongBits(int key, long seed) throws Throwable {
        // Keeps the seed's low byte (0 to 255) and XORs it with a constant, so c is always a
        // positive int.
        int c = (int) (seed & 0xffL) ^ 0x8fc77;
        // The & 0xf limits the parsed hex to 0..15, so radix on the next use is 1..16.
        // Integer.parseInt throws NumberFormatException for a radix below 2.
        int radixBits = Integer.parseInt(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c704f), (char) (RandomSource.nextInt() ^ 0xf13da04)), 16) & 0xf;
        // State consistency check; on mismatch the state is reloaded through a reflective lookup.
        if (stateValue * (offsetValue + stateValue) % modulus != 0) {
            stateValue = 37;

            Method stateMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89c4), (char) (CharKeyB.seededValue() ^ 0xdcbc89dd))).getMethod(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13daf7), (char) (CharKeyB.seededValue() ^ 0xdcbc89ff), (char) (XorShiftRandom.nextInt() ^ 0x2681e788)), new Class[0]);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers get the exception the invoked method
                // actually threw. Every other reflective call in this class does the same.
                throw e.getCause();
            }
            checkValue = (Integer) stateResult;
        }
        int radix = radixBits + 1;
        // The >> 18 is an arithmetic shift, so a negative parse result stays negative.
        int a = Integer.parseInt(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13dafc), (char) (CharKeyB.seededValue() ^ 0xdcbc89ce), (char) (CharKeyB.seededValue() ^ 0xdcbc89db)), radix) >> 18;
        int d = c << 2;
        Method mixMethod = Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13dae1), (char) (RandomSource.nextInt() ^ 0xf13da0f))).getMethod(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e76b), (char) (CharKeyD.getKey() ^ 0xbe0c7050)), new Class[]{Integer.TYPE});
        Object mixResult;
        try {
            // All terms wrap in int arithmetic. In c << a, Java uses only the low five bits of a
            // as the shift distance.
            mixResult = mixMethod.invoke(null, new Object[]{(c * c) + c + (a * c * d) + (d * (c << a))});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The key is XORed with the reflected mixer's output, so applying the same mask again
        // restores the key.
        return key ^ ((Integer) mixResult).intValue();
    }

    public static int seventyTwo() {
        return 72;
    }

    public static int zero() {
        return 0;
    }

    /**
     * The result depends only on value: the state branches and the reflected call change the
     * shared fields, not the return. For example, value 1 gives 128 ^ 0xf357a541 = 0xf357a5c1.
     */
    public static int shiftAndMask(int value) throws Throwable {
        if ((offsetValue + stateValue) * stateValue % modulus != checkValue) {
            stateValue = 41;

            Method stateMethod = Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da8d), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc))).getMethod(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da51), (char) (XorShiftRandom.nextInt() ^ 0x2681e730), (char) (CharKeyB.seededValue() ^ 0xdcbc89de)), new Class[0]);
            Object stateResult;
            try {
                stateResult = stateMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            checkValue = (Integer) stateResult;
        }
        // Shifting left by 7 drops the top seven bits of value.
        int t = value << 7;
        int exp = ((offsetValue + stateValue) * stateValue) % modulus;
        Method actMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c7046), (char) (CharKeyD.getKey() ^ 0xbe0c7051))).getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daf3), (char) (CharKeyD.getKey() ^ 0xbe0c705e)), new Class[0]);
        Object act;
        try {
            act = actMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // When the reflected result disagrees with the state expression, both shared fields are
        // set to constants, and later calls in any method see them.
        if (exp != ((Integer) act).intValue()) {
            stateValue = 97;
            checkValue = 72;
        }
        return t ^ 0xf357a541;
    }

    public static int mixBits(int value, long seed) {
        try {
            // The seed's low nibble gives a shift of 0..15, so the cast to byte keeps the value.
            // For example, seed 3 XORs value with 156 << 3 = 1248.
            int mask = value ^ (156 << (byte) (seed & 0xfL));
            Method firstMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c705d), (char) (CharKeyD.getKey() ^ 0xbe0c7017), (char) (CharKeyB.seededValue() ^ 0xdcbc89dd))).getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e790), (char) (RandomSource.nextInt() ^ 0xf13da37), (char) (RandomSource.nextInt() ^ 0xf13da07)), new Class[0]);
            Object firstResult;
            try {
                firstResult = firstMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The first reflected result is offset by the shared offsetValue. The sum, multiplied
            // by the second result, is tested against checkValue.
            int sum = (Integer) firstResult + offsetValue;
            Method secondMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyD.getKey() ^ 0xbe0c704d), (char) (CharKeyB.seededValue() ^ 0xdcbc89dc))).getMethod(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8921), (char) (CharKeyB.seededValue() ^ 0xdcbc890a), (char) (CharKeyB.seededValue() ^ 0xdcbc89d9)), new Class[0]);
            Object secondResult;
            try {
                secondResult = secondMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (sum * (Integer) secondResult % modulus != checkValue) {
                // Runs only inside the outer mismatch. It reloads stateValue and then checkValue,
                // each from its own reflective call.
                if ((offsetValue + stateValue) * stateValue % modulus != checkValue) {
                    Method stateMethod = Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daba), (char) (RandomSource.nextInt() ^ 0xf13da03))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc892a), (char) (CharKeyD.getKey() ^ 0xbe0c705f)), new Class[0]);
                    Object stateResult;
                    try {
                        stateResult = stateMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateValue = (Integer) stateResult;
                    Method checkMethod = Class.forName(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8997), (char) (XorShiftRandom.nextInt() ^ 0x2681e78e))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc899c), (char) (CharKeyD.getKey() ^ 0xbe0c705f)), new Class[0]);
                    Object checkResult;
                    try {
                        checkResult = checkMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    checkValue = (Integer) checkResult;
                }
                // Whichever inner branch ran, stateValue leaves this block as 16, and checkValue
                // is taken from the call that follows.
                stateValue = 16;
                Method resetMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89a8), (char) (CharKeyB.seededValue() ^ 0xdcbc89f8), (char) (CharKeyB.seededValue() ^ 0xdcbc89df))).getMethod(StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8900), (char) (RandomSource.nextInt() ^ 0xf13da02)), new Class[0]);
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) resetResult;
            }
            Method combineMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyB.seededValue() ^ 0xdcbc8962), (char) (RandomSource.nextInt() ^ 0xf13da5c), (char) (XorShiftRandom.nextInt() ^ 0x2681e78f))).getMethod(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e730), (char) (CharKeyB.seededValue() ^ 0xdcbc8986), (char) (RandomSource.nextInt() ^ 0xf13da01)), new Class[]{Integer.TYPE});
            Object combined;
            try {
                // The returned int is exactly what the reflected method gives for mask. The state
                // steps above affect only the shared fields.
                combined = combineMethod.invoke(null, new Object[]{mask});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ((Integer) combined).intValue();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static int decodeHexMix(int mask, long seed) {
        try {
            // The shift by 7 drops the top bits of mask ^ 0x1e6af4a. This value is later XORed
            // into the mixer output.
            int s = ((mask ^ 0x1e6af4a) << 7) ^ 0x41;
            // The seed's low byte, 0 to 255, is XORed with the decoded hex number on the next
            // line.
            int low = (int) (0xffL & seed);
            char c1 = (char) (RandomSource.nextInt() ^ 0xf13da66);
            char c2 = (char) (CharKeyB.seededValue() ^ 0xdcbc8968);
            char c3 = (char) (RandomSource.nextInt() ^ 0xf13da01);
            int mixed = low ^ Integer.parseInt(StringDecoder.decodeString("", c1, c2, c3), 16);
            char shiftChar = (char) (CharKeyD.getKey() ^ 0xbe0c709f);
            int shiftCode = XorShiftRandom.nextInt() ^ 0x2681e71b;
            int expected = (offsetValue + stateValue) * stateValue % modulus;
            Method checkMethod = Class.forName(StringDecoder.decodeString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e756), (char) (RandomSource.nextInt() ^ 0xf13daaa), (char) (CharKeyD.getKey() ^ 0xbe0c7053))).getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da59), (char) (RandomSource.nextInt() ^ 0xf13da06)), new Class[0]);
            Object checkResult;
            try {
                checkResult = checkMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // On mismatch, stateValue becomes 20 and offsetValue 36. These values persist and
            // change how every later state test in the class evaluates.
            if (expected != ((Integer) checkResult).intValue()) {
                stateValue = 20;
                offsetValue = 36;
            }
            String shiftHex = StringDecoder.decodeString("", shiftChar, (char) shiftCode, (char) (CharKeyD.getKey() ^ 0xbe0c7055));
            if ((offsetValue + stateValue) * stateValue % modulus != checkValue) {
                stateValue = 39;
                Method stateMethod = Class.forName(StringDecoder.decodeShortString("", (char) (XorShiftRandom.nextInt() ^ 0x2681e785), (char) (RandomSource.nextInt() ^ 0xf13da07))).getMethod(StringDecoder.decodeString("", (char) (RandomSource.nextInt() ^ 0xf13da9c), (char) (0xf13da66 ^ RandomSource.nextInt()), (char) (RandomSource.nextInt() ^ 0xf13da02)), new Class[0]);
                Object stateResult;
                try {
                    stateResult = stateMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                checkValue = (Integer) stateResult;
            }
            // Parsed as hex. Only rounds - 650 is used below, as a shift distance.
            int rounds = Integer.parseInt(shiftHex, 16);
            Class<?> tripleMixerClass = Class.forName(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13daef), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)));
            String mixerName = StringDecoder.decodeShortString("", (char) (CharKeyB.seededValue() ^ 0xdcbc89cf), (char) (CharKeyB.seededValue() ^ 0xdcbc89df));
            Method mixerMethod = tripleMixerClass.getMethod(mixerName, new Class[]{Integer.TYPE});
            // (mixed << 2) + mixed is 5 * mixed, and only the low five bits of rounds - 650 act as
            // the shift. The whole product wraps in int arithmetic.
            int mixedTriple = mixed + ((mixed << (rounds - 650)) + mixed) * ((mixed << 2) + mixed);
            Object tripleResult;
            try {
                tripleResult = mixerMethod.invoke(null, new Object[]{mixedTriple});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int combined = s ^ ((Integer) tripleResult).intValue();
            // The seed's low nibble, 0 to 15, is the shift applied to offset + 20 before it is
            // XORed into combined.
            byte shift = (byte) (seed & 0xfL);
            char h1 = (char) (XorShiftRandom.nextInt() ^ 0x2681e7fa);
            char h2 = (char) (XorShiftRandom.nextInt() ^ 0x2681e74d);
            int offset = Integer.parseInt(StringDecoder.decodeString("", h1, h2, (char) (CharKeyB.seededValue() ^ 0xdcbc89de)), 16);
            Method finalMethod = Class.forName(StringDecoder.decodeString("", (char) (CharKeyD.getKey() ^ 0xbe0c7075), (char) (CharKeyD.getKey() ^ 0xbe0c7005), (char) (CharKeyD.getKey() ^ 0xbe0c7052))).getMethod(StringDecoder.decodeShortString("", (char) (RandomSource.nextInt() ^ 0xf13da36), (char) (XorShiftRandom.nextInt() ^ 0x2681e78d)), new Class[]{Integer.TYPE});
            Object finalResult;
            try {
                finalResult = finalMethod.invoke(null, new Object[]{combined ^ ((offset + 20) << shift)});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ((Integer) finalResult).intValue();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so any throwable, including a checked
        // one, leaves unchanged. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...), so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
