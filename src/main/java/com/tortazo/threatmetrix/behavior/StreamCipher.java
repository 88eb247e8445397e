package com.tortazo.threatmetrix.behavior;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StreamCipher {

    public static int expected;
    public static int base = 22;
    public static int offset = 1;
    public static int divisor = 2;
    public static int getOne() {return 1;}

    public static int getTwo() {return 2;}

    public static int getSix() {return 6;}

    public static InputStream decryptStream(InputStream inputStream, byte[] key, byte[] iv)
            throws IOException
    {
        try {
            Exception failure = null;
            IvParameterSpec paramSpec = null;
            SecretKeySpec skeySpec = null;
            try {
                paramSpec = new IvParameterSpec(iv);
                skeySpec = new SecretKeySpec(key,
                        StringDecoder.decodeString("", (char) (0xbe0c7013 ^ CharKeyD.getKey()), (char) (0x2681e7e9 ^
                                XorShiftRandom.nextInt()), (char) (0x2681e78f ^ XorShiftRandom.nextInt())));
            } catch (Exception e) {
                failure = e;
            }
            if (failure == null) {
                if ((base + (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xbe0c702a ^ CharKeyD.getKey()), (char) (0xbe0c7057 ^ CharKeyD.getKey())))
                        .getMethod(StringDecoder.decodeShortString("", (char) (0xf13da30 ^ RandomSource.nextInt()), (char) (0x2681e78f ^ XorShiftRandom.nextInt())))
                        .invoke(null)) * base % divisor != expected) {
                    base = 15;
                    expected = (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xf13da80 ^ RandomSource.nextInt()), (char) (0x2681e78a ^ XorShiftRandom.nextInt())))
                            .getMethod(StringDecoder.decodeShortString("", (char) (0xdcbc8965 ^ CharKeyB.seededValue()), (char) (0xbe0c7052 ^ CharKeyD.getKey())))
                            .invoke(null);
                }
                try {
                    Cipher cipher = Cipher.getInstance(StringDecoder.decodeShortString("", (char) (0x2681e7da ^ XorShiftRandom.nextInt()), (char) (0x2681e783 ^ XorShiftRandom.nextInt())));
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, paramSpec);
                    return new GuardedCipherInputStream(inputStream, cipher);
                } catch (Exception e) {
                    failure = e;
                }
            }
            if ((offset + base) * base % (int) Class.forName(StringDecoder.decodeString("", (char) (0x2681e7cf ^ XorShiftRandom.nextInt()), (char) (0xf13da65 ^ RandomSource.nextInt()), (char) (0xbe0c7053 ^ CharKeyD.getKey())))
                    .getMethod(StringDecoder.decodeShortString("", (char) (0xdcbc898b ^ CharKeyB.seededValue()), (char) (0x2681e783 ^ XorShiftRandom.nextInt())))
                    .invoke(null) != expected) {
                base = 5;
                expected = (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xbe0c7032 ^ CharKeyD.getKey()), (char) (0x2681e783 ^ XorShiftRandom.nextInt())))
                        .getMethod(StringDecoder.decodeShortString("", (char) (0xdcbc890b ^ CharKeyB.seededValue()), (char) (0xf13da06 ^ RandomSource.nextInt())))
                        .invoke(null);
            }
            throw new IOException(failure.getMessage());
        } catch (InvocationTargetException e) {
            throw StreamCipher.<RuntimeException>sneakyThrow(e.getCause());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw StreamCipher.<RuntimeException>sneakyThrow(e);
        }
    }

    public static byte[] decrypt(byte[] toDecrypt, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException
    {
        try {
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            if (base * (offset + base) % divisor != 0) {
                expected = 62;
                base = 9;
            }
            SecretKeySpec skeySpec = new SecretKeySpec(key,
                    StringDecoder.decodeShortString("", (char) (0xbe0c70d0 ^ CharKeyD.getKey()), (char) (0x2681e78a ^ XorShiftRandom.nextInt())));
            if (base * ((int) Class.forName(StringDecoder.decodeString("", (char) (0xdcbc895b ^ CharKeyB.seededValue()), (char) (0xbe0c706d ^ CharKeyD.getKey()), (char) (0xdcbc89dd ^ CharKeyB.seededValue())))
                    .getMethod(StringDecoder.decodeShortString("", (char) (0xf13da19 ^ RandomSource.nextInt()), (char) (0x2681e783 ^ XorShiftRandom.nextInt())))
                    .invoke(null) + base) % divisor != 0) {
                base = (int) Class.forName(StringDecoder.decodeString("", (char) (0x2681e792 ^ XorShiftRandom.nextInt()), (char) (0x2681e75a ^ XorShiftRandom.nextInt()), (char) (0xdcbc89db ^ CharKeyB.seededValue())))
                        .getMethod(StringDecoder.decodeShortString("", (char) (0xf13daf9 ^ RandomSource.nextInt()), (char) (0xf13da0e ^ RandomSource.nextInt())))
                        .invoke(null);
                expected = (int) Class.forName(StringDecoder.decodeString("", (char) (0x2681e758 ^ XorShiftRandom.nextInt()), (char) (0x2681e790 ^ XorShiftRandom.nextInt()), (char) (0xdcbc89de ^ CharKeyB.seededValue())))
                        .getMethod(StringDecoder.decodeShortString("", (char) (0xbe0c7033 ^ CharKeyD.getKey()), (char) (0xf13da04 ^ RandomSource.nextInt())))
                        .invoke(null);
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeShortString("", (char) (0xdcbc8965 ^ CharKeyB.seededValue()), (char) (0x2681e78e ^ XorShiftRandom.nextInt())));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, paramSpec);
            return cipher.doFinal(toDecrypt);
        } catch (InvocationTargetException e) {
            throw StreamCipher.<RuntimeException>sneakyThrow(e.getCause());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw StreamCipher.<RuntimeException>sneakyThrow(e);
        }
    }

    public static byte[] encrypt(byte[] inputBytes, byte[] keyBytes, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException
    {
        try {
            IvParameterSpec paramSpec = new IvParameterSpec(iv);
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes,
                    StringDecoder.decodeShortString("", (char) (0xbe0c702a ^ CharKeyD.getKey()), (char) (0x2681e78b ^ XorShiftRandom.nextInt())));
            if ((offset + base) * base % divisor != expected) {
                base = (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xbe0c709c ^ CharKeyD.getKey()), (char) (0xdcbc89df ^ CharKeyB.seededValue())))
                        .getMethod(StringDecoder.decodeShortString("", (char) (0xf13dae0 ^ RandomSource.nextInt()), (char) (0xdcbc89dd ^ CharKeyB.seededValue())))
                        .invoke(null);
                expected = 10;
            }
            int value = (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xdcbc89aa ^ CharKeyB.seededValue()), (char) (0xf13da03 ^ RandomSource.nextInt())))
                    .getMethod(StringDecoder.decodeString("", (char) (0x2681e7a7 ^ XorShiftRandom.nextInt()), (char) (0xdcbc89bf ^ CharKeyB.seededValue()), (char) (0x2681e78b ^ XorShiftRandom.nextInt())))
                    .invoke(null);
            if (value * (offset + value) % divisor != 0) {
                base = (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xdcbc8976 ^ CharKeyB.seededValue()), (char) (0xf13da03 ^ RandomSource.nextInt()))).getMethod(StringDecoder.decodeShortString("", (char) (0xdcbc8976 ^ CharKeyB.seededValue()), (char) (0xf13da07 ^ RandomSource.nextInt()))).invoke(null);
                expected = (int) Class.forName(StringDecoder.decodeShortString("", (char) (0xdcbc8985 ^ CharKeyB.seededValue()), (char) (0x2681e78f ^ XorShiftRandom.nextInt()))).getMethod(StringDecoder.decodeString("", (char) (0xf13da5a ^ RandomSource.nextInt()), (char) (0x2681e7dd ^ XorShiftRandom.nextInt()), (char) (0xbe0c7055 ^ CharKeyD.getKey()))).invoke(null);
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeShortString("", (char) (0xdcbc89ed ^ CharKeyB.seededValue()), (char) (0xdcbc89de ^ CharKeyB.seededValue())));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, paramSpec);
            return cipher.doFinal(inputBytes);
        } catch (InvocationTargetException e) {
            throw StreamCipher.<RuntimeException>sneakyThrow(e.getCause());
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw StreamCipher.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
