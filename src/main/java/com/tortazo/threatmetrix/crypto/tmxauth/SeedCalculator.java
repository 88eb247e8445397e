package com.tortazo.threatmetrix.crypto.tmxauth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SeedCalculator {

  public static int deriveKey(int initialValue, long seed) {
    try {
      int baseState = (initialValue ^ 0x1e6af4a) << 7;
      if (seedOffset * (initialStep + seedOffset) % divisor != 0) {
        seedOffset = (Integer) invokeStatic(Class.forName(
                StringDecryptor.decryptWithModifier("", (char) (0x20eae1c2 ^ RandomLongSource.getSeedValue()), (char) (0xa53c3f6b ^ SeedGenerator.getSeed()),
                        (char) (0xa53c3f59 ^ SeedGenerator.getSeed()))
        ).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x5aafad71 ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc339 ^ XorShiftRandom.getSeed()),
                (char) (0x20eae181 ^ RandomLongSource.getSeedValue()))));
        expectedRemainder = (Integer) invokeStatic(Class.forName(
                StringDecryptor.decryptWithModifier("", (char) (0xa53c3f33 ^ SeedGenerator.getSeed()), (char) (0xa53c3f14 ^ SeedGenerator.getSeed()),
                        (char) (0xa53c3f58 ^ SeedGenerator.getSeed()))
        ).getMethod(StringDecryptor.decrypt("", (char) (0xa53c3ffa ^ SeedGenerator.getSeed()), (char) (0xa53c3f5a ^ SeedGenerator.getSeed()))));
      }
      int scrambled = baseState ^ 0x41;
      long lowMask = seed & 0xFF;
      int hash = ((int) lowMask) ^ Integer.parseInt(StringDecryptor.decrypt("", (char) (0xa53c3f2c ^ SeedGenerator.getSeed()), (char) (0x5aafadaa ^ SplitMixRandom.nextSeedInt())), 16);
      int shiftChar = 0x28fdc3ce ^ XorShiftRandom.getSeed();
      if ((seedOffset + (Integer) invokeStatic(Class.forName(
              StringDecryptor.decrypt("", (char) (0x28fdc390 ^ XorShiftRandom.getSeed()), (char) (0x5aafadac ^ SplitMixRandom.nextSeedInt()))
      ).getMethod(StringDecryptor.decrypt("", (char) (0x28fdc361 ^ XorShiftRandom.getSeed()), (char) (0x5aafadaa ^ SplitMixRandom.nextSeedInt()))))) * seedOffset % divisor != expectedRemainder) {
        seedOffset = 63;
        expectedRemainder = 63;
      }
      int shiftCount = Integer.parseInt(StringDecryptor.decryptWithModifier("", (char) shiftChar, (char) (0x20eae178 ^ RandomLongSource.getSeedValue()), (char) (0xa53c3f5f ^ SeedGenerator.getSeed())), 16);
      int shiftPower = (Integer) invokeStatic(Class.forName(StringDecryptor.decryptWithModifier("", (char) (0x5aafadb2 ^ SplitMixRandom.nextSeedInt()), (char) (0xa53c3f39 ^ SeedGenerator.getSeed()), (char) (0x5aafadac ^ SplitMixRandom.nextSeedInt()))).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x20eae1cc ^ RandomLongSource.getSeedValue()), (char) (0xa53c3f96 ^ SeedGenerator.getSeed()), (char) (0x20eae182 ^ RandomLongSource.getSeedValue())), int.class), hash + ((hash << (shiftCount - 650)) + hash) * ((hash << 2) + hash));
      int shiftBase = shiftPower ^ scrambled;
      byte shiftAmount = (byte) (seed & 0xF);
      int shiftOffset = Integer.parseInt(StringDecryptor.decryptWithModifier("", (char) (0xa53c3f83 ^ SeedGenerator.getSeed()), (char) (0x5aafadc7 ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc300 ^ XorShiftRandom.getSeed())), 16);
      int result = (Integer) invokeStatic(Class.forName(
              StringDecryptor.decrypt("", (char) (0xa53c3f4c ^ SeedGenerator.getSeed()), (char) (0xa53c3f5b ^ SeedGenerator.getSeed()))
      ).getMethod(StringDecryptor.decrypt("", (char) (0x5aafadf5 ^ SplitMixRandom.nextSeedInt()), (char) (0x5aafadab ^ SplitMixRandom.nextSeedInt())), int.class), shiftBase ^ ((shiftOffset + 20) << shiftAmount));
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  public static int getLimitValue() {
    return 90;
  }

  public static int getUnitValue() {
    return 1;
  }

  public static int getDivisorValue() {
    return 2;
  }

  public static int initialStep = 1, seedOffset = 59, expectedRemainder, divisor = 2;


  public static int scrambleValue(int value, long seed) throws Throwable {
    byte shiftValue = (byte) (seed & 0b1111);
    if ((initialStep + seedOffset) * seedOffset % divisor != expectedRemainder) {
      int currentOffset = (Integer) invokeStatic(Class.forName(
              StringDecryptor.decryptWithModifier("", (char) (0x28fdc3d1 ^ XorShiftRandom.getSeed()), (char) (0xa53c3fcf ^ SeedGenerator.getSeed()), (char) (0x5aafadac ^ SplitMixRandom.nextSeedInt()))
      ).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x28fdc35d ^ XorShiftRandom.getSeed()), (char) (0x28fdc359 ^ XorShiftRandom.getSeed()), (char) (0xa53c3f59 ^ SeedGenerator.getSeed()))));
      if (currentOffset * (initialStep + currentOffset) % divisor != 0) {
        seedOffset = (Integer) invokeStatic(Class.forName(StringDecryptor.decrypt("", (char) (0x5aafaddb ^ SplitMixRandom.nextSeedInt()), (char) (0x20eae185 ^ RandomLongSource.getSeedValue()))).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x20eae193 ^ RandomLongSource.getSeedValue()), (char) (0x5aafadb9 ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc304 ^ XorShiftRandom.getSeed()))));
        expectedRemainder = 19;
      }
      seedOffset = (Integer) invokeStatic(Class.forName(StringDecryptor.decrypt("", (char) (0x5aafad9b ^ SplitMixRandom.nextSeedInt()), (char) (0xa53c3f5c ^ SeedGenerator.getSeed()))).getMethod(StringDecryptor.decrypt("", (char) (0x20eae16a ^ RandomLongSource.getSeedValue()), (char) (0x20eae186 ^ RandomLongSource.getSeedValue()))));
      expectedRemainder = 65;
    }
    value ^= 156 << shiftValue;
    value = (Integer) invokeStatic(Class.forName(StringDecryptor.decryptWithModifier("", (char) (0x5aafad5b ^ SplitMixRandom.nextSeedInt()), (char) (0x5aafadf4 ^ SplitMixRandom.nextSeedInt()), (char) (0xa53c3f5e ^ SeedGenerator.getSeed()))).getMethod(StringDecryptor.decrypt("", (char) (0xa53c3f13 ^ SeedGenerator.getSeed()), (char) (0xa53c3f5a ^ SeedGenerator.getSeed())), int.class), value);

    return value;
  }

  public static int mixValue(int value, long seed) throws Throwable {
    int hash = (int) (seed & 0xFF) ^ 0x8fc77;
    int windowSize = (Integer.parseInt(StringDecryptor.decrypt("", (char) (0x5aafadbe ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc301 ^ XorShiftRandom.getSeed())), 16) & 0b1111) + 1;
    char baseFirst = (char) (0x20eae102 ^ RandomLongSource.getSeedValue());
    char baseSecond = (char) (0xa53c3f96 ^ SeedGenerator.getSeed());
    int baseSeed = RandomLongSource.getSeedValue();
    if (seedOffset * (initialStep + seedOffset) % divisor != 0) {
      seedOffset = (Integer) invokeStatic(Class.forName(StringDecryptor.decrypt("", (char) (0xa53c3f31 ^ SeedGenerator.getSeed()), (char) (0x28fdc30d ^ XorShiftRandom.getSeed()))).getMethod(StringDecryptor.decrypt("", (char) (0x5aafad63 ^ SplitMixRandom.nextSeedInt()), (char) (0x20eae181 ^ RandomLongSource.getSeedValue()))));
      expectedRemainder = 46;
    }
    int windowBase = Integer.parseInt(StringDecryptor.decryptWithModifier("", baseFirst, baseSecond, (char) (0x20eae187 ^ baseSeed)), windowSize);
    int diff = windowBase >> (18);
    int windowOffset = hash << 2;
    hash = hash * hash + hash + diff * hash * windowOffset + windowOffset * (hash << diff);
    value ^= (Integer) invokeStatic(Class.forName(
            StringDecryptor.decryptWithModifier("", (char) (0xa53c3fca ^ SeedGenerator.getSeed()), (char) (0x5aafad7f ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc304 ^ XorShiftRandom.getSeed()))
    ).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x20eae130 ^ RandomLongSource.getSeedValue()), (char) (0x20eae170 ^ RandomLongSource.getSeedValue()), (char) (0x20eae186 ^ RandomLongSource.getSeedValue())), int.class), hash);

    // The modulus here comes from the reflective call, not from the divisor field.
    if (seedOffset * (initialStep + seedOffset) % (Integer) invokeStatic(Class.forName(
            StringDecryptor.decryptWithModifier("", (char) (0x5aafad9a ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc3e5 ^ XorShiftRandom.getSeed()), (char) (0x5aafada8 ^ SplitMixRandom.nextSeedInt()))
    ).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x28fdc38c ^ XorShiftRandom.getSeed()), (char) (0x5aafad9f ^ SplitMixRandom.nextSeedInt()), (char) (0xa53c3f5c ^ SeedGenerator.getSeed())))) != 0) {
      seedOffset = 16;
      expectedRemainder = 84;
    }

    return value;
  }

  public static int advanceState(int value) throws Throwable {
    int result = value << 7;
    if ((initialStep + seedOffset) * seedOffset % divisor != expectedRemainder) {
      seedOffset = 99;
      expectedRemainder = (Integer) invokeStatic(Class.forName(StringDecryptor.decrypt("", (char) (0x5aafadc8 ^ SplitMixRandom.nextSeedInt()), (char) (0x5aafada8 ^ SplitMixRandom.nextSeedInt()))).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x5aafadba ^ SplitMixRandom.nextSeedInt()), (char) (0x28fdc3ac ^ XorShiftRandom.getSeed()), (char) (0xa53c3f5b ^ SeedGenerator.getSeed()))));
    }
    if ((initialStep + seedOffset) * seedOffset % divisor != expectedRemainder) {
      seedOffset = (Integer) invokeStatic(Class.forName(StringDecryptor.decrypt("", (char) (0xa53c3f06 ^ SeedGenerator.getSeed()), (char) (0x28fdc302 ^ XorShiftRandom.getSeed()))).getMethod(StringDecryptor.decryptWithModifier("", (char) (0x20eae158 ^ RandomLongSource.getSeedValue()), (char) (0x20eae171 ^ RandomLongSource.getSeedValue()), (char) (0xa53c3f5b ^ SeedGenerator.getSeed()))));
      expectedRemainder = 87;
    }
    return result ^ 0xf357a541;
  }

  // Invokes a static method and rethrows the target's own exception instead of the wrapper.
  private static Object invokeStatic(Method method, Object... args) throws Throwable {
    try {
      return method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
