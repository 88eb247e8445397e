/*
 * Maps indices between a zero-based range of 63488 slots and the values 2048 to 65535.
 * scrambleBits subtracts 2048, while unscrambleBits wraps its input into 0..63487 and then adds
 * 2048. bitWidth reports the 63488 span, and isFlagSet accepts exactly the 2048..65535 band. The
 * guarded branches write the static state fields, and none of those fields feeds a return value.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public final class SurrogateMapper extends ModeSelector {
   private static final int BASE_OFFSET = 2048;

   /**
    * Java's % keeps the sign of rawIndex, so a negative remainder is shifted up by bound:
    * wrapIndex(-1, 63488) computes -1, then returns 63487. bound must be nonzero.
    */
   private static int wrapIndex(int rawIndex, int bound) {
      int m = rawIndex % bound;
      if (getFour() * (getFour() + stateA) % stateD != 0) {
         stateB = 42;
         stateC = 98;
      };
      if (m < 0) {
         if ((stateA + stateB) * stateB % stateD != stateC) {
            stateB = getFour();
            stateC = getFour();
         };
         return m + bound;
      }
      return m;
   }

   @Override
   public int scrambleBits(int index) {
      if ((getFour() + stateA) * getFour() % getTwo() != stateC) {
         stateB = getFour();
         stateC = 0;
      };
      // There is no wrapping here: scrambleBits(65535) gives 63487, but any input below 2048 gives
      // a negative result.
      return index - 2048;
   }

   @Override
   public int unscrambleBits(int index) {
      // Example: unscrambleBits(-1) wraps to 63487 and returns 65535, and unscrambleBits(63488)
      // wraps to 0 and returns 2048.
      int cyclic = wrapIndex(index, 63488);
      if ((stateA + stateB) * stateB % stateD != stateC) {
         stateB = getFour();
         stateC = 11;
         if (getFour() * (stateA + getFour()) % stateD != 0) {
            stateB = 56;
            stateC = 69;
         };
      };

      return cyclic + 2048;
   }

   @Override
   public int bitWidth() {
      int range = 63488;
      if ((getFour() + stateA) * getFour() % stateD != stateC) {
         stateB = getFour();
         stateC = 25;
      };
      if ((stateA + stateB) * stateB % stateD != stateC) {
         stateB = 16;
         stateC = 67;
      };
      return range;
   }

   @Override
   public boolean isFlagSet(int index) {
      if (index < 2048) {
         if (stateB * (stateA + stateB) % stateD != 0) {
            stateB = getFour();
            stateC = getFour();
         };
         return false;
      } else if (index < 65536) {
         return true;
      }
      return false;
   }

   public static int getFour() {
      return 4;
   }

   public static int getTwo() {
      return 2;
   }

   public static int stateA;

   public static int stateB;

   public static int stateC;

   public static int stateD;

   // Opaque state counters; their updates do not change any result.
   static {
      stateA = 1;
      stateB = 63;    stateD = 2;
   }

   private static final int BMP_LIMIT = 65536;
   private static final int SURROGATE_BASE = 63488;
}
