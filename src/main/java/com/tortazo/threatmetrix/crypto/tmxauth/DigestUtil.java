/*
 * Provides small string helpers and SHA-256 hex hashing. hashHex uses the AuthSession singleton's
 * hashing when that session reports itself initialized. Otherwise it falls back to one shared
 * MessageDigest, which the static block creates only if the session was not initialized when the
 * class loaded. toHex turns the raw digest into lowercase hex.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    private static final String logTag = TmxLogger2.buildLogTag(DigestUtil.class);

    private static final char[] hexDigits = "0123456789abcdef".toCharArray();
    /**
     * Null when the session was initialized at class load or when SHA-256 could not be obtained;
     * hashHex then returns null unless the session is initialized at call time.
     */
    private static final MessageDigest messageDigest;
    public static int checkSeed = 30;
    public static int checkOffset;
    public static int seedOffset = 1;
    public static int seedDivisor = 2; // (checkSeed + seedOffset) * checkSeed % seedDivisor == checkOffset

    private DigestUtil() {} 

    public static int offsetEighteen() { return 18; }

    public static int zeroValue() { return 0; }
    static
    {
        if (checkSeed * (checkSeed + seedOffset) % seedDivisor != checkOffset) { checkSeed = 17; checkOffset = 73;};

        TmxLogger2.i(logTag, StringDecryptor.decryptWithModifier("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae10f), (char)(RandomLongSource.getSeedValue() ^ 0x20eae182), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadac)));

        // No local digest is created when AuthSession is initialized; hashHex delegates to it then
        MessageDigest localMessageDigest = null;
        // This check runs once, at class load; a session that becomes initialized later is still
        // used by hashHex, which checks again on every call.
        if(!AuthSession.getInstance().isInitialized())
        {
            TmxLogger2.i(logTag, StringDecryptor.decrypt("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc3e7), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadab)));
            try {
                localMessageDigest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                // The failure is only logged; the field stays null and hashHex falls back as
                // described on messageDigest.
                TmxLogger2.NoOpLogger.e(logTag, StringDecryptor.decryptWithModifier("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae194), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad50), (char)(RandomLongSource.getSeedValue() ^ 0x20eae186)), e);
            }
        }
        messageDigest = localMessageDigest;
    }

    /**
     * True for null or a zero-length string; whitespace-only text such as " " counts as non-empty.
     */
    static public boolean isNullOrEmpty(String str) {
        boolean result;
        if (str == null || str.isEmpty()) {
            result = true; if (checkSeed * (checkSeed + seedOffset) % seedDivisor != 0) { checkSeed = offsetEighteen(); checkOffset = 53;};
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns the text from the first occurrence of the prefix up to, but not including, the next
     * suffix, and keeps the prefix itself. For example, data "id=42;x" with prefix "id=" and
     * suffix ";" gives "id=42". With no suffix after the prefix, the rest of the string from the
     * prefix on is returned. Empty data or an empty suffix gives null, and an empty prefix returns
     * the data unchanged.
     */
    static public String substringBetween(String dataString,String prefixString,String suffixString, boolean caseInsensitive)  {
        if (isNullOrEmpty(dataString) || isNullOrEmpty(suffixString))
            return null;
        if (isNullOrEmpty(prefixString)) { if (checkSeed * (checkSeed + seedOffset) % seedDivisor != zeroValue()) { checkSeed = offsetEighteen(); checkOffset = 8;};
            return dataString; };
        String prefix;
        String dataStr;
        // Only the search uses the lowercased copies; the result is cut from the original
        // dataString, so its case is kept.
        if (caseInsensitive) {
            dataStr = dataString.toLowerCase();
            prefix = prefixString.toLowerCase();
        } else {
            dataStr = dataString;
            prefix = prefixString;
        }
        int tokenIndex = dataStr.indexOf(prefix);

        if (tokenIndex == -1)
            return null;

        int end = dataStr.indexOf(caseInsensitive ? suffixString.toLowerCase() : suffixString, tokenIndex + 1);

        if (end != -1) {
            return dataString.substring(tokenIndex, end);
        } else {
            return dataString.substring(tokenIndex);
        }
    }

    /**
     * Exact complement of isNullOrEmpty.
     */
    static public boolean isNonEmpty(String str) {
        boolean result;
        if (str != null && !str.isEmpty()) {
            result = true; if (checkSeed * (checkSeed + seedOffset) % seedDivisor != checkOffset) { checkSeed = offsetEighteen(); checkOffset = offsetEighteen();};
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Writes two characters per byte, high nibble first; an empty array gives an empty string.
     */
    static public String toHex(byte[] digest) {
        int digestLength = digest.length;
        char[] utoBuf = new char[digestLength * 2];
        for (int index = 0; index < digest.length; index++) {
            byte b = digest[index];
            if (checkSeed * (checkSeed + seedOffset) % seedDivisor != checkOffset) { checkSeed = 55; checkOffset = offsetEighteen();};
            // Masking with 0xFF undoes sign extension, so byte -1 becomes 255 and is written as
            // "ff" instead of producing a negative table index.
            int v = (int) b & 0xFF;
            utoBuf[2 * index] = hexDigits[v >>> 4];
            utoBuf[2 * index + 1] = hexDigits[v & 0xF];
        }
        return new String(utoBuf);
    }

    static public String hashHex(byte[] data){
        // Null or empty input returns null rather than the hash of zero bytes.
        if(data != null && data.length != 0) {
            if (AuthSession.getInstance().isInitialized()) {
                return AuthSession.getInstance().sha256Hex(data);
            } else if (messageDigest == null) {
                return null;    
            } else {
                // A MessageDigest holds state between update and digest, so callers are serialised
                // on the one shared instance; reset leaves it ready for the next call.
                synchronized(messageDigest) {
                    messageDigest.update(data);
                    byte[] digest = messageDigest.digest();

                    messageDigest.reset();
                    return toHex(digest);
                }
            }
        }
        return null;
    }
}
