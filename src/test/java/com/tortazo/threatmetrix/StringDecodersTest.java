package com.tortazo.threatmetrix;

import static org.junit.Assert.assertEquals;

import com.tortazo.threatmetrix.crypto.tmxauth.StringDecryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three packages' string decoders: each keeps a code point within its range; a bad table index gives "". Their formatters, and DigestUtil's substringBetween. */
@RunWith(RobolectricTestRunner.class)
public class StringDecodersTest {
    // One code point from each range the decoders keep apart: ASCII, 128..2047, 2048 up.
    private static final String TEXT = "aZ~\u00e9\u07ff\u20ac\uffee";
    private static final char KEY = 0x1234;

    private static void assertSameRanges(String decoded) {
        assertEquals(TEXT.length(), decoded.length());
        for (int i = 0; i < TEXT.length(); i++) {
            assertEquals("code point " + i, range(TEXT.charAt(i)), range(decoded.charAt(i)));
        }
    }

    private static int range(char c) {
        return c >= 2048 ? 2 : c >= 128 ? 1 : c >= 1 ? 0 : -1;
    }

    @Test
    public void strongAuthDecoders() {
        for (char index = 0; index < 10; index++) {
            assertSameRanges(StringDecryptor.decrypt(TEXT, KEY, index));
        }
        for (char index = 0; index < 8; index++) {
            assertSameRanges(StringDecryptor.decryptWithModifier(TEXT, KEY, (char) 7, index));
        }
        assertEquals("", StringDecryptor.decrypt(TEXT, KEY, (char) 10));
        assertEquals("", StringDecryptor.decryptWithModifier(TEXT, KEY, (char) 7, (char) 8));
    }

    @Test
    public void behaviourDecoders() {
        for (char index = 0; index < 10; index++) {
            assertSameRanges(com.tortazo.threatmetrix.behavior.StringDecoder.decodeShortString(TEXT, KEY, index));
        }
        for (char index = 0; index < 8; index++) {
            assertSameRanges(com.tortazo.threatmetrix.behavior.StringDecoder.decodeString(TEXT, KEY, (char) 7, index));
        }
        assertEquals("", com.tortazo.threatmetrix.behavior.StringDecoder.decodeShortString(TEXT, KEY, (char) 10));
        assertEquals("", com.tortazo.threatmetrix.behavior.StringDecoder.decodeString(TEXT, KEY, (char) 7, (char) 8));
    }

    @Test
    public void deviceSecurityDecoders() {
        assertSameRanges(com.tortazo.threatmetrix.rl.reflect.StringDecoder.decode(TEXT, KEY, (char) 3));
        assertSameRanges(com.tortazo.threatmetrix.rl.reflect.StringDecoder.decodeKeyed(TEXT, KEY, (char) 7, (char) 3));
        // Code point i moves back by key + i * step, wrapping within its range (ASCII: 1..127).
        assertEquals("a`\u007f", com.tortazo.threatmetrix.rl.reflect.StringDecoder.decode("bb\u0003", (char) 1, (char) 1));
        assertEquals("a", com.tortazo.threatmetrix.rl.reflect.StringDecoder.decodeKeyed("d", (char) 1, (char) 2, (char) 9));
    }

    @Test
    public void placeholderFormattersTakeAnArgumentAsItIs() {
        // the placeholder pattern is a lost literal (""): it matches once in an empty format
        assertEquals("cost $5 \\ 2", com.tortazo.threatmetrix.behavior.MessageFormatter.formatPlaceholders("", "cost $5 \\ 2"));
        assertEquals("cost $5 \\ 2", com.tortazo.threatmetrix.crypto.tmxauth.TmxLogger2.formatMessage("", "cost $5 \\ 2"));
    }

    @Test
    public void substringBetweenMatchesBothMarkersWithoutCase() {
        assertEquals("Needs android.permission.CAMERA ", com.tortazo.threatmetrix.crypto.tmxauth.DigestUtil.substringBetween(
                "Denied: Needs android.permission.CAMERA for uid 7", "NEEDS", "FOR", true));
    }
}
