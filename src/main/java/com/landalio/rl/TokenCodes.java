/*
 * Maps token names to integer codes from 0 to 20 and back, through a class that holds only static
 * members. No name is written as a literal: each is built at call time by a StringDecoder call,
 * whose char keys come from a seed method of a capture-package class XORed with an int constant.
 * parseTokenCode and codeToName test one candidate per if-branch. isValidCode and isValidName only
 * report membership. Several methods also read, and may overwrite, the shared static fields
 * saltValue, checkValue, offset and divisor, so the static initializer has to assign them before
 * its first arithmetic check runs.
 */
package com.landalio.rl;

import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;

/**
 * Holds only static members, so callers use the class directly and never build an instance.
 */
public class TokenCodes {
   /**
    * These constants carry the same values that parseTokenCode returns and codeToName accepts.
    * Together they cover every integer from 0 to 20 exactly once, 21 values in all, even though
    * they are declared out of order.
    */
   public static final int TOKEN_1 = 1;
   public static final int TOKEN_3 = 3;
   public static final int TOKEN_4 = 4;
   public static final int TOKEN_0 = 0;
   public static final int TOKEN_2 = 2;
   public static final int TOKEN_19 = 19;
   public static final int TOKEN_11 = 11;
   public static final int TOKEN_15 = 15;
   public static final int TOKEN_7 = 7;
   public static final int TOKEN_17 = 17;
   public static final int TOKEN_9 = 9;
   public static final int TOKEN_13 = 13;
   public static final int TOKEN_5 = 5;
   public static final int TOKEN_18 = 18;
   public static final int TOKEN_10 = 10;
   public static final int TOKEN_14 = 14;
   public static final int TOKEN_6 = 6;
   public static final int TOKEN_16 = 16;
   public static final int TOKEN_8 = 8;
   public static final int TOKEN_12 = 12;
   public static final int TOKEN_20 = 20;
   /**
    * divisor and offset are public and mutable, and the arithmetic checks in every method read
    * them. Every shown assignment keeps divisor at 2 and offset odd (1 or 97).
    */
   public static int divisor;
   public static int offset;
   /**
    * These string constants are computed once in the static initializer with the same
    * StringDecoder calls the methods use. None of the methods shown here reads them.
    */
   public static final String N1;
   public static final String N2;
   public static final String N3;
   public static final String N4;
   public static final String N5;
   public static final String N6;
   public static final String N7;
   public static final String N8;
   public static final String N9;
   public static final String N10;
   public static final String N11;
   public static final String N12;
   public static final String N13;
   public static final String N14;
   /**
    * saltValue and checkValue hold state shared by all methods. checkValue is never set in the
    * initializer, so it starts at the Java default of 0 and changes only inside the check
    * branches.
    */
   public static int saltValue;
   public static int checkValue;
   public static final String N15;
   public static final String N16;
   public static final String N17;
   public static final String N18;
   public static final String N19;
   public static final String N20;
   public static final String N21;
   public static final String N22;
   public static final String N23;

   static {
      // These three assignments must come before the check further down. If it ran first, it would
      // see divisor at its default of 0, and the % would throw ArithmeticException during class
      // loading.
      saltValue = 77;
      divisor = 2;
      offset = 1;
      // Each two-key decodeString call builds its char keys the same way: the int from a seed
      // method is XORed with a constant, then narrowed to char, which keeps only its low 16 bits.
      N1 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697FA), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A3));
      N2 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697FD), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF8));
      N3 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697DE), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1));
      N4 = StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597206), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF2));
      N5 = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE7A), (char)(RotatingSeed.seed() ^ 0xC376970B));
      N6 = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29B8), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFB));
      // decodeWithKeys is the three-key variant. Its arguments are built the same way as in the
      // two-key calls.
      N7 = StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2900), (char)(XorConstantsB.nextInt() ^ 0xCBAF29C0), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFE));
      N8 = StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959725A), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A7));
      N9 = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE95), (char)(XorShiftSeed.seed() ^ 0x6959722F));
      N10 = StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597285), (char)(RotatingSeed.seed() ^ 0xC376970C));
      N11 = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE51), (char)(XorShiftSeed.seed() ^ 0x69597224));
      N12 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697EA), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFC));
      N13 = StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEFC), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF8));
      N14 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC376978A), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1));
      // The XorShiftSeed result is taken here, before the check, and later becomes the first key
      // for N15 instead of a fresh call at that point.
      int seedD = XorShiftSeed.seed();
      int salt = saltValue;
      // integrity check that only updates the state fields
      if ((offset + salt) * salt % divisor != getZero()) {
         saltValue = 43;
         checkValue = getFifteen();
      }
      // Uses seedD from before the check, so the order of calls to XorShiftSeed.seed() is fixed.
      N15 = StringDecoder.decodeWithKeys("", (char)(seedD ^ 0x6959729D), (char)(RotatingSeed.seed() ^ 0xC37697B5), (char)(XorShiftSeed.seed() ^ 0x6959722F));
      N16 = StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597242), (char)(RotatingSeed.seed() ^ 0xC37697BD), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF9));
      N17 = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29D6), (char)(RotatingSeed.seed() ^ 0xC3769708));
      N18 = StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC3769715), (char)(XorConstantsB.nextInt() ^ 0xCBAF29CB), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A6));
      N19 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697FE), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF9));
      N20 = StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769751), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFB));
      N21 = StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29FB), (char)(XorConstantsB.nextInt() ^ 0xCBAF294B), (char)(XorShiftSeed.seed() ^ 0x6959722F));
      N22 = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2905), (char)(RotatingSeed.seed() ^ 0xC376970B));
      N23 = StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEB6), (char)(XorShiftSeed.seed() ^ 0x6959722F), (char)(XorShiftSeed.seed() ^ 0x6959722E));
   }

   /**
    * Private, so no code outside the class can create an instance.
    */
   private TokenCodes() {
      super();
   }

   /**
    * Checks name against 21 decoded candidates in order and returns the code of the first one that
    * matches. It returns -1 when nothing matches, so it never throws IllegalArgumentException
    * despite the declaration. A null name throws NullPointerException at the first name.equals
    * call.
    */
   public static int parseTokenCode(String name) throws IllegalArgumentException {
      // Every candidate is decoded again at each comparison, so a call that matches late, or not
      // at all, runs all 21 decodes.
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC37697D3), (char)(XorShiftSeed.seed() ^ 0x6959722A), (char)(XorShiftSeed.seed() ^ 0x6959722C)))) {
         return 4;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEA8), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF8)))) {
         return 5;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29C8), (char)(XorConstantsB.nextInt() ^ 0xCBAF29AF), (char)(RotatingSeed.seed() ^ 0xC376970D)))) {
         return 6;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x6959722E), (char)(XorConstantsB.nextInt() ^ 0xCBAF298B), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A3)))) {
         return 7;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x695972A0), (char)(XorShiftSeed.seed() ^ 0x695972F0), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A5)))) {
         return 8;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697E6), (char)(XorShiftSeed.seed() ^ 0x6959722A)))) {
         return 9;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC3769748), (char)(SplitMix64.currentSeed() ^ 0xD7FCE4E), (char)(RotatingSeed.seed() ^ 0xC3769708)))) {
         return 11;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769754), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF8)))) {
         return 10;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769764), (char)(RotatingSeed.seed() ^ 0xC3769702)))) {
         return 12;
      }
      // integrity check that only updates the state fields
      if ((getFifteen() + offset) * getFifteen() % divisor != checkValue) {
         saltValue = 22;
         checkValue = 69;
      }
      // Only the candidate for code 0 runs an extra check before returning.
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2975), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF9)))) {
         int fifteen = getFifteen();
         // 15 * (1 + 15) = 240, and 240 % 2 = 0, so the fields stay as they are. More generally, n
         // * (n + offset) is even for any n while offset is odd, so with divisor at 2 the result
         // is always 0.
         if (fifteen * (offset + fifteen) % divisor != 0) {
            saltValue = getFifteen();
            checkValue = 95;
         }
         return 0;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597270), (char)(SplitMix64.currentSeed() ^ 0xD7FCE1F), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1)))) {
         return 1;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29E9), (char)(RotatingSeed.seed() ^ 0xC3769703)))) {
         return 2;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29AA), (char)(XorShiftSeed.seed() ^ 0x6959722D)))) {
         return 3;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF294D), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A6)))) {
         return 13;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697AA), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))) {
         return 14;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x695972BD), (char)(RotatingSeed.seed() ^ 0xC37697A0), (char)(RotatingSeed.seed() ^ 0xC376970A)))) {
         return 15;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC3769768), (char)(SplitMix64.currentSeed() ^ 0xD7FCE9B), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFB)))) {
         return 16;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEE8), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFB)))) {
         return 17;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597251), (char)(XorShiftSeed.seed() ^ 0x6959722B)))) {
         return 18;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEB9), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))) {
         return 19;
      }
      if (name.equals(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xD7FCED5), (char)(XorConstantsB.nextInt() ^ 0xCBAF2948), (char)(RotatingSeed.seed() ^ 0xC376970C)))) {
         return 20;
      }
      // Reached only when name matched none of the 21 candidates.
      return -1;
   }

   /**
    * The 21 values tested are exactly the integers 0 through 20. The expression therefore returns
    * the same result as 0 <= code && code <= 20, for example true for 20 and false for -1 or 21.
    */
   public static boolean isValidCode(int code) {
      return code == 4
         || code == 6
         || code == 7
         || code == 5
         || code == 8
         || code == 10
         || code == 11
         || code == 9
         || code == 12
         || code == 0
         || code == 2
         || code == 3
         || code == 1
         || code == 13
         || code == 15
         || code == 16
         || code == 14
         || code == 17
         || code == 19
         || code == 20
         || code == 18;
   }

   /**
    * Returns true as soon as name equals any of 21 decoded candidates, 15 checked in the outer
    * condition and 6 in the inner one. It returns false only when all 21 differ. A null name
    * throws NullPointerException.
    */
   public static boolean isValidName(String name) {
      // Each !name.equals term short-circuits, so once a candidate matches, the rest are not
      // decoded and control jumps straight to return true.
      if (!name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29AC), (char)(RotatingSeed.seed() ^ 0xC376970C)))
         && !name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769770), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFC)))
         && !name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE76), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A5)))
         && !name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEB4), (char)(RotatingSeed.seed() ^ 0xC376970A)))
         && !name.equals(StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29F4), (char)(SplitMix64.currentSeed() ^ 0xD7FCE4B), (char)(XorShiftSeed.seed() ^ 0x6959722F)))
         && !name.equals(StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x695972A1), (char)(SplitMix64.currentSeed() ^ 0xD7FCE77), (char)(0xCBAF29A5 ^ XorConstantsB.nextInt())))
         && !name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697E7), (char)(RotatingSeed.seed() ^ 0xC376970A)))
         && !name.equals(StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC37697F9), (char)(RotatingSeed.seed() ^ 0xC376977F), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFD)))
         && !name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769760), (char)(RotatingSeed.seed() ^ 0xC376970C)))
         && !name.equals(StringDecoder.decodeWithKeys("", (char)(XorConstantsB.nextInt() ^ 0xCBAF294D), (char)(SplitMix64.currentSeed() ^ 0xD7FCE26), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A3)))
         && !name.equals(StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEA0), (char)(XorConstantsB.nextInt() ^ 0xCBAF29D0), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))
         && !name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCEB6), (char)(RotatingSeed.seed() ^ 0xC3769702)))
         && !name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769735), (char)(XorShiftSeed.seed() ^ 0x6959722E)))
         && !name.equals(StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCECF), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959721C), (char)(RotatingSeed.seed() ^ 0xC376970E)))) {
         // c and seedB are computed before the check and used as the first two key sources of the
         // first inner candidate, so the inner decode sees these seed values rather than later
         // ones.
         char c = (char)(SplitMix64.currentSeed() ^ 0xD7FCEC5);
         int seedB = XorConstantsB.nextInt();
         int salt = saltValue;
         // integrity check that only updates the state fields
         if (salt * (offset + salt) % divisor != 0) {
            saltValue = getFifteen();
            offset = 97;
         }
         // This second group is checked only after all 15 outer candidates have failed. false is
         // returned only if these six fail too.
         if (!name.equals(StringDecoder.decodeWithKeys("", c, (char)(seedB ^ 0xCBAF2946), (char)(RotatingSeed.seed() ^ 0xC3769708)))
            && !name.equals(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959729F), (char)(XorShiftSeed.seed() ^ 0x6959722A)))
            && !name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697D1), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A0)))
            && !name.equals(StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769716), (char)(SplitMix64.currentSeed() ^ 0xD7FCEFF)))
            && !name.equals(StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC3769748), (char)(XorShiftSeed.seed() ^ 0x695972ED), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))
            && !name.equals(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972C8), (char)(RotatingSeed.seed() ^ 0xC3769703)))) {
            return false;
         }
      }
      // A match in either group ends here.
      return true;
   }

   /**
    * Returns a decoded name for each code from 0 to 20 through an if-else chain. Any other code
    * returns the empty string instead of throwing, despite the throws clause. Example:
    * codeToName(21) returns "", and codeToName(4) decodes the three-key string in the first
    * branch.
    */
   public static String codeToName(int code) throws IllegalArgumentException {
      if (code == 4) {
         int seedA = RotatingSeed.seed();
         int salt = saltValue;
         // Unlike the initializer check, this one compares against checkValue rather than 0. With
         // saltValue 77 the left side is 0, so the fields change only if checkValue has already
         // been set to something other than 0.
         if ((offset + salt) * salt % divisor != checkValue) {
            saltValue = 88;
            checkValue = 36;
         }

         // seedA was read before the check and is used here as the first key source. The third key
         // XORs in the opposite operand order, which gives the same value.
         return StringDecoder.decodeWithKeys("", (char)(seedA ^ 0xC37697F2), (char)(SplitMix64.currentSeed() ^ 0xD7FCE5F), (char)(0xC3769708 ^ RotatingSeed.seed()));
      } else if (code == 5) {
         return StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2919), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF9));
      } else if (code == 6) {
         return StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x6959729F), (char)(SplitMix64.currentSeed() ^ 0xD7FCE36), (char)(XorShiftSeed.seed() ^ 0x6959722A));
      } else if (code == 7) {
         return StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959729F), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A5));
      } else if (code == 8) {
         return StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597228), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF9));
      } else if (code == 9) {
         return StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x6959723D), (char)(XorShiftSeed.seed() ^ 0x69597225));
      } else if (code == 11) {
         return StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE02), (char)(RotatingSeed.seed() ^ 0xC376970F));
      } else if (code == 10) {
         return StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29CF), (char)(XorShiftSeed.seed() ^ 0x69597224));
      } else if (code == 12) {
         return StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697E4), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A2));
      } else if (code == 0) {
         return StringDecoder.decodeString("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE73), (char)(XorShiftSeed.seed() ^ 0x69597225));
      } else if (code == 1) {
         return StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597269), (char)(XorShiftSeed.seed() ^ 0x695972B4), (char)(SplitMix64.currentSeed() ^ 0xD7FCEF9));
      } else if (code == 2) {
         return StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597262), (char)(SplitMix64.currentSeed() ^ 0xD7FCE92), (char)(RotatingSeed.seed() ^ 0xC376970D));
      } else if (code == 3) {
         return StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xD7FCE78), (char)(XorShiftSeed.seed() ^ 0x69597209), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1));
      } else if (code == 13) {
         return StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x695972D0), (char)(XorShiftSeed.seed() ^ 0x6959720D), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A2));
      } else {
         // Code 14 is the only code above 13 that takes key sources and runs a check before
         // decoding.
         if (code == 14) {
            char c = (char)(XorShiftSeed.seed() ^ 0x695972FF);
            int second = RotatingSeed.seed() ^ 0xC37697C4;
            int salt = saltValue;
            // This is the same arithmetic as the check for code 4. It can assign only saltValue
            // and checkValue, which the decode on the next line does not use.
            if ((offset + salt) * salt % divisor != checkValue) {
               saltValue = 70;
               checkValue = getFifteen();
            }

            return StringDecoder.decodeWithKeys("", c, (char)second, (char)(XorShiftSeed.seed() ^ 0x69597228));
         } else if (code == 15) {
            return StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC37697A1), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A6));
         } else if (code == 16) {
            return StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597250), (char)(XorShiftSeed.seed() ^ 0x69597204), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4));
         } else if (code == 17) {
            return StringDecoder.decodeWithKeys("", (char)(XorShiftSeed.seed() ^ 0x69597249), (char)(RotatingSeed.seed() ^ 0xC3769708), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A2));
         } else if (code == 18) {
            return StringDecoder.decodeWithKeys("", (char)(SplitMix64.currentSeed() ^ 0xD7FCED7), (char)(XorShiftSeed.seed() ^ 0x6959725E), (char)(RotatingSeed.seed() ^ 0xC376970D));
         } else if (code == 19) {
            return StringDecoder.decodeWithKeys("", (char)(RotatingSeed.seed() ^ 0xC37697BF), (char)(XorConstantsB.nextInt() ^ 0xCBAF2945), (char)(RotatingSeed.seed() ^ 0xC376970B));
         } else {
            // The last fallback. Code 20 gets its own decode, and every value outside 0..20,
            // negative ones included, maps to "".
            return code == 20 ? StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xC3769705), (char)(XorShiftSeed.seed() ^ 0x69597228)) : "";
         }
      }
   }

   /**
    * Always returns 0. The static initializer's check compares against it.
    */
   public static int getZero() {
      return 0;
   }

   /**
    * Always returns 15. The checks in parseTokenCode and in two branches use it, and so do some
    * assignments to saltValue and checkValue.
    */
   public static int getFifteen() {
      return 15;
   }
}
