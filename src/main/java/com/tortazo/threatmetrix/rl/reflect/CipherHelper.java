/*
 * Performs symmetric encryption and decryption with javax.crypto from caller-supplied key and IV
 * bytes. It builds the algorithm and transformation names at run time through StringDecoder, using
 * characters masked with values from the StateMixer, CharKeyIndex, SplitMixRandom and
 * XorShiftRandom generators. encrypt and decrypt work on whole byte arrays with doFinal, while
 * decryptStream returns a wrapping stream. All three methods read and may overwrite the shared
 * static seed and remainder, and some branches invoke further static no-argument methods by
 * reflection. Failures are rethrown through sneakyThrow, so checked exceptions reach the caller
 * unwrapped.
 */
package com.tortazo.threatmetrix.rl.reflect;

import com.tortazo.threatmetrix.crypto.tmxauth.CheckedCipherInputStream;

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

	/**
	 * Shared mutable state for all three methods: remainder starts at 0 and seed at 24, and
	 * branches below may reassign both, so the outcome of each parity check depends on earlier
	 * calls.
	 */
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

	/**
	 * Encrypts plain in one doFinal call; a key or IV unsuited to the decoded algorithm surfaces
	 * from init as InvalidKeyException or InvalidAlgorithmParameterException.
	 */
	public static byte[] encrypt(byte[] plain, byte[] cryptoKey, byte[] cryptoIV) throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		try {
	    	IvParameterSpec iv = new IvParameterSpec(cryptoIV);
	    	SecretKeySpec skeySpec = new SecretKeySpec(cryptoKey, StringDecoder.decode("",
	    			(char) (StateMixer.computeSeed() ^ 0xc028815f),
	    			(char) (CharKeyIndex.nextInt() ^ 0xec2472e4)));
	    	// The mask is drawn here, before the seed check, and applied only later when the
	    	// transformation name is decoded.
	    	int transformationMask = CharKeyIndex.nextInt();
	    	int currentSeed = seed;
	    	// seed times seed plus one is a product of consecutive integers and therefore even, so
	    	// the result mod factor 2 is 0; with seed 24, 24 * 25 = 600 and 600 % 2 = 0.
	    	if (currentSeed * (increment + currentSeed) % factor != 0) {
	    		Method seedGetter = Class.forName(StringDecoder.decode("",
	    				(char) (SplitMixRandom.nextInt() ^ 0x17bdf214),
	    				(char) (SplitMixRandom.nextInt() ^ 0x17bdf29e)))
	    				.getMethod(StringDecoder.decodeKeyed("",
	    				(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5a9),
	    				(char) (SplitMixRandom.nextInt() ^ 0x17bdf2cf),
	    				(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd)));
	    		Object[] noArgs = new Object[0];
	    		Object seedResult;
	    		try {
	    			// Exceptions thrown by the invoked method arrive wrapped in
	    			// InvocationTargetException; getCause unwraps them so the outer handler
	    			// rethrows the original.
	    			seedResult = seedGetter.invoke(null, noArgs);
	    		} catch (InvocationTargetException e) {
	    			throw e.getCause();
	    		}
	    		seed = (Integer) seedResult;
	    		Method remainderGetter = Class.forName(StringDecoder.decodeKeyed("",
	    				(char) (CharKeyIndex.nextInt() ^ 0xec24724e),
	    				(char) (StateMixer.computeSeed() ^ 0xc02881cb),
	    				(char) (StateMixer.computeSeed() ^ 0xc0288105)))
	    				.getMethod(StringDecoder.decode("",
	    				(char) (CharKeyIndex.nextInt() ^ 0xec24723e),
	    				(char) (StateMixer.computeSeed() ^ 0xc0288100)));
	    		Object[] noArgs1 = new Object[0];
	    		Object remainderResult;
	    		try {
	    			remainderResult = remainderGetter.invoke(null, noArgs1);
	    		} catch (InvocationTargetException e) {
	    			throw e.getCause();
	    		}
	    		remainder = (Integer) remainderResult;
	    	}
	    	Cipher cipher = Cipher.getInstance(StringDecoder.decode("",
	    			(char) (transformationMask ^ 0xec2472ad),
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf298)));
	    	cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
	    	byte[] enc = cipher.doFinal(plain);
	    	// The ciphertext is already complete here, but the reflective check below still runs,
	    	// and an exception from it discards enc.
	    	int seedBefore = seed;
	    	Method checkGetter = Class.forName(StringDecoder.decode("",
	    			(char) (StateMixer.computeSeed() ^ 0xc02881a4),
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf296)))
	    			.getMethod(StringDecoder.decodeKeyed("",
	    			(char) (CharKeyIndex.nextInt() ^ 0xec2472f7),
	    			(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ad),
	    			(char) (0x17bdf29e ^ SplitMixRandom.nextInt())));
	    	Object[] noArgs = new Object[0];
	    	Object checkResult;
	    	try {
	    		checkResult = checkGetter.invoke(null, noArgs);
	    	} catch (InvocationTargetException e) {
	    		throw e.getCause();
	    	}
			// With an even seedBefore the product is even whatever the check method returns; for
			// example 24 * (r + 24) % 2 is 0, so seed and remainder stay as they are.
			if (seedBefore * (((Integer) checkResult).intValue() + seedBefore) % factor != 0) {
				Method seedGetter = Class.forName(StringDecoder.decode("",
						(char) (StateMixer.computeSeed() ^ 0xc02881af),
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf29a)))
						.getMethod(StringDecoder.decode("",
						(char) (StateMixer.computeSeed() ^ 0xc02881f7),
						(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dd)));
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
			// Catching Throwable lets sneakyThrow pass on both the declared crypto exceptions and
			// reflective ones such as ClassNotFoundException unchanged.
			throw sneakyThrow(thrown);
		}
    }

	/**
	 * Prepares a decrypting cipher and hands it, together with the source stream, to
	 * CheckedCipherInputStream; no bytes of stream are read here and the caller keeps ownership of
	 * it.
	 */
	public static InputStream decryptStream(InputStream stream, byte[] cryptoKey, byte[] cryptoIV) throws IOException{
		try {
			IvParameterSpec iv;
			SecretKeySpec skeySpec;
			try {
				iv = new IvParameterSpec(cryptoIV);
				skeySpec = new SecretKeySpec(cryptoKey, StringDecoder.decodeKeyed("",
						(char) (CharKeyIndex.nextInt() ^ 0xec247264),
						(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5c2),
						(char) (CharKeyIndex.nextInt() ^ 0xec2472e4)));
			} catch (Exception e) {
				// Only the message is kept, so the original exception type and stack trace are
				// lost to the caller.
				throw new IOException(e.getMessage());
			}
			int currentSeed = seed;
			if (currentSeed * (increment + currentSeed) % factor != 0) {
				Method seedGetter = Class.forName(StringDecoder.decodeKeyed("",
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf219),
						(char) (CharKeyIndex.nextInt() ^ 0xec2472fd),
						(char) (CharKeyIndex.nextInt() ^ 0xec2472e4)))
						.getMethod(StringDecoder.decode("",
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf2a7),
						(char) (CharKeyIndex.nextInt() ^ 0xec2472e1)));
				Object[] noArgs = new Object[0];
				Object seedResult;
				try {
					seedResult = seedGetter.invoke(null, noArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				seed = (Integer) seedResult;
				Method remainderGetter = Class.forName(StringDecoder.decode("",
						(char) (XorShiftRandom.nextRandom() ^ 0x73d7e584),
						(char) (StateMixer.computeSeed() ^ 0xc0288100)))
						.getMethod(StringDecoder.decode("",
						(char) (StateMixer.computeSeed() ^ 0xc0288149),
						(char) (StateMixer.computeSeed() ^ 0xc0288101)));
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
				// The left side is even, so with seed 24 and remainder 0, 25 * 24 % 2 = 0 matches;
				// a remainder left non-zero by an earlier call, such as 81 from encrypt, triggers
				// the reset to 59 and 68.
				if(((increment + seed) * seed) % factor != remainder) {
					seed = 59;
					remainder = 68;
				}
			} catch (Exception e) {
				throw e;
			}
	    	try {
				Cipher cipher = Cipher.getInstance(StringDecoder.decode("",
						(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5e5),
						(char) (StateMixer.computeSeed() ^ 0xc0288105)));
				cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
				return new CheckedCipherInputStream(stream, cipher);
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
    }

    /**
     * Decrypts enc in one doFinal call; failures from doFinal such as BadPaddingException reach
     * the caller unchanged through sneakyThrow.
     */
    public static byte[] decrypt(byte[] enc, byte[] cryptoKey, byte[] cryptoIV) throws NoSuchAlgorithmException, NoSuchPaddingException,
    InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
    	try {
	    	IvParameterSpec iv = new IvParameterSpec(cryptoIV);
	    	int currentSeed = seed;
	    	// Unlike the other methods, this branch sets seed to 58 directly and refreshes only
	    	// remainder by reflection.
	    	if (currentSeed * (increment + currentSeed) % factor != 0) {
				seed = 58;
				Method remainderGetter = Class.forName(StringDecoder.decode("",
						(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5d8),
						(char) (SplitMixRandom.nextInt() ^ 0x17bdf29f)))
						.getMethod(StringDecoder.decode("",
						(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ce),
						(char) (0x73d7e5d8 ^ XorShiftRandom.nextRandom())));
				Object[] noArgs = new Object[0];
				Object remainderResult;
				try {
					remainderResult = remainderGetter.invoke(null, noArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				remainder = (Integer) remainderResult;
			}
	    	SecretKeySpec skeySpec = new SecretKeySpec(cryptoKey, StringDecoder.decode("",
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf23d),
	    			(char) (StateMixer.computeSeed() ^ 0xc028810f)));
	    	int seedBefore = seed;
	    	Method checkGetter = Class.forName(StringDecoder.decode("",
	    			(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5eb),
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf297)))
	    			.getMethod(StringDecoder.decode("",
	    			(char) (SplitMixRandom.nextInt() ^ 0x17bdf2dd),
	    			(char) (0xc028810f ^ StateMixer.computeSeed())));
	    	Object[] noArgs = new Object[0];
	    	Object checkResult;
	    	try {
	    		checkResult = checkGetter.invoke(null, noArgs);
	    	} catch (InvocationTargetException e) {
	    		throw e.getCause();
	    	}
	    	// Multiplies by the current seed, which the branch above may have changed, rather than
	    	// seedBefore; with seed 24 and remainder 0, (24 + r) * 24 is even, so nothing is
	    	// reset.
	    	if ((seedBefore + ((Integer) checkResult).intValue()) * seed % factor != remainder) {
				seed = 66;
				remainder = 40;
			}
	    	Cipher cipher = Cipher.getInstance(StringDecoder.decodeKeyed("",
	    			(char) (StateMixer.computeSeed() ^ 0xc0288113),
	    			(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ad),
	    			(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5dc)));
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
		// The cast to the erased type parameter is not checked at run time, so the throwable
		// leaves as it is; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

}
