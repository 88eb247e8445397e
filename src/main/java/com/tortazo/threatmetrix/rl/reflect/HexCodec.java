package com.tortazo.threatmetrix.rl.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Class and method names used below are kept encoded and resolved by reflection at run time.
public class HexCodec {
    private static final char[] hexDigits;
    public static int cachedCount;
    public static int parityModulus;
    public static int parityBase;
    public static int cachedMode;

    private static int digitValue(char digit) throws Throwable {
        if ('0' <= digit && digit <= '9') return digit - '0';
        if ('A' <= digit) {
            if (cachedCount * (parityBase + cachedCount) % parityModulus != 0)
            {
                try {
                    cachedCount = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (MaskSupplier.mask() ^ 0x73d7e5d5), (char) (MaskProvider.mask() ^ 0xc0288107))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskSource.mask() ^ 0xec2472d7), (char) (MaskProvider.mask() ^ 0xc02881eb), (char) (MaskSource.mask() ^ 0xec2472e7))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                try {
                    cachedMode = ((Integer) Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (MaskGenerator.mask() ^ 0x17bdf2b8), (char) (MaskSupplier.mask() ^ 0x73d7e5d9))).getMethod(StringDecoder.decodeWithTwoKeys("", (char) (MaskProvider.mask() ^ 0xc0288177), (char) (MaskGenerator.mask() ^ 0x17bdf299))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            if (digit <= 'F') return digit - 'A' + 10;
        }
        if ('a' <= digit && digit <= 'f') {
            int value = digit - 'a';
            int check;
            try {
                check = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskSource.mask() ^ 0xec2472f0), (char) (MaskProvider.mask() ^ 0xc028813e), (char) (MaskGenerator.mask() ^ 0x17bdf29d))).getMethod(StringDecoder.decodeWithTwoKeys("", (char) (MaskSupplier.mask() ^ 0x73d7e5bf), (char) (MaskProvider.mask() ^ 0xc0288105))).invoke(null)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check * (parityBase + check) % parityModulus != 0)
            {
                cachedCount = 50;
                try {
                    cachedMode = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskSupplier.mask() ^ 0x73d7e541), (char) (MaskProvider.mask() ^ 0xc0288139), (char) (MaskSource.mask() ^ 0xec2472e3))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskProvider.mask() ^ 0xc0288137), (char) (MaskProvider.mask() ^ 0xc02881a3), (char) (MaskSource.mask() ^ 0xec2472e0))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return value + 10;
        }
        return -1;
    }

    public static String toHex(byte[] data) throws Throwable {
        final StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            final int hi = (b >> 4) & 0x0F;
            final int lo = b & 0x0F;
            sb.append(hexDigits[hi]).append(hexDigits[lo]);
            if (cachedCount * (parityBase + cachedCount) % parityModulus != 0)
            {
                try {
                    cachedCount = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskSource.mask() ^ 0xec2472a0), (char) (MaskSource.mask() ^ 0xec24725b), (char) (MaskGenerator.mask() ^ 0x17bdf29c))).getMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskSource.mask() ^ 0xec24728a), (char) (MaskSource.mask() ^ 0xec2472fd), (char) (MaskGenerator.mask() ^ 0x17bdf29b))).invoke(null)).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cachedMode = 94;
            }
        }
        return sb.toString();
    }

    public static byte[] fromHex(String hex) throws Throwable {
        final int len = hex.length();
        final byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int h;
            try {
                h = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskSource.mask() ^ 0xec2472be), (char) (MaskGenerator.mask() ^ 0x17bdf26c), (char) (MaskGenerator.mask() ^ 0x17bdf29c))).getDeclaredMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskGenerator.mask() ^ 0x17bdf29c), (char) (MaskProvider.mask() ^ 0xc028814d), (char) (MaskGenerator.mask() ^ 0x17bdf29a)), char.class).invoke(null, hex.charAt(i))).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int l;
            try {
                l = ((Integer) Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (MaskGenerator.mask() ^ 0x17bdf2d5), (char) (MaskGenerator.mask() ^ 0x17bdf213), (char) (MaskSource.mask() ^ 0xec2472e5))).getDeclaredMethod(StringDecoder.decodeWithThreeKeys("", (char) (MaskGenerator.mask() ^ 0x17bdf270), (char) (MaskGenerator.mask() ^ 0x17bdf286), (char) (MaskSource.mask() ^ 0xec2472e3)), char.class).invoke(null, hex.charAt(i + 1))).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            out[i / 2] = (byte) ((h << 4) + l);
        }
        return out;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwentyFive() {
        return 25;
    }

    static {
        parityModulus = 2;
        cachedCount = 66;
        parityBase = 1;
        hexDigits = StringDecoder.decodeWithTwoKeys("", (char) (MaskProvider.mask() ^ 0xc0288136), (char) (MaskProvider.mask() ^ 0xc0288102)).toCharArray();
    }
}
