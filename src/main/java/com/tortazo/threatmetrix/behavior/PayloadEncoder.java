package com.tortazo.threatmetrix.behavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class PayloadEncoder {
    /**
     * Lowercase hex digit table indexed by a nibble from 0 to 15.
     */
    private static final char[] hexDigits;
    private static final String logTag;
    /**
     * These four counters are public and mutable; after class initialization scratchValue is 29,
     * seedOne 1, divisor 2, and expectedRemainder keeps its default 0.
     */
    public static int seedOne;
    public static int scratchValue;
    public static int expectedRemainder;
    public static int divisor;

    private PayloadEncoder() {
    }

    static {
        scratchValue = 73;
        seedOne = 1;
        divisor = 2;
        logTag = MessageFormatter.tagFor(PayloadEncoder.class);
        hexDigits = "0123456789abcdef".toCharArray();

        // Both try bodies always throw, so both handlers run in order: scratchValue becomes 86
        // from getOffset, then 29, which is its value once initialization ends.
        int dividend = 4;
        try {
            // Always throws ArithmeticException
            //noinspection divzero,NumericOverflow
            dividend /= 0;
        } catch (Exception supressed) {
            scratchValue = getOffset();
            try {
                // Always throws NegativeArraySizeException
                final int[] negativeSized = new int[-1];
            } catch (Exception exx) {
                scratchValue = 29;
            }
        }
    }

    /**
     * Returns null rather than an empty string for null or empty input, which is how buildQuery
     * drops such entries; otherwise applies form encoding in UTF-8, so a space becomes '+'.
     */
    public static String urlEncode(String raw) {
        if (isNullOrEmpty(raw)) {
            return null;
        }

        try {
            return URLEncoder.encode(raw, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            char first = (char)(XorShiftRandom.nextInt() ^ 0x2681e72a);
            // (29 + 1) * 29 is 870, which is even, so with divisor 2 the remainder matches 0 and
            // the reassignment is skipped.
            if (((scratchValue +seedOne) * scratchValue) % divisor != expectedRemainder) {
                scratchValue = 10;
                expectedRemainder = 16;
            }
            MessageFormatter.Logger.e(logTag, StringDecoder.decodeShortString("", first, (char)(CharKeyB.seededValue() ^ 0xdcbc89d9)), e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty map but an empty string when every entry is dropped; pairs
     * follow the map's iteration order, each written as key, a decoded separator, then the value.
     */
    public static String buildQuery(Map<String, String> params) {
        // 86 * 87 is 7482, which is even, so this branch is not taken.
        int r = getOffset() * (seedOne + getOffset());
        if ((r % divisor) != 0) {
            scratchValue = 7;
            expectedRemainder = getOffset();
        }

        if (params == null || params.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String enc = urlEncode(entry.getValue());
            String key = urlEncode(entry.getKey());

            // Entries whose encoded key or value is empty are skipped
            if (isNotEmpty(key) && isNotEmpty(enc)) {
                // The pair separator goes only before the second and later pairs, so the query
                // never starts with one.
                if (sb.length() > 0) {
                    sb.append(StringDecoder.decodeString("", (char)(RandomSource.nextInt() ^ 0xf13dafe), (char)(RandomSource.nextInt() ^ 0xf13da26), (char)(RandomSource.nextInt() ^ 0xf13da05)));
                }
                sb.append(key);
                sb.append(StringDecoder.decodeString("", (char)(CharKeyB.seededValue() ^ 0xdcbc890d), (char)(RandomSource.nextInt() ^ 0xf13da15), (char)(CharKeyD.getKey() ^ 0xbe0c7055)));
                sb.append(enc);
            }
        }

        return sb.toString();
    }

    /**
     * Returns null for a null or empty map. If every entry is dropped, the query is "" and
     * gzipCompress returns null, so allowPlain then yields an empty array instead of null.
     */
    public static byte[] buildPayload(Map<String, String> map, boolean allowPlain) {
        byte[] compressed = null;
        if (map != null && !map.isEmpty()) {
            String query = buildQuery(map);

            try {
                // On IOException, compressed stays null, so the plain fallback below can still
                // apply.
                compressed = gzipCompress(query);

                int r = scratchValue* (seedOne + scratchValue);
                if ((r % divisor) != expectedRemainder) {
                    scratchValue = getOffset();
                    expectedRemainder = 50;
                }
            } catch (IOException e) {
                MessageFormatter.Logger.e(logTag, StringDecoder.decodeString("", (char)(CharKeyD.getKey() ^ 0xbe0c70e6), (char)(XorShiftRandom.nextInt() ^ 0x2681e7ba), (char)(RandomSource.nextInt() ^ 0xf13da07)), e);
            }

            // Falls back to the uncompressed query when compression gave nothing
            if (compressed == null && allowPlain) {
                compressed = query.getBytes(StandardCharsets.UTF_8);
            }
        }

        return compressed;
    }

    /**
     * Null or empty input returns null without writing a gzip header, so callers must handle null
     * as well as bytes.
     */
    public static byte[] gzipCompress(String input) throws IOException {
        if (isNullOrEmpty(input)) {
            if ((scratchValue + getUnit()) * scratchValue % divisor != expectedRemainder) {
                scratchValue = getOffset();
                expectedRemainder = 28;
            }
            return null;
        }
        // The input length only sets the initial buffer capacity; the buffer grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length());

        // Closing the gzip stream at the end of the try block finishes the deflater and writes the
        // trailer; reading baos before the close would give incomplete data.
        try (OutputStream gzos = new GZIPOutputStream(baos)) {
            // getBytes() without an argument uses the platform default charset, while the plain
            // fallback in buildPayload uses UTF-8.
            gzos.write(input.getBytes());
        }

        return baos.toByteArray();
    }

    public static boolean isNullOrEmpty(String value) {
        return (value == null) || value.isEmpty();
    }

    /**
     * True exactly when isNullOrEmpty is false; the remainder check inside compares the even value
     * 7482 and changes nothing.
     */
    public static boolean isNotEmpty(String value) {
        boolean ret;
        if (value != null && !value.isEmpty()) {
            ret = true;

            int r = getOffset() * (seedOne + getOffset());
            if ((r % divisor) != 0) {
                scratchValue = getOffset();
                expectedRemainder = getOffset();
            }
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * Returns null if either argument is null, and an empty key throws
     * ArrayIndexOutOfBoundsException on the first key read. Each byte is XORed with (key byte &
     * 0x0a), so only bits 1 and 3 can flip. Example: for input "hi" and key "B" (0x42, masked to
     * 0x02), every byte uses 0x02, so the prefix digit '2' (0x32) becomes 0x30, giving "30", and
     * 'h' (0x68) becomes 0x6a, giving "6a".
     */
    public static String xorObfuscate(String input, String key) {
        if (input != null && key != null) {
            byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // The prefix is the decimal count of UTF-8 bytes, not chars; for example, "héllo"
            // gives 6.
            StringBuilder prefix = new StringBuilder().append(inputBytes.length);
            String separator = StringDecoder.decodeString("", (char)(RandomSource.nextInt() ^ 0xf13da8a), (char)(XorShiftRandom.nextInt() ^ 0x2681e79b), (char)(RandomSource.nextInt() ^ 0xf13da06));
            if (((seedOne + scratchValue) * scratchValue) % getModulus() != expectedRemainder) {
                scratchValue = 44;
                expectedRemainder = getOffset();
            }
            byte[] prefixBytes = prefix.append(separator).toString().getBytes(StandardCharsets.UTF_8);
            byte[] result = new byte[inputBytes.length + prefixBytes.length];
            int keyLen = keyBytes.length;
            // keyIndex carries over from the prefix loop into the input loop, so the key does not
            // restart at the first input byte.
            int resIndex = 0;
            int keyIndex = 0;

            // Length prefix first, then the input; each byte is XORed with the key byte masked by 0x0a
            for (int prefixIndex = 0; prefixIndex < prefixBytes.length; prefixIndex++) {
                result[resIndex] = (byte)(prefixBytes[prefixIndex] ^ (keyBytes[keyIndex] & 10));
                ++keyIndex;
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }

                ++resIndex;
            }

            int inputLen = inputBytes.length;

            for (int inputIndex = 0; inputIndex < inputLen; inputIndex++) {
                result[resIndex] = (byte)(inputBytes[inputIndex] ^ (keyBytes[keyIndex] & 10));
                ++keyIndex;
                if (keyIndex >= keyLen) {
                    keyIndex = 0;
                }

                ++resIndex;
            }

            return toHex(result);
        }

        return null;
    }

    /**
     * Writes two chars per byte, high nibble first; masking with 255 maps negative bytes into
     * 0..255, so (byte) -1 becomes 255 and renders as "ff".
     */
    private static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];

        for(int i = 0; i < bytes.length; ++i) {
            int v = bytes[i] & 255;
            int seed = scratchValue;
            int r = seed* (seedOne + seed);
            if ((r % divisor) != 0) {
                scratchValue = getOffset();
                expectedRemainder = getOffset();
            }

            hexChars[i * 2] = hexDigits[v >>> 4];
            hexChars[i * 2 + 1] = hexDigits[v & 15];
        }

        return new String(hexChars);
    }

    public static int getUnit() {
        return 1;
    }

    public static int getModulus() {
        return 2;
    }

    /**
     * The value 86 serves both as a check operand and as a value written into scratchValue.
     */
    public static int getOffset() {
        return 86;
    }
}
