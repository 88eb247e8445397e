package com.tortazo.threatmetrix.rl.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyMixer
{
    public static int modulus = 2;

    public static int expectedCheck;

    public static int offset = 1;

    public static int state = 61;

    public static int mixKey(int tempSlot, long extendedKey) {
        try {
            final int keyByte = (int)(extendedKey & 255L) ^ 0x8FC77;
            final int ctrlLo = Integer.parseInt(StringDecoder.decodeKeyed("", (char)(StateMixer.computeSeed() ^ 0xC028816C), (char)(CharKeyIndex.nextInt() ^ 0xEC24729B), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5DF)), 16);
            final Method method = Class.forName(StringDecoder.decodeKeyed("", (char)(CharKeyIndex.nextInt() ^ 0xEC247289), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E58F), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5D8)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E55A), (char)(StateMixer.computeSeed() ^ 0xC02881C0), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5DC)));
            final Object o;
            try {
                o = method.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int value = (Integer)o + offset;
            final Method method2 = Class.forName(StringDecoder.decode("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5C9), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5DD)))
                    .getMethod(StringDecoder.decode("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF20B), (char)(StateMixer.computeSeed() ^ 0xC028810F)));
            final Object o2;
            try {
                o2 = method2.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Consistency check on the shared state; resets it on mismatch
            if (value * (Integer)o2 % modulus != expectedCheck) {
                state = 79;
                expectedCheck = 66;
            }
            final int radix = (ctrlLo & 0xF) + 1;
            final String hiText = StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC247266), (char)(StateMixer.computeSeed() ^ 0xC0288107));
            final int ctrlHi = Integer.parseInt(hiText, radix);
            final int shift = ctrlHi >> 18;
            final int currentState = state;
            if (currentState * (offset + currentState) % modulus != 0) {
                state = 23;
                expectedCheck = 43;
            }
            int key = keyByte << 2;
            key = keyByte * keyByte + keyByte + shift * keyByte * key + key * (keyByte << shift);
            final Method method3 = Class.forName(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC24725A), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29B)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E564), (char)(StateMixer.computeSeed() ^ 0xC02881D4), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29C)), int.class);
            final Object o3;
            try {
                o3 = method3.invoke(null, new Object[]{key});
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return tempSlot ^ (Integer)o3;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static int deriveKey(final int obfuscated, final long extendedKey) {
        try {
            int temp;
            temp = (obfuscated ^ 0x1E6AF4A) << 7 ^ 0x41;
            final int ctrlLo;
            ctrlLo = (int)(extendedKey & 255L) ^ Integer.parseInt(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC247273), (char)(CharKeyIndex.nextInt() ^ 0xEC2472E2)), 16);
            final int ctrlHi;
            ctrlHi = Integer.parseInt(StringDecoder.decode("", (char)(StateMixer.computeSeed() ^ 0xC02881BB), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29C)), 16);
            final Class<?> targetClass = Class.forName(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC2472F7), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5D4)));
            final String methodName = StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E584), (char)(StateMixer.computeSeed() ^ 0xC0288150), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29C));
            final Method method = targetClass.getMethod(methodName, int.class);
            final Object o;
            try {
                o = method.invoke(null, new Object[]{ctrlLo + ((ctrlLo << ctrlHi - 650) + ctrlLo) * ((ctrlLo << 2) + ctrlLo)});
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            temp ^= (Integer)o;
            final int bitMask;
            bitMask = (byte)(int)(extendedKey & 15L);
            final char first = (char)(CharKeyIndex.nextInt() ^ 0xEC247256);
            final char second = (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5DF);
            final int delta;
            delta = Integer.parseInt(StringDecoder.decode("", first, second), 16);
            final int shifted;
            shifted = temp ^ delta + 20 << bitMask;
            final int currentState = state;
            if ((offset + currentState) * currentState % modulus != expectedCheck) {
                state = 35;
                expectedCheck = 1;
            }
            final Method method2 = Class.forName(StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E584), (char)(CharKeyIndex.nextInt() ^ 0xEC2472DC), (char)(StateMixer.computeSeed() ^ 0xC0288100)))
                    .getMethod(StringDecoder.decode("", (char)(StateMixer.computeSeed() ^ 0xC02881B6), (char)(StateMixer.computeSeed() ^ 0xC0288104)), int.class);
            final Object o2;
            try {
                o2 = method2.invoke(null, new Object[]{shifted});
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int ctrlMid = (Integer)o2;
            final Method method3 = Class.forName(StringDecoder.decode("", (char)(StateMixer.computeSeed() ^ 0xC0288197), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29E)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(CharKeyIndex.nextInt() ^ 0xEC247261), (char)(CharKeyIndex.nextInt() ^ 0xEC24721B), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5D9)));
            final Object o3;
            try {
                o3 = method3.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int base = (Integer)o3;
            final int result = base + offset;
            final Method method4 = Class.forName(StringDecoder.decode("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF254), (char)(CharKeyIndex.nextInt() ^ 0xEC2472E3)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E575), (char)(0xEC2472DC ^ CharKeyIndex.nextInt()), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29C)));
            final Object o4;
            try {
                o4 = method4.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int unit = (Integer)o4;
            if (result * unit % modulus != expectedCheck) {
                expectedCheck = 99;
            }
            return ctrlMid;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static int scramble(final int obfuscated) throws Throwable {
        final Method method = Class.forName(StringDecoder.decodeKeyed("", (char)(CharKeyIndex.nextInt() ^ 0xEC24725A), (char)(CharKeyIndex.nextInt() ^ 0xEC24720A), (char)(SplitMixRandom.nextInt() ^ 0x17BDF298)))
                .getMethod(StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5F7), (char)(SplitMixRandom.nextInt() ^ 0x17BDF276), (char)(StateMixer.computeSeed() ^ 0xC0288100)));
        final Object o;
        try {
            o = method.invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
        final int value = (Integer)o + offset;
        final Method method2 = Class.forName(StringDecoder.decodeKeyed("", (char)(CharKeyIndex.nextInt() ^ 0xEC2472D1), (char)(SplitMixRandom.nextInt() ^ 0x17BDF2C9), (char)(StateMixer.computeSeed() ^ 0xC0288104)))
                .getMethod(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC2472EE), (char)(StateMixer.computeSeed() ^ 0xC0288104)));
        final Object o2;
        try {
            o2 = method2.invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (value * (Integer)o2 % modulus != expectedCheck) {
            final Method method3 = Class.forName(StringDecoder.decode("", (char)(StateMixer.computeSeed() ^ 0xC028815F), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5DF)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(StateMixer.computeSeed() ^ 0xC0288181), (char)(CharKeyIndex.nextInt() ^ 0xEC247202), (char)(0xC0288100 ^ StateMixer.computeSeed())));
            final Object o3;
            try {
                o3 = method3.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer)o3;
            final Method method4 = Class.forName(StringDecoder.decode("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF2F3), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29D)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF287), (char)(SplitMixRandom.nextInt() ^ 0x17BDF22E), (char)(CharKeyIndex.nextInt() ^ 0xEC2472E2)));
            final Object o4;
            try {
                o4 = method4.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedCheck = (Integer)o4;
        }
        final int temp;
        temp = (obfuscated << 7);
        final int currentState = state;
        final Method method5 = Class.forName(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC2472C7), (char)(CharKeyIndex.nextInt() ^ 0xEC2472EB)))
                .getMethod(StringDecoder.decode("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF2E0), (char)(0x17BDF29D ^ SplitMixRandom.nextInt())));
        final Object o5;
        try {
            o5 = method5.invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if ((currentState + (Integer)o5) * state % modulus != expectedCheck) {
            final Method method6 = Class.forName(StringDecoder.decodeKeyed("", (char)(CharKeyIndex.nextInt() ^ 0xEC2472BB), (char)(CharKeyIndex.nextInt() ^ 0xEC2472FF), (char)(SplitMixRandom.nextInt() ^ 0x17BDF29F)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF2CF), (char)(SplitMixRandom.nextInt() ^ 0x17BDF22F), (char)(StateMixer.computeSeed() ^ 0xC0288104)));
            final Object o6;
            try {
                o6 = method6.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer)o6;
            expectedCheck = 98;
        }
        return temp ^ 0xF357A541;
    }

    public static int unmix(final int obfuscated, final long extendedKey) throws Throwable {
        final int currentState = state;
        if ((offset + currentState) * currentState % modulus != expectedCheck) {
            final Method method = Class.forName(StringDecoder.decode("", (char)(StateMixer.computeSeed() ^ 0xC02881AF), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5D4)))
                    .getMethod(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC247225), (char)(CharKeyIndex.nextInt() ^ 0xEC2472E2)));
            final Object o;
            try {
                o = method.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer)o;
            expectedCheck = 30;
        }
        final int ctrlHi = 156 << (byte)(int)(extendedKey & 0xFL);
        final int laterState = state;
        if (laterState * (offset + laterState) % modulus != 0) {
            final Method method = Class.forName(StringDecoder.decodeKeyed("", (char)(XorShiftRandom.nextRandom() ^ 0x73D7E562), (char)(StateMixer.computeSeed() ^ 0xC02881F4), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5D9)))
                    .getMethod(StringDecoder.decodeKeyed("", (char)(CharKeyIndex.nextInt() ^ 0xEC247239), (char)(CharKeyIndex.nextInt() ^ 0xEC247242), (char)(StateMixer.computeSeed() ^ 0xC0288105)));
            final Object o;
            try {
                o = method.invoke(null, new Object[0]);
            }
            catch (InvocationTargetException e) {
                throw e.getCause();
            }
            state = (Integer)o;
            expectedCheck = 47;
        }
        int n2 = obfuscated ^ ctrlHi;
        final Method method = Class.forName(StringDecoder.decode("", (char)(SplitMixRandom.nextInt() ^ 0x17BDF20E), (char)(XorShiftRandom.nextRandom() ^ 0x73D7E5D4)))
                .getMethod(StringDecoder.decode("", (char)(CharKeyIndex.nextInt() ^ 0xEC2472CC), (char)(StateMixer.computeSeed() ^ 0xC0288100)), int.class);
        final Object o;
        try {
            o = method.invoke(null, new Object[]{n2});
        }
        catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return (Integer)o;
    }

    public static int getUnit()
    {
        return 1;
    }

    public static int getBase()
    {
        return 84;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
