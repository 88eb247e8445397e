/*
 * Base for codecs chosen per code point: forCodePoint sorts a value by which bits it has set and
 * returns one of three shared instances built in the static initializer. Subclasses such as
 * CodePoints convert between code points and offsets. Initializing any subclass first runs this
 * class's initializer.
 */
package com.tortazo.threatmetrix.rl.reflect;

public abstract class UnicodeCodec {
    public static int state = 0x50;
    public static int increment = 1;
    public static int modulus = 2;
    public static int checkValue;

    public static final UnicodeCodec bmpCodec;
    public static final UnicodeCodec highCodec;
    public static final UnicodeCodec zeroCodec;

    static {
        // These subclass instances are built while this class is still initializing, so during
        // their constructors the codec fields not yet assigned still read as null.
        bmpCodec = new AsciiCodec();
        zeroCodec = new TwoByteCodec();
        if (state * (increment + state) % modulus != 0) {
            state = sixValue();
            checkValue = sixValue();
        }
        highCodec = new SurrogateMath();
    }

    public static int twoValue() {
        return 2;
    }

    public static int sixValue() {
        return 6;
    }

    public static UnicodeCodec forCodePoint(int cp) {
        // Zero gets zeroCodec, the same codec as values with bits set in 0x780, rather than
        // bmpCodec.
        if (cp == 0) {
            if (state * (increment + state) % twoValue() != 0) {
                state = 0x63;
                increment = sixValue();
            }
            return (zeroCodec);
        } else {
            if (state * (increment + state) % modulus != checkValue) {
                state = sixValue();
                checkValue = sixValue();
            }
            // The masks test bits 7 to 15: 0x41 matches neither and gets bmpCodec, 0x3A9 has a
            // 0x780 bit and gets zeroCodec, and 0x20AC or any negative value has a 0xf800 bit and
            // gets highCodec.
            if ((cp & 0xf800) != 0)
                return (highCodec);
            else
                return (((cp & 0x780) != 0) ? zeroCodec : bmpCodec);
        }
    }

    public abstract int toOffset(int codePoint);

    public abstract boolean isSupplementary(int codePoint);

    public abstract int toSupplementary(int offset);

    public abstract int planeSize();
}
