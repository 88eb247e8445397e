package com.tortazo.threatmetrix.rl.reflect;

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

public class CipherHelper {

	public static int factor = 2;
	public static int remainder;
	public static int increment = 1;
	public static int seed = 24;

	public static int flagValue1(){
		return 1;
	}

	public static int flagValue90(){
		return	90;
	}

	public static byte[] encrypt(byte[] plain, byte[] cryptoKey, byte[] cryptoIV) throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		try {
	    	IvParameterSpec iv = new IvParameterSpec(cryptoIV);
	    	SecretKeySpec skeySpec = new SecretKeySpec(cryptoKey, StringDecoder.decodePair("",
	    			(char) (KeyMaskSource.nextMask() ^ 0xc028815f),
	    			(char) (KeyOffsetSource.nextOffset() ^ 0xec2472e4)));
	    	int transformationMask = KeyOffsetSource.nextOffset();
	    	int currentSeed = seed;
	    	if (currentSeed * (increment + currentSeed) % factor != 0) {
	    		Method seedGetter = Class.forName(StringDecoder.decodePair("",
	    				(char) (SplitMixRandom.nextInt() ^ 0x17bdf214),
	    				(char) (SplitMixRandom.nextInt() ^ 0x17bdf29e)))
	    				.getMethod(StringDecoder.decodeTriple("",
	    				(char) (KeySaltSource.nextSalt() ^ 0x73d7e5a9),
	    				(char) (SplitMixRandom.nextInt() ^ 0x17bdf2cf),
	    				(char) (KeySaltSource.nextSalt() ^ 0x73d7e5dd)));
	    		Object[] noArgs = new Object[0];
	    		Object seedResult;
	    		try {
	    			seedResult = seedGetter.invoke(null, noArgs);
	    		} catch (InvocationTargetException e) {
	    			throw e.getCause();
	    		}
	    		seed = (Integer) seedResult;
	    		Method remainderGetter = Class.forName(StringDecoder.decodeTriple("",
	    				(char) (KeyOffsetSource.nextOffset() ^ 0xec24724e),
	    				(char) (KeyMaskSource.nextMask() ^ 0xc02881cb),
	    				(char) (KeyMaskSource.nextMask() ^ 0xc0288105)))
	    				.getMethod(StringDecoder.decodePair("",
	    				(char) (KeyOffsetSource.nextOffset() ^ 0xec24723e),
	    				(char) (KeyMaskSource.nextMask() ^ 0xc0288100)));
	    		Object[] noArgs1 = new Object[0];
	    		Object remainderResult;
	    		try {
	    			remainderResult = remainderGetter.invoke(null, noArgs1);
	    		} catch (InvocationTargetException e) {
	    			throw e.getCause();
	    		}
	    		remainder = (Integer) remainderResult;
	    	}
	    	Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
	    			(char) (transformationMask ^ 0xec2472ad),
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf298)));
	    	cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
	    	byte[] enc = cipher.doFinal(plain);
	    	int seedBefore = seed;
	    	Method checkGetter = Class.forName(StringDecoder.decodePair("",
	    			(char) (KeyMaskSource.nextMask() ^ 0xc02881a4),
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf296)))
	    			.getMethod(StringDecoder.decodeTriple("",
	    			(char) (KeyOffsetSource.nextOffset() ^ 0xec2472f7),
	    			(char) (KeySaltSource.nextSalt() ^ 0x73d7e5ad),
	    			(char) (0x17bdf29e ^ SplitMixRandom.nextInt())));
	    	Object[] noArgs = new Object[0];
	    	Object checkResult;
	    	try {
	    		checkResult = checkGetter.invoke(null, noArgs);
	    	} catch (InvocationTargetException e) {
	    		throw e.getCause();
	    	}
			if (seedBefore * (((Integer) checkResult).intValue() + seedBefore) % factor != 0) {
				Method seedGetter = Class.forName(StringDecoder.decodePair("",
						(char) (KeyMaskSource.nextMask() ^ 0xc02881af),
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf29a)))
						.getMethod(StringDecoder.decodePair("",
						(char) (KeyMaskSource.nextMask() ^ 0xc02881f7),
						(char) (KeySaltSource.nextSalt() ^ 0x73d7e5dd)));
				Object[] noArgs1 = new Object[0];
				Object seedResult;
				try {
					seedResult = seedGetter.invoke(null, noArgs1);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				seed = (Integer) seedResult;
				remainder = 81;
			}
	    	return enc;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

	public static InputStream decryptStream(InputStream stream, byte[] cryptoKey, byte[] cryptoIV) throws IOException{
		try {
			IvParameterSpec iv;
			SecretKeySpec skeySpec;
			try {
				iv = new IvParameterSpec(cryptoIV);
				skeySpec = new SecretKeySpec(cryptoKey, StringDecoder.decodeTriple("",
						(char) (KeyOffsetSource.nextOffset() ^ 0xec247264),
						(char) (KeySaltSource.nextSalt() ^ 0x73d7e5c2),
						(char) (KeyOffsetSource.nextOffset() ^ 0xec2472e4)));
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
			int currentSeed = seed;
			if (currentSeed * (increment + currentSeed) % factor != 0) {
				Method seedGetter = Class.forName(StringDecoder.decodeTriple("",
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf219),
						(char) (KeyOffsetSource.nextOffset() ^ 0xec2472fd),
						(char) (KeyOffsetSource.nextOffset() ^ 0xec2472e4)))
						.getMethod(StringDecoder.decodePair("",
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf2a7),
						(char) (KeyOffsetSource.nextOffset() ^ 0xec2472e1)));
				Object[] noArgs = new Object[0];
				Object seedResult;
				try {
					seedResult = seedGetter.invoke(null, noArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				seed = (Integer) seedResult;
				Method remainderGetter = Class.forName(StringDecoder.decodePair("",
						(char) (KeySaltSource.nextSalt() ^ 0x73d7e584),
						(char) (KeyMaskSource.nextMask() ^ 0xc0288100)))
						.getMethod(StringDecoder.decodePair("",
						(char) (KeyMaskSource.nextMask() ^ 0xc0288149),
						(char) (KeyMaskSource.nextMask() ^ 0xc0288101)));
				Object[] noArgs1 = new Object[0];
				Object remainderResult;
				try {
					remainderResult = remainderGetter.invoke(null, noArgs1);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				remainder = (Integer) remainderResult;
			}
			try {
				if(((increment + seed) * seed) % factor != remainder) {
					seed = 59;
					remainder = 68;
				}
			} catch (Exception e) {
				throw e;
			}
	    	try {
				Cipher cipher = Cipher.getInstance(StringDecoder.decodePair("",
						(char) (KeySaltSource.nextSalt() ^ 0x73d7e5e5),
						(char) (KeyMaskSource.nextMask() ^ 0xc0288105)));
				cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
				return new DecryptingInputStream(stream, cipher);
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

    public static byte[] decrypt(byte[] enc, byte[] cryptoKey, byte[] cryptoIV) throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    	try {
	    	IvParameterSpec iv = new IvParameterSpec(cryptoIV);
	    	int currentSeed = seed;
	    	if (currentSeed * (increment + currentSeed) % factor != 0) {
				seed = 58;
				Method remainderGetter = Class.forName(StringDecoder.decodePair("",
						(char) (KeySaltSource.nextSalt() ^ 0x73d7e5d8),
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf29f)))
						.getMethod(StringDecoder.decodePair("",
						(char) (KeySaltSource.nextSalt() ^ 0x73d7e5ce),
						(char) (0x73d7e5d8 ^ KeySaltSource.nextSalt())));
				Object[] noArgs = new Object[0];
				Object remainderResult;
				try {
					remainderResult = remainderGetter.invoke(null, noArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				remainder = (Integer) remainderResult;
			}
	    	SecretKeySpec skeySpec = new SecretKeySpec(cryptoKey, StringDecoder.decodePair("",
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf23d),
	    			(char) (KeyMaskSource.nextMask() ^ 0xc028810f)));
	    	int seedBefore = seed;
	    	Method checkGetter = Class.forName(StringDecoder.decodePair("",
	    			(char) (KeySaltSource.nextSalt() ^ 0x73d7e5eb),
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf297)))
	    			.getMethod(StringDecoder.decodePair("",
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf2dd),
	    			(char) (0xc028810f ^ KeyMaskSource.nextMask())));
	    	Object[] noArgs = new Object[0];
	    	Object checkResult;
	    	try {
	    		checkResult = checkGetter.invoke(null, noArgs);
	    	} catch (InvocationTargetException e) {
	    		throw e.getCause();
	    	}
	    	if ((seedBefore + ((Integer) checkResult).intValue()) * seed % factor != remainder) {
				seed = 66;
				remainder = 40;
			}
	    	Cipher cipher = Cipher.getInstance(StringDecoder.decodeTriple("",
	    			(char) (KeyMaskSource.nextMask() ^ 0xc0288113),
	    			(char) (KeySaltSource.nextSalt() ^ 0x73d7e5ad),
	    			(char) (KeySaltSource.nextSalt() ^ 0x73d7e5dc)));
	    	cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
	    	byte[] dec = cipher.doFinal(enc);
	    	return dec;
    	} catch (Throwable thrown) {
    		throw sneakyThrow(thrown);
    	}
    }

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
