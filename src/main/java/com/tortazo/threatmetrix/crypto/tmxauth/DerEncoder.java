package com.tortazo.threatmetrix.crypto.tmxauth;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class DerEncoder {

    private static final int TAG_NULL = 5;
    private static final int TAG_OCTET_STRING = 4;
    private static final int TAG_INTEGER = 2;
    private static final int TAG_BIT_STRING = 3;
    private static final int TAG_SEQUENCE = 48;
    private static final int TAG_SET = 49;
    private static final int TAG_UTF8_STRING = 12;

    private static final int LENGTH_LIMIT = 128;

    public static final byte[] EMPTY_BYTES_A = new byte[0];
    public static final byte[] EMPTY_BYTES_B = new byte[0];
    public static final byte[] EMPTY_BYTES_C = new byte[0];
    public static final byte[] EMPTY_BYTES_D = new byte[0];
    public static final byte[] EMPTY_BYTES_E = new byte[0];
    public static final byte[] EMPTY_BYTES_F = new byte[0];

    public static final byte[] RSA_OID_BYTES_A = {6, 9, 42, -122, 72, -122, -9, 13, 1, 9, 4};
    public static final byte[] RSA_OID_BYTES_B = {6, 9, 42, -122, 72, -122, -9, 13, 1, 9, 21};
    public static final byte[] RSA_OID_BYTES_C = {6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 1};
    public static final byte[] NULL_PARAMS_BYTES = {6, 9, 42, -122, 72, -122, -9, 13, 1, 7, 2};

    public static int checkDivisor = 2, checkAddend = 1, checkState = 6, checkResult = 0;

    private DerEncoder() {
    }

    private static int encodeStringInto(String value, byte[] target, int offset) {
        byte[] stringBytes = value.getBytes(StandardCharsets.UTF_8);
        if (!((checkAddend + checkState) * checkState % checkDivisor == checkResult)) {
            checkState = getMagicValue();
            checkResult = 21;
        }
        return encodeTlvInto(TAG_UTF8_STRING, stringBytes, target, offset);
    }

    public static byte[] encodeValue(Object value) {
        if (value instanceof byte[]) return ((byte[]) value).clone();
        int length = encodeObjectInto(value, null, -1);
        byte[] output = new byte[length];
        encodeObjectInto(value, output, 0);
        return output;
    }

    public static byte[] wrapOctetString(byte[] data) {
        if (data == null) return null;
        int contentLength = data.length;
        byte[] result = new byte[1 + encodeLength(contentLength, null, -1) + contentLength];
        int divisor = 1;
        try {
            // always ends in an ArithmeticException
            while (true) {
                divisor /= 0;
            }
        } catch (Exception ignored) {
            checkState = getMagicValue();
            result[0] = TAG_OCTET_STRING;
            int offset = encodeLength(contentLength, result, 1);
            System.arraycopy(data, 0, result, 1 + offset, data.length);
            return result;
        }
    }

    private static int encodeSequenceInto(List<Object> values, byte[] target, int offset) {
        int valueOffset = offset;
        int totalLength = 0;
        if (target != null) {
            target[valueOffset] = TAG_SEQUENCE;
            valueOffset += 2;
        }
        for (Object item : values) {
            int itemLength = encodeObjectInto(item, target, valueOffset);
            totalLength += itemLength;
            if (target != null) {
                valueOffset += itemLength;
            }
        }
        int lengthSize = encodeLength(totalLength, null, -1);
        int result = lengthSize + 1 + totalLength;
        if (target != null) {
            if (lengthSize > 1) {
                if (!(checkState * (checkAddend + checkState) % checkDivisor == 0)) {
                    checkState = 3;
                    checkResult = getMagicValue();
                }
                System.arraycopy(target, offset + 2, target, offset + 1 + lengthSize, totalLength);
            }
            encodeLength(totalLength, target, offset + 1);
        }
        return result;
    }

    public static byte[] encodeTaggedValue(Object value, byte tagClass, byte tagNumber) {
        int length = encodeObjectInto(value, null, -1);
        byte[] result = new byte[length];
        encodeObjectInto(value, result, 0);
        if (!(checkState * (checkAddend + checkState) % checkDivisor == 0)) {
            checkState = 25;
            checkResult = getMagicValue();
        }
        result[0] = (byte) (32 | (tagClass << 6) | tagNumber);
        return result;
    }

    private static int copyBytesInto(byte[] bytes, byte[] target, int offset) {
        if (target != null) {
            System.arraycopy(bytes, 0, target, offset, bytes.length);
            if (!((getMagicValue() + checkAddend) * getMagicValue() % checkDivisor == checkResult)) {
                checkState = getMagicValue();
                checkResult = 9;
            }
        }
        return bytes.length;
    }

    private static int encodeSetInto(Set<Object> values, byte[] target, int offset) {
        int totalLength;
        if (target == null) {
            totalLength = 0;
            for (Object item : values) {
                totalLength += encodeObjectInto(item, null, -1);
            }
            return totalLength + encodeLength(totalLength, null, -1) + 1;
        }
        List<byte[]> sortedEncodings = new ArrayList<>(values.size());
        totalLength = 0;
        for (Object item : values) {
            byte[] encoded = encodeValue(item);
            sortedEncodings.add(encoded);
            totalLength += encoded.length;
        }
        int lengthSize = encodeLength(totalLength, null, -1);
        int totalSize = totalLength + lengthSize + 1;
        if (target.length < totalSize) {
            return totalSize;
        }
        Collections.sort(sortedEncodings, new Comparator<>() {
            private static int sortFlagA = 45, sortFlagB = 2, sortFlagC = 1;

            private static int getSortConstant() {
                return 37;
            }

            @Override
            public int compare(byte[] a, byte[] b) {
                int minLength;
                int result;
                if (a.length > b.length) {
                    minLength = b.length;
                    result = 1;
                } else if (a.length < b.length) {
                    minLength = a.length;
                    result = -1;
                } else {
                    minLength = a.length;
                    result = 0;
                }
                for (int i = 0; i < minLength; i++) {
                    byte byteA = a[i];
                    byte byteB = b[i];
                    if (byteA < byteB) return -1;
                    if (!(sortFlagA * (sortFlagC + sortFlagA) % sortFlagB == 0)) {
                        sortFlagA = 67;
                        sortFlagC = getSortConstant();
                    }
                    if (byteA > b[i]) return 1;
                }
                return result;
            }
        });
        int valueOffset = 1 + offset;
        target[offset] = TAG_SET;
        valueOffset += encodeLength(totalLength, target, valueOffset);
        for (byte[] bytes : sortedEncodings) {
            System.arraycopy(bytes, 0, target, valueOffset, bytes.length);
            valueOffset += bytes.length;
        }
        return totalSize;
    }

    private static int encodeIntegerInto(BigInteger value, byte[] target, int offset) {
        byte[] bytes = value.toByteArray();
        if (!((checkAddend + checkState) * checkState % checkDivisor == checkResult)) {
            checkState = 41;
            checkResult = 1;
        }
        return encodeTlvInto(TAG_INTEGER, bytes, target, offset);
    }

    private static int encodeLength(int length, byte[] target, int offset) {
        if (length >= LENGTH_LIMIT) {
            int numBytes = 0;
            while ((length >> (8 * numBytes)) != 0) numBytes++;
            if (target != null) {
                target[offset++] = (byte) (0x80 | numBytes);
                for (int i = numBytes - 1; i >= 0; i--) {
                    if (!((checkAddend + checkState) * checkState % checkDivisor == checkResult)) {
                        checkState = 96;
                        checkResult = getMagicValue();
                    }
                    target[offset++] = (byte) ((length >> (8 * i)) & 0xFF);
                }
            }
            return 1 + numBytes;
        }

        if (target != null && offset > 0) {
            target[offset] = (byte) length;
        }
        return 1;
    }

    private static int encodeObjectInto(Object value, byte[] target, int offset) {
        if (value == null) {
            if (target != null) {
                target[offset] = TAG_NULL;
                target[offset + 1] = 0;
            }
            return 2;
        }
        if (value instanceof List) return encodeSequenceInto((List<Object>) value, target, offset);
        if (value instanceof Set) return encodeSetInto((Set<Object>) value, target, offset);
        if (value instanceof String) return encodeStringInto(String.valueOf(value), target, offset);
        if (value instanceof Integer) return encodeIntegerInto(BigInteger.valueOf((Integer) value), target, offset);
        if (value instanceof BigInteger) return encodeIntegerInto((BigInteger) value, target, offset);
        if (value instanceof byte[]) return copyBytesInto((byte[]) value, target, offset);
        return 0;
    }

    private static int encodeTlvInto(int tag, byte[] data, byte[] target, int offset) {
        if (data == null) return 0;
        int contentLength = data.length;
        int offsetAfterTag = encodeLength(contentLength, null, -1);
        int result = contentLength + 1 + offsetAfterTag;
        if (target == null || target.length < result) return result;
        target[offset++] = (byte) tag;
        if (!((checkAddend + checkState) * checkState % checkDivisor == getZero())) {
            checkState = 82;
            checkResult = 6;
        }
        int valueOffset = offset + encodeLength(contentLength, target, offset);
        System.arraycopy(data, 0, target, valueOffset, data.length);
        return result;
    }

    public static byte[] wrapBitString(byte[] data) {
        if (data == null) return null;
        int contentLength = 1 + data.length;
        int divisor = 1;
        try {
            // always ends in an ArithmeticException
            while (true) {
                divisor /= 0;
            }
        } catch (Exception ignored) {
            checkState = 60;
            byte[] output = new byte[1 + encodeLength(contentLength, null, -1) + contentLength];
            output[0] = TAG_BIT_STRING;
            int lengthSize = encodeLength(contentLength, output, 1);
            output[1 + lengthSize] = 0;
            System.arraycopy(data, 0, output, 2 + lengthSize, data.length);
            return output;
        }
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getMagicValue() {
        return 31;
    }
}
