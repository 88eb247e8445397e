/*
 * Encrypts and decrypts whole byte arrays, and wraps an input stream for decryption, with a
 * javax.crypto Cipher built from a key and initialization vector supplied by the caller. The
 * algorithm and transformation names are produced at runtime by StringDecryptor. Before building
 * the cipher, each method reflectively loads classes and calls static no-argument methods whose
 * names also come from StringDecryptor, and it uses their int results in arithmetic checks. Those
 * checks may rewrite the shared public static fields blockSize and remainderTarget, so one call's
 * updates change what later calls, from any thread, will see. Every exception raised inside the
 * three methods leaves through sneakyThrow, after being unwrapped from InvocationTargetException
 * when it came from a reflective call.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Starts at 0 and is compared with products derived from blockSize modulo modulus. It is
     * overwritten by branches in all three cipher methods.
     */
    public static int remainderTarget;
    public static int modulus = 2;
    public static int offset = 1;
    /**
     * Shared mutable value that the cipher methods read and rewrite. With its initial 96 and
     * offset 1, (offset + blockSize) * blockSize is 97 * 96 = 9312.
     */
    public static int blockSize = 96;

    public static int getKeyOffset() {
        return 85;
    }

    public static int getUnitValue() {
        return 1;
    }

    public static int getModulusBase() {
        return 2;
    }

    /**
     * Returns the ciphertext of what_encrypt from a single doFinal call. The key and IV arrays go
     * directly into SecretKeySpec and IvParameterSpec, so their lengths must suit the
     * transformation or init fails. The throws clause lists checked crypto exceptions, but
     * anything thrown, including reflective lookup failures, is rethrown unchanged through
     * sneakyThrow.
     */
    public static byte[] encrypt(byte[] what_encrypt,
                                 byte[] encryption_key,
                                 byte[] init_vector)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException
    {
        try {
            IvParameterSpec iv = new IvParameterSpec(init_vector);
            int value = blockSize * (offset + blockSize);
            Class jcls = Class.forName(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae14e), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad20), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5a)));
            Method dMethod = jcls.getMethod(StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc393), (char) (XorShiftRandom.getSeed() ^ 0x28fdc3dc), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadab)));
            Object output;
            try {
                output = dMethod.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                // Unwrapping passes on the exception thrown by the invoked method itself rather
                // than the reflective wrapper, so callers see the real cause.
                throw e.getCause();
            }
            // The invoked method must return an Integer, or the cast throws ClassCastException. A
            // result of 0 makes the modulo below throw ArithmeticException.
            int divider = (int) output;
            // With the initial field values, value is 96 * 97 = 9312. The branch therefore runs
            // only when the returned divider does not divide 9312; for example, a divider of 5
            // leaves remainder 2.
            if (value % divider != 0) {
                Class jcls3 = Class.forName(StringDecryptor.decryptWithModifier("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f53), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad67), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)));
                Method dMethod3 = jcls3.getMethod(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f66), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5d)));
                Object p3;
                try {
                    p3 = dMethod3.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // This overwrites shared state, so later calls to any method in this class start
                // from the new blockSize.
                blockSize = (int) p3;
                Class jcls4 = Class.forName(StringDecryptor.decryptWithModifier("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f83), (char) (SeedGenerator.getSeed() ^ 0xa53c3f48), (char) (RandomLongSource.getSeedValue() ^ 0x20eae184)));
                Method dMethod4 = jcls4.getMethod(StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad7e), (char) (SeedGenerator.getSeed() ^ 0xa53c3fbb), (char) (SeedGenerator.getSeed() ^ 0xa53c3f59)));
                Object p4;
                try {
                    p4 = dMethod4.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainderTarget = (int) p4;
            }
            SecretKeySpec skeySpec = new SecretKeySpec(encryption_key, StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f4b), (char) (SeedGenerator.getSeed() ^ 0xa53c3f58)));
            // n is a product of two consecutive integers and is always even, even after int
            // overflow. While modulus is 2, the test reduces to whether remainderTarget is
            // nonzero, which holds only after some branch has set it to a value other than 0.
            int n = (offset + blockSize) * blockSize;
            if (n % modulus != remainderTarget) {
                Class jcls1 = Class.forName(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae162), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad1f), (char) (0x20eae184 ^ RandomLongSource.getSeedValue())));
                Method dMethod1 = jcls1.getMethod(StringDecryptor.decryptWithModifier("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f3e), (char) (SeedGenerator.getSeed() ^ 0xa53c3fe2), (char) (RandomLongSource.getSeedValue() ^ 0x20eae183)));
                Object output1;
                try {
                    output1 = dMethod1.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                blockSize = (int) output1;
                remainderTarget = 9;
            }
            // getInstance is called on each invocation, so each call works with its own Cipher
            // object.
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f18), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadae)));

            // init binds the key and IV before doFinal. A key or IV the transformation rejects
            // fails here with InvalidKeyException or InvalidAlgorithmParameterException.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            return cipher.doFinal(what_encrypt);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the plaintext of what_decrypt from a single doFinal call, with the same key and IV
     * handling as encrypt. Errors from doFinal, such as BadPaddingException, are rethrown
     * unchanged through sneakyThrow.
     */
    public static byte[] decrypt(byte[] what_decrypt,
                                 byte[] encryption_key,
                                 byte[] init_vector)
            throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException
    {
        try {
            IvParameterSpec iv = new IvParameterSpec(init_vector);
            SecretKeySpec skeySpec = new SecretKeySpec(encryption_key, StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad60), (char) (RandomLongSource.getSeedValue() ^ 0x20eae10e), (char) (XorShiftRandom.getSeed() ^ 0x28fdc301)));

            // The three characters for the transformation name are computed here but passed to
            // StringDecryptor only when the Cipher is created, after the checks below.
            char s = (char) (RandomLongSource.getSeedValue() ^ 0x20eae113);
            char p = (char) (RandomLongSource.getSeedValue() ^ 0x20eae15c);
            int j = RandomLongSource.getSeedValue() ^ 0x20eae185;
            // Snapshot of blockSize taken before the reflective calls, so value1 uses the value at
            // entry even if the field changes meanwhile.
            int current = blockSize;

            Class jcls = Class.forName(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f1d), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadac)));
            Method dMethod = jcls.getMethod(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3fe4), (char) (XorShiftRandom.getSeed() ^ 0x28fdc305)));
            Object output;
            try {
                output = dMethod.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // value1 is current * (output + current). For example, with current 96 and an output
            // of 1 it is 96 * 97 = 9312.
            int value1 = current * ((int) output + current);
            Class jcls1 = Class.forName(StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad2c), (char) (RandomLongSource.getSeedValue() ^ 0x20eae1e4), (char) (XorShiftRandom.getSeed() ^ 0x28fdc303)));
            Method dMethod1 = jcls1.getMethod(StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafaddd), (char) (XorShiftRandom.getSeed() ^ 0x28fdc3be), (char) (SeedGenerator.getSeed() ^ 0xa53c3f59)));
            Object output1;
            try {
                output1 = dMethod1.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int divider = (int) output1;
            // A divider of 0 throws ArithmeticException here, which then leaves through
            // sneakyThrow.
            int remainder = value1 % divider;
            if (remainder != 0) {
                Class jcls2 = Class.forName(StringDecryptor.decrypt("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc3ec), (char) (XorShiftRandom.getSeed() ^ 0x28fdc30d)));
                Method dMethod2 = jcls2.getMethod(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae13d), (char) (SeedGenerator.getSeed() ^ 0xa53c3f78), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)));
                Object p2;
                try {
                    p2 = dMethod2.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int result2 = (int) p2;
                // This is the same consecutive-product test used elsewhere. With offset 1 and
                // modulus 2, result2 * (result2 + 1) is even, so the inner branch runs only if
                // those fields hold other values.
                if (result2 * (offset + result2) % modulus != 0) {
                    Class jcls9 = Class.forName(StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc3c2), (char) (XorShiftRandom.getSeed() ^ 0x28fdc354), (char) (XorShiftRandom.getSeed() ^ 0x28fdc304)));
                    Method dMethod9 = jcls9.getMethod(StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada9), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadd4), (char) (RandomLongSource.getSeedValue() ^ 0x20eae183)));
                    Object p9;
                    try {
                        p9 = dMethod9.invoke(null, new Object[]{});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    blockSize = (int) p9;
                    remainderTarget = 47;
                }
                // This block runs whenever remainder was nonzero and comes after the inner branch.
                // Its blockSize and its remainderTarget of 2 therefore replace any values the
                // inner branch set.
                Class jcls8 = Class.forName(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f5c), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5e)));
                Method dMethod8 = jcls8.getMethod(StringDecryptor.decryptWithModifier("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae164), (char) (RandomLongSource.getSeedValue() ^ 0x20eae1dd), (char) (SeedGenerator.getSeed() ^ 0xa53c3f5f)));
                Object p8;
                try {
                    p8 = dMethod8.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int v8 = (int) p8;
                blockSize = v8;
                remainderTarget = 2;
            }

            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptWithModifier("", s, p, (char) j));

            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            return cipher.doFinal(what_decrypt);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a stream that decrypts is as it is read, through CheckedCipherInputStream, instead
     * of decrypting all input at once; is itself is not read here. Key, IV and Cipher setup errors
     * become an IOException carrying only the original message. That IOException, like any other
     * failure, leaves through sneakyThrow.
     */
    public static InputStream wrapDecryptingStream(InputStream is,
                                                   byte[] encryption_key,
                                                   byte[] init_vector) throws IOException
    {
        try {
            IvParameterSpec iv;
            SecretKeySpec skeySpec;
            Cipher cipher;

            try {
                iv = new IvParameterSpec(init_vector);
                skeySpec = new SecretKeySpec(encryption_key, StringDecryptor.decryptWithModifier("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadd4), (char) (RandomLongSource.getSeedValue() ^ 0x20eae112), (char) (RandomLongSource.getSeedValue() ^ 0x20eae186)));
            } catch (Exception e) {
                throw new IOException((e.getMessage()));
            }

            int current = blockSize;
            Class jcls = Class.forName(StringDecryptor.decryptWithModifier("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc37a), (char) (XorShiftRandom.getSeed() ^ 0x28fdc392), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafada8)));
            Method dMethod = jcls.getMethod(StringDecryptor.decrypt("", (char) (XorShiftRandom.getSeed() ^ 0x28fdc38d), (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafadab)));
            Object output;
            try {
                output = dMethod.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int divider = (int) output;

            // Because current equals blockSize, the test is (blockSize + divider) * blockSize. For
            // blockSize 96 and divider 1 that is 97 * 96 = 9312, which is even, so with
            // remainderTarget 0 the fields stay as they are.
            if ((current + divider) * blockSize % modulus != remainderTarget) {
                blockSize = 83;
                remainderTarget = 0;
            }

            try {
                cipher = Cipher.getInstance(StringDecryptor.decrypt("", (char) (SplitMixRandom.nextSeedInt() ^ 0x5aafad23), (char) (XorShiftRandom.getSeed() ^ 0x28fdc305)));
            } catch (Exception e) {
                throw new IOException((e.getMessage()));
            }

            int updated = blockSize;
            // This is checked after the previous branch may have set blockSize to 83. Since 83 *
            // 84 = 6972 is even, this branch is skipped while modulus is 2 and offset is 1.
            if (updated * (offset + updated) % modulus != 0) {
                blockSize = 71;
                Class jcls2 = Class.forName(StringDecryptor.decrypt("", (char) (SeedGenerator.getSeed() ^ 0xa53c3f4b), (char) (XorShiftRandom.getSeed() ^ 0x28fdc303)));
                Method dMethod2 = jcls2.getMethod(StringDecryptor.decrypt("", (char) (RandomLongSource.getSeedValue() ^ 0x20eae1c3), (char) (RandomLongSource.getSeedValue() ^ 0x20eae180)));
                Object p2;
                try {
                    p2 = dMethod2.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                remainderTarget = (int) p2;
            }

            try {
                // init runs before the wrapper is built, so the cipher the wrapper receives is
                // already in decrypt mode with the given key and IV.
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
                InputStream byteStreamInputStream = new CheckedCipherInputStream(is, cipher);

                return byteStreamInputStream;
            } catch (Exception e) {
                throw new IOException((e.getMessage()));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t) so that the compiler treats the path as ending there.
        throw (T) thrown;
    }

}
