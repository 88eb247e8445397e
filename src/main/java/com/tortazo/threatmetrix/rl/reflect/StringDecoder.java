package com.tortazo.threatmetrix.rl.reflect;

/**
 * Decodes the package's encoded string constants. Each code point is moved back within its own
 * range ({@link UnicodeCodec}) by a key that depends on its position.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    /** Two-key form: code point i is shifted back by {@code key + i * step}. */
    public static String decode(String text, char key, char step) {
        return shift(text, key, step).intern();
    }

    /** Three-key form: code point i is shifted back by {@code (key ^ modifier) + i * step}. */
    public static String decodeKeyed(String text, char key, char modifier, char step) {
        return shift(text, key ^ modifier, step).intern();
    }

    private static String shift(String text, int key, int step) {
        int[] codes = new int[text.length()];
        CharIterator reader = new CharIterator(text);
        int i = 0;
        while (reader.hasNext()) {
            int code = reader.next();
            UnicodeCodec codec = UnicodeCodec.forCodePoint(code);
            codes[i] = codec.toSupplementary(codec.toOffset(code) - (key + i * step));
            i++;
        }
        return new String(codes, 0, i);
    }
}
