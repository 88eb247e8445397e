package com.tortazo.threatmetrix.crypto.tmxauth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DerEncoderTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void encodesSequencesOfIntegersStringsNullsAndEncodedParts() {
        assertArrayEquals(bytes(0x30, 0x0c, 0x02, 0x01, 0x01, 0x0c, 0x02, 'a', 'b', 0x05, 0x00, 0x06, 0x01, 0x2a),
                DerEncoder.encodeValue(Arrays.asList(1, "ab", null, bytes(0x06, 0x01, 0x2a))));
        assertArrayEquals(bytes(0x30, 0x07, 0x02, 0x02, 0x00, 0x80, 0x02, 0x01, 0xff),
                DerEncoder.encodeValue(Arrays.asList(BigInteger.valueOf(128), -1)));
    }

    @Test
    public void sortsSetMembersByTheirEncoding() {
        assertArrayEquals(bytes(0x31, 0x0a, 0x04, 0x01, 0x01, 0x04, 0x01, 0x02, 0x04, 0x02, 0x01, 0x00),
                DerEncoder.encodeValue(new HashSet<>(Arrays.asList(DerEncoder.wrapOctetString(bytes(2)),
                        DerEncoder.wrapOctetString(bytes(1, 0)), DerEncoder.wrapOctetString(bytes(1))))));
    }

    @Test
    public void usesTheLongLengthFormFrom128Bytes() {
        byte[] content = new byte[300];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i % 251);
        }
        byte[] sequence = DerEncoder.encodeValue(Collections.singletonList(content));
        assertEquals(304, sequence.length);
        assertArrayEquals(bytes(0x30, 0x82, 0x01, 0x2c), Arrays.copyOf(sequence, 4));
        assertArrayEquals(content, Arrays.copyOfRange(sequence, 4, 304));

        byte[] octets = DerEncoder.wrapOctetString(new byte[200]);
        assertEquals(203, octets.length);
        assertArrayEquals(bytes(0x04, 0x81, 0xc8), Arrays.copyOf(octets, 3));
        assertArrayEquals(bytes(0x04, 0x7f), Arrays.copyOf(DerEncoder.wrapOctetString(new byte[127]), 2));
    }

    @Test
    public void wrapsBitStringsAndContextTags() {
        assertArrayEquals(bytes(0x03, 0x03, 0x00, 0x05, 0x06), DerEncoder.wrapBitString(bytes(5, 6)));
        assertArrayEquals(bytes(0xa0, 0x03, 0x02, 0x01, 0x05),
                DerEncoder.encodeTaggedValue(Collections.singletonList(5), (byte) 2, (byte) 0));
        assertNull(DerEncoder.wrapOctetString(null));
        assertNull(DerEncoder.wrapBitString(null));
    }
}
