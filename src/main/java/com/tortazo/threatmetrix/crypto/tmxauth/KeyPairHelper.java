/*
 * Generates Android Keystore signing key pairs with certificate details and checks whether a
 * private key is held in secure hardware. generateKeyPair builds a KeyGenParameterSpec from its
 * arguments and generates the pair. When hardware backing is required, it passes the private key
 * and the same provider to isHardwareBacked and returns null if that check fails. Both methods log
 * failures through TmxLogger2 and return false or null instead of throwing. Both also stop early
 * when StateFlags.debugEnabled is false.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class KeyPairHelper {
   private static final String TAG = TmxLogger2.buildLogTag(KeyPairHelper.class);

   private KeyPairHelper() {
   }

   /**
    * Returns true only when a KeyFactory for the key's algorithm under the given provider produces
    * a KeyInfo that reports isInsideSecureHardware. It returns false when StateFlags.debugEnabled
    * is false, when key is null, when StateFlags.versionCode is below 23, or when the lookup or
    * conversion throws. Exceptions from the lookup are logged with their toString, not rethrown.
    */
   public static boolean isHardwareBacked(PrivateKey key, String provider) {
      if (!StateFlags.debugEnabled) {
         TmxLogger2.NoOpLogger.d(TAG, StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc36a), (char)(RandomLongSource.getSeedValue() ^ 0x20eae1ac), (char)(XorShiftRandom.getSeed() ^ 0x28fdc307)));
         return false;
      } else if (key != null && StateFlags.versionCode >= 23) {
         try {
            KeyFactory keyFactory = KeyFactory.getInstance(key.getAlgorithm(), provider);
            // If the factory cannot describe this key as a KeyInfo, getKeySpec throws
            // InvalidKeySpecException, which is caught below and turned into false.
            KeyInfo keyInfo = keyFactory.getKeySpec(key, KeyInfo.class);
            TmxLogger2.NoOpLogger.d(TAG, StringDecryptor.decrypt("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f36), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5e)) + keyInfo.isInsideSecureHardware());
            return keyInfo.isInsideSecureHardware();
         } catch (NoSuchAlgorithmException e) {
            TmxLogger2.NoOpLogger.e(TAG, StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad62), (char)(XorShiftRandom.getSeed() ^ 0x28fdc306)), e.toString());
         } catch (NoSuchProviderException e) {
            TmxLogger2.i(TAG, StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadf7), (char)(SeedGenerator.getSeed() ^ 0xa53c3ffb), (char)(XorShiftRandom.getSeed() ^ 0x28fdc305)), e.toString());
         } catch (InvalidKeySpecException e) {
            TmxLogger2.i(TAG, StringDecryptor.decryptWithModifier("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadf7), (char)(SeedGenerator.getSeed() ^ 0xa53c3ffb), (char)(XorShiftRandom.getSeed() ^ 0x28fdc305)), e.toString());
         } catch (Throwable e) {
            TmxLogger2.e(TAG, StringDecryptor.decryptWithModifier("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f23), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad87), (char)(SeedGenerator.getSeed() ^ 0xa53c3f5c)), e.toString());
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Returns a new key pair stored under the alias service, or null. Null comes back when
    * StateFlags.debugEnabled is false, when KeyChain reports the algorithm unsupported, when
    * building the spec or generating throws, or when requireHardwareBacked is set and
    * isHardwareBacked answers false. For example, a null notBefore makes getTime throw
    * NullPointerException, which the Throwable catch turns into null.
    */
   public static KeyPair generateKeyPair(String algorithm, String provider, String service, String subjectDn, BigInteger serial, Calendar notBefore, Calendar notAfter, boolean requireUserAuthentication, boolean requireHardwareBacked, byte[] certificateChallenge) {
      String currentThreadName = null;

      try {
         if (!StateFlags.debugEnabled) {
            TmxLogger2.NoOpLogger.d(TAG, StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae1fc), (char)(0x5aafada9 ^ SplitMixRandom.nextSeedInt())));
            return null;
         }
         // This check runs before any generator is created, so an unsupported algorithm returns
         // null without a provider lookup.
         boolean algorithmSupported = KeyChain.isKeyAlgorithmSupported(algorithm);
         // Opaque state update; it does not change the result.
         if ((stateOne + stateSix) * stateSix % stateTwo != stateTarget) {
            stateSix = 59;
            stateTarget = defaultState();
         }
         if (!algorithmSupported) {
            return null;
         } else {
            try {
               // The provider name is used as given; an unknown name raises
               // NoSuchProviderException, which is logged below.
               KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
               // purpose 4: signing
               KeyGenParameterSpec.Builder builder = (new KeyGenParameterSpec.Builder(service, 4)).setDigests(new String[]{StringDecryptor.decryptWithModifier("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae104), (char)(XorShiftRandom.getSeed() ^ 0x28fdc378), (char)(RandomLongSource.getSeedValue() ^ 0x20eae183))}).setCertificateSerialNumber(serial).setCertificateSubject(new X500Principal("CN=" + subjectDn)).setCertificateNotBefore(notBefore.getTime()).setCertificateNotAfter(notAfter.getTime());
               // The attestation challenge is applied only when versionCode is at least 24; below
               // that, certificateChallenge is ignored.
               if (StateFlags.versionCode >= 24) {
                  KeyGenCompat.withAttestationChallenge(builder, certificateChallenge);
               }

               // Signature padding is set only when algorithm equals the string StringDecryptor
               // builds here; for any other algorithm the builder gets no padding.
               if (StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae166), (char)(XorShiftRandom.getSeed() ^ 0x28fdc301)).equals(algorithm)) {
                  builder.setSignaturePaddings(new String[]{StringDecryptor.decrypt("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f64), (char)(0x5aafada9 ^ SplitMixRandom.nextSeedInt()))});
               }

               // With authentication required, the key can be used for 60 seconds after each
               // successful user authentication instead of needing authentication for every
               // operation.
               if (requireUserAuthentication) {
                  builder.setUserAuthenticationRequired(true);
                  builder.setUserAuthenticationValidityDurationSeconds(60);
               }

               // An invalid combination of spec settings surfaces here or in generateKeyPair, for
               // example as InvalidAlgorithmParameterException. Each such exception is logged and
               // turned into null.
               generator.initialize(builder.build());
               KeyPair keyPair = generator.generateKeyPair();
               // The hardware check runs after generation, so a rejected pair still exists in the
               // keystore under the alias service; only the returned value becomes null.
               if (keyPair != null && requireHardwareBacked && !isHardwareBacked(keyPair.getPrivate(), provider)) {
                  return null;
               } else {
                  return keyPair;
               }
            } catch (InvalidAlgorithmParameterException e) {
               TmxLogger2.i(TAG, StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad8a), (char)(0x20eae187 ^ RandomLongSource.getSeedValue())), e.toString());
            } catch (NoSuchProviderException e) {
               TmxLogger2.i(TAG, StringDecryptor.decrypt("", (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad8a), (char)(0x20eae187 ^ RandomLongSource.getSeedValue())), e.toString());
            } catch (NoSuchAlgorithmException e) {
               currentThreadName = TAG;
               TmxLogger2.NoOpLogger.e(currentThreadName, StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc344), (char)(SeedGenerator.getSeed() ^ 0xa53c3fc0), (char)(RandomLongSource.getSeedValue() ^ 0x20eae180)), e.toString());
            } catch (Throwable e) {
               TmxLogger2.e(TAG, StringDecryptor.decryptWithModifier("", (char)(XorShiftRandom.getSeed() ^ 0x28fdc369), (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad72), (char)(0x20eae187 ^ RandomLongSource.getSeedValue())), e.toString());
            }

            // Reached only after one of the catches above has logged the failure.
            return null;
         }
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Constant 43, read by the static initializer and by the guarded reset in generateKeyPair.
    */
   public static int defaultState() {
      return 43;
   }

   public static int stateOne;

   public static int stateTwo;

   public static int stateSix;

   public static int stateTarget;

   static {
      // With these starting values, 43 * (1 + 43) = 1892 is even, so the branch is skipped and
      // stateTarget stays 0. The guard in generateKeyPair then computes (1 + 6) * 6 % 2 = 0, which
      // equals stateTarget, so its reset is skipped too.
      stateSix = 6;
      stateOne = 1;
      stateTwo = 2;
      if (defaultState() * (stateOne + defaultState()) % stateTwo != 0) {
         stateSix = defaultState();
         stateTarget = 79;
      }
   }

}
