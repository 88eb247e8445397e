package com.landalio.rl;

public class TokenCodes {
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
   public static int divisor;
   public static int offset;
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
      saltValue = 77;
      divisor = 2;
      offset = 1;
      N1 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697FA), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A3));
      N2 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697FD), (char)(XorConstantsC.seed() ^ 0xD7FCEF8));
      N3 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697DE), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1));
      N4 = StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x69597206), (char)(XorConstantsC.seed() ^ 0xD7FCEF2));
      N5 = StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCE7A), (char)(XorConstantsA.seed() ^ 0xC376970B));
      N6 = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29B8), (char)(XorConstantsC.seed() ^ 0xD7FCEFB));
      N7 = StringDecoder.decodeStringTriple("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2900), (char)(XorConstantsB.nextInt() ^ 0xCBAF29C0), (char)(XorConstantsC.seed() ^ 0xD7FCEFE));
      N8 = StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x6959725A), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A7));
      N9 = StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCE95), (char)(XorConstantsD.currentSeed() ^ 0x6959722F));
      N10 = StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x69597285), (char)(XorConstantsA.seed() ^ 0xC376970C));
      N11 = StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCE51), (char)(XorConstantsD.currentSeed() ^ 0x69597224));
      N12 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697EA), (char)(XorConstantsC.seed() ^ 0xD7FCEFC));
      N13 = StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCEFC), (char)(XorConstantsC.seed() ^ 0xD7FCEF8));
      N14 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC376978A), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1));
      int seedD = XorConstantsD.currentSeed();
      int salt = saltValue;
      // integrity check that only updates the state fields
      if ((offset + salt) * salt % divisor != getZero()) {
         saltValue = 43;
         checkValue = getFifteen();
      }
      N15 = StringDecoder.decodeStringTriple("", (char)(seedD ^ 0x6959729D), (char)(XorConstantsA.seed() ^ 0xC37697B5), (char)(XorConstantsD.currentSeed() ^ 0x6959722F));
      N16 = StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x69597242), (char)(XorConstantsA.seed() ^ 0xC37697BD), (char)(XorConstantsC.seed() ^ 0xD7FCEF9));
      N17 = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29D6), (char)(XorConstantsA.seed() ^ 0xC3769708));
      N18 = StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC3769715), (char)(XorConstantsB.nextInt() ^ 0xCBAF29CB), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A6));
      N19 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697FE), (char)(XorConstantsC.seed() ^ 0xD7FCEF9));
      N20 = StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769751), (char)(XorConstantsC.seed() ^ 0xD7FCEFB));
      N21 = StringDecoder.decodeStringTriple("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29FB), (char)(XorConstantsB.nextInt() ^ 0xCBAF294B), (char)(XorConstantsD.currentSeed() ^ 0x6959722F));
      N22 = StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2905), (char)(XorConstantsA.seed() ^ 0xC376970B));
      N23 = StringDecoder.decodeStringTriple("", (char)(XorConstantsC.seed() ^ 0xD7FCEB6), (char)(XorConstantsD.currentSeed() ^ 0x6959722F), (char)(XorConstantsD.currentSeed() ^ 0x6959722E));
   }

   private TokenCodes() {
      super();
   }

   public static int parseTokenCode(String name) throws IllegalArgumentException {
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC37697D3), (char)(XorConstantsD.currentSeed() ^ 0x6959722A), (char)(XorConstantsD.currentSeed() ^ 0x6959722C)))) {
         return 4;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCEA8), (char)(XorConstantsC.seed() ^ 0xD7FCEF8)))) {
         return 5;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29C8), (char)(XorConstantsB.nextInt() ^ 0xCBAF29AF), (char)(XorConstantsA.seed() ^ 0xC376970D)))) {
         return 6;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x6959722E), (char)(XorConstantsB.nextInt() ^ 0xCBAF298B), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A3)))) {
         return 7;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x695972A0), (char)(XorConstantsD.currentSeed() ^ 0x695972F0), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A5)))) {
         return 8;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697E6), (char)(XorConstantsD.currentSeed() ^ 0x6959722A)))) {
         return 9;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC3769748), (char)(XorConstantsC.seed() ^ 0xD7FCE4E), (char)(XorConstantsA.seed() ^ 0xC3769708)))) {
         return 11;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769754), (char)(XorConstantsC.seed() ^ 0xD7FCEF8)))) {
         return 10;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769764), (char)(XorConstantsA.seed() ^ 0xC3769702)))) {
         return 12;
      }
      // integrity check that only updates the state fields
      if ((getFifteen() + offset) * getFifteen() % divisor != checkValue) {
         saltValue = 22;
         checkValue = 69;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2975), (char)(XorConstantsC.seed() ^ 0xD7FCEF9)))) {
         int fifteen = getFifteen();
         if (fifteen * (offset + fifteen) % divisor != 0) {
            saltValue = getFifteen();
            checkValue = 95;
         }
         return 0;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x69597270), (char)(XorConstantsC.seed() ^ 0xD7FCE1F), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1)))) {
         return 1;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29E9), (char)(XorConstantsA.seed() ^ 0xC3769703)))) {
         return 2;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29AA), (char)(XorConstantsD.currentSeed() ^ 0x6959722D)))) {
         return 3;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF294D), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A6)))) {
         return 13;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697AA), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))) {
         return 14;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x695972BD), (char)(XorConstantsA.seed() ^ 0xC37697A0), (char)(XorConstantsA.seed() ^ 0xC376970A)))) {
         return 15;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC3769768), (char)(XorConstantsC.seed() ^ 0xD7FCE9B), (char)(XorConstantsC.seed() ^ 0xD7FCEFB)))) {
         return 16;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCEE8), (char)(XorConstantsC.seed() ^ 0xD7FCEFB)))) {
         return 17;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x69597251), (char)(XorConstantsD.currentSeed() ^ 0x6959722B)))) {
         return 18;
      }
      if (name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCEB9), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))) {
         return 19;
      }
      if (name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsC.seed() ^ 0xD7FCED5), (char)(XorConstantsB.nextInt() ^ 0xCBAF2948), (char)(XorConstantsA.seed() ^ 0xC376970C)))) {
         return 20;
      }
      return -1;
   }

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

   public static boolean isValidName(String name) {
      if (!name.equals(StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29AC), (char)(XorConstantsA.seed() ^ 0xC376970C)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769770), (char)(XorConstantsC.seed() ^ 0xD7FCEFC)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCE76), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A5)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCEB4), (char)(XorConstantsA.seed() ^ 0xC376970A)))
         && !name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29F4), (char)(XorConstantsC.seed() ^ 0xD7FCE4B), (char)(XorConstantsD.currentSeed() ^ 0x6959722F)))
         && !name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x695972A1), (char)(XorConstantsC.seed() ^ 0xD7FCE77), (char)(0xCBAF29A5 ^ XorConstantsB.nextInt())))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697E7), (char)(XorConstantsA.seed() ^ 0xC376970A)))
         && !name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC37697F9), (char)(XorConstantsA.seed() ^ 0xC376977F), (char)(XorConstantsC.seed() ^ 0xD7FCEFD)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769760), (char)(XorConstantsA.seed() ^ 0xC376970C)))
         && !name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsB.nextInt() ^ 0xCBAF294D), (char)(XorConstantsC.seed() ^ 0xD7FCE26), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A3)))
         && !name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsC.seed() ^ 0xD7FCEA0), (char)(XorConstantsB.nextInt() ^ 0xCBAF29D0), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCEB6), (char)(XorConstantsA.seed() ^ 0xC3769702)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769735), (char)(XorConstantsD.currentSeed() ^ 0x6959722E)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCECF), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1)))
         && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x6959721C), (char)(XorConstantsA.seed() ^ 0xC376970E)))) {
         char c = (char)(XorConstantsC.seed() ^ 0xD7FCEC5);
         int seedB = XorConstantsB.nextInt();
         int salt = saltValue;
         // integrity check that only updates the state fields
         if (salt * (offset + salt) % divisor != 0) {
            saltValue = getFifteen();
            offset = 97;
         }
         if (!name.equals(StringDecoder.decodeStringTriple("", c, (char)(seedB ^ 0xCBAF2946), (char)(XorConstantsA.seed() ^ 0xC3769708)))
            && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x6959729F), (char)(XorConstantsD.currentSeed() ^ 0x6959722A)))
            && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697D1), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A0)))
            && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769716), (char)(XorConstantsC.seed() ^ 0xD7FCEFF)))
            && !name.equals(StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC3769748), (char)(XorConstantsD.currentSeed() ^ 0x695972ED), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4)))
            && !name.equals(StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x695972C8), (char)(XorConstantsA.seed() ^ 0xC3769703)))) {
            return false;
         }
      }
      return true;
   }

   public static String codeToName(int code) throws IllegalArgumentException {
      if (code == 4) {
         int seedA = XorConstantsA.seed();
         int salt = saltValue;
         if ((offset + salt) * salt % divisor != checkValue) {
            saltValue = 88;
            checkValue = 36;
         }

         return StringDecoder.decodeStringTriple("", (char)(seedA ^ 0xC37697F2), (char)(XorConstantsC.seed() ^ 0xD7FCE5F), (char)(0xC3769708 ^ XorConstantsA.seed()));
      } else if (code == 5) {
         return StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF2919), (char)(XorConstantsC.seed() ^ 0xD7FCEF9));
      } else if (code == 6) {
         return StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x6959729F), (char)(XorConstantsC.seed() ^ 0xD7FCE36), (char)(XorConstantsD.currentSeed() ^ 0x6959722A));
      } else if (code == 7) {
         return StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x6959729F), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A5));
      } else if (code == 8) {
         return StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x69597228), (char)(XorConstantsC.seed() ^ 0xD7FCEF9));
      } else if (code == 9) {
         return StringDecoder.decodeString("", (char)(XorConstantsD.currentSeed() ^ 0x6959723D), (char)(XorConstantsD.currentSeed() ^ 0x69597225));
      } else if (code == 11) {
         return StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCE02), (char)(XorConstantsA.seed() ^ 0xC376970F));
      } else if (code == 10) {
         return StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xCBAF29CF), (char)(XorConstantsD.currentSeed() ^ 0x69597224));
      } else if (code == 12) {
         return StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697E4), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A2));
      } else if (code == 0) {
         return StringDecoder.decodeString("", (char)(XorConstantsC.seed() ^ 0xD7FCE73), (char)(XorConstantsD.currentSeed() ^ 0x69597225));
      } else if (code == 1) {
         return StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x69597269), (char)(XorConstantsD.currentSeed() ^ 0x695972B4), (char)(XorConstantsC.seed() ^ 0xD7FCEF9));
      } else if (code == 2) {
         return StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x69597262), (char)(XorConstantsC.seed() ^ 0xD7FCE92), (char)(XorConstantsA.seed() ^ 0xC376970D));
      } else if (code == 3) {
         return StringDecoder.decodeStringTriple("", (char)(XorConstantsC.seed() ^ 0xD7FCE78), (char)(XorConstantsD.currentSeed() ^ 0x69597209), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A1));
      } else if (code == 13) {
         return StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x695972D0), (char)(XorConstantsD.currentSeed() ^ 0x6959720D), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A2));
      } else {
         if (code == 14) {
            char c = (char)(XorConstantsD.currentSeed() ^ 0x695972FF);
            int second = XorConstantsA.seed() ^ 0xC37697C4;
            int salt = saltValue;
            if ((offset + salt) * salt % divisor != checkValue) {
               saltValue = 70;
               checkValue = getFifteen();
            }

            return StringDecoder.decodeStringTriple("", c, (char)second, (char)(XorConstantsD.currentSeed() ^ 0x69597228));
         } else if (code == 15) {
            return StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC37697A1), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A6));
         } else if (code == 16) {
            return StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x69597250), (char)(XorConstantsD.currentSeed() ^ 0x69597204), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A4));
         } else if (code == 17) {
            return StringDecoder.decodeStringTriple("", (char)(XorConstantsD.currentSeed() ^ 0x69597249), (char)(XorConstantsA.seed() ^ 0xC3769708), (char)(XorConstantsB.nextInt() ^ 0xCBAF29A2));
         } else if (code == 18) {
            return StringDecoder.decodeStringTriple("", (char)(XorConstantsC.seed() ^ 0xD7FCED7), (char)(XorConstantsD.currentSeed() ^ 0x6959725E), (char)(XorConstantsA.seed() ^ 0xC376970D));
         } else if (code == 19) {
            return StringDecoder.decodeStringTriple("", (char)(XorConstantsA.seed() ^ 0xC37697BF), (char)(XorConstantsB.nextInt() ^ 0xCBAF2945), (char)(XorConstantsA.seed() ^ 0xC376970B));
         } else {
            return code == 20 ? StringDecoder.decodeString("", (char)(XorConstantsA.seed() ^ 0xC3769705), (char)(XorConstantsD.currentSeed() ^ 0x69597228)) : "";
         }
      }
   }

   public static int getZero() {
      return 0;
   }

   public static int getFifteen() {
      return 15;
   }
}
