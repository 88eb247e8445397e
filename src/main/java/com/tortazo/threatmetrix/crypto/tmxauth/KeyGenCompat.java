package com.tortazo.threatmetrix.crypto.tmxauth;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Holds static helpers only. The private constructor blocks instantiation.
 */
public class KeyGenCompat {
  public static int step = 1;
  public static int modulus = 2;
  public static int seed = 65;

  private KeyGenCompat() {
  }

  public static int getTick() {
    return 39;
  }

  /**
   * Calls {@link KeyGenParameterSpec.Builder#setAttestationChallenge(byte[])}
   * on the given builder.
   *
   * @param builder builder
   * @param challenge challenge
   * @return the same builder
   */
  public static KeyGenParameterSpec.Builder withAttestationChallenge(KeyGenParameterSpec.Builder builder,
                                                              byte[] challenge) {
    // This builder method exists only from Android API level 24, so callers on older devices must
    // not reach it.
    return builder.setAttestationChallenge(challenge);
  }
}
