package com.tortazo.threatmetrix.behavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes encoded string literals. Each call picks one strategy from a table that is
 * shuffled with {@link #seed} the first time any decode runs.
 */
public class StringDecoder {
    private static List<CharDecodeStrategy> charDecoders;
    private static List<DecodeStrategy> stringDecoders;
    private static int seed;
    public static int divisor = 2;
    public static int checkValue;
    // true while the tables still have to be built
    public static boolean initialized;
    public static int factor;
    public static int stepValue;
    private static char[] keyTable;
    static {
        // Static fields are set in textual order, so divisor is already 2 when the tests below
        // run. Moving this block above that field would leave divisor 0 here and throw
        // ArithmeticException during class initialization.
        factor = 79;
        stepValue = 1;
        int currentFactor = factor;
        // With stepValue 1 and divisor 2, the product n * (n + 1) is even for every int, overflow
        // included. So this branch is not taken, and checkValue stays 0. The same holds for every
        // factor/check test in this file while those fields keep their starting values.
        if (currentFactor * (stepValue + currentFactor) % divisor != 0) {
            factor = getFifty();
            checkValue = 68;
        }
        initialized = true;
        seed = 101;
        int updatedFactor = factor;
        if (updatedFactor * (stepValue + updatedFactor) % divisor != 0) {
            factor = getFifty();
            checkValue = 52;
        }
    }
    public static String decodeString(String rawStr, char type, char key1, char key2) {
        // factor, checkValue and the per-class counters never enter the decoded text; they only
        // feed these tests. divisor must stay non-zero. This test and the one in decodeEntry sit
        // outside any try, so an ArithmeticException would reach the caller.
        if ((getFifty() + stepValue) * getFifty() % divisor != checkValue) {
            StringDecoder.factor = StringDecoder.getFifty();
            StringDecoder.checkValue = StringDecoder.getFifty();
        }
        // intern() makes equal results share one String instance.
        String decoded = decodeEntry(rawStr, type, key1, key2).intern();
        if ((factor + StringDecoder.getOne()) * factor % divisor != checkValue) {
            StringDecoder.factor = StringDecoder.getFifty();
            StringDecoder.checkValue = 99;
        }
        return decoded;
    }

    private static String decodeEntry(String rawStr, char type, char key1, char key2) {
        initTables();

        DecodeStrategy decodeStrategy;
        try {
            // key2 indexes the shuffled list, so only 0 to 7 select a strategy. Any other value
            // throws IndexOutOfBoundsException, and the call returns "".
            decodeStrategy = stringDecoders.get(key2);
        } catch (Exception ex) {
            return "";
        }
        int currentFactor = factor;
        if (currentFactor * (stepValue + currentFactor) % divisor != 0) {
            StringDecoder.factor = 18;
            StringDecoder.checkValue = StringDecoder.getFifty();
        }
        try {
            // type is passed as the strategy's first char and key1 as its second. Any exception
            // thrown while decoding turns into "". That includes new String(int[], int, int)
            // rejecting an invalid code point.
            return decodeStrategy.decodeTriple(rawStr, type, key1);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * This only takes effect if called before the first decode, because initTables shuffles once.
     * Values above 128 and negative values both become 0: setSeed(200) and setSeed(-5) store 0,
     * while setSeed(128) stores 128.
     */
    public static void setSeed(int newSeed) {
        int check = (getFifty() + stepValue) * getFifty();
        int currentDivisor = divisor;
        if (check % currentDivisor != checkValue) {
            checkValue = 95;
        }
        if (newSeed <= 128) {
            int currentFactor = factor;
            if (currentFactor * (stepValue + currentFactor) % currentDivisor != 0) {
                factor = 74;
                checkValue = 71;
            }
            if (newSeed < 0) {
                newSeed = 0;
            }
        } else {
            newSeed = 0;
        }
        seed = newSeed;
    }

    // Builds the key table and both strategy lists once, then shuffles the lists with the seed.
    private static synchronized void initTables() {
        // initialized is true until the first call. The method is synchronized on the class, so
        // concurrent first calls still build the tables once.
        if (!initialized) {
            return;
        }

        // The flag is cleared before building, so every later call returns at once.
        initialized = false;

        // The table has 46 entries. Key-table strategies read entry idx % 46, so position 46
        // reuses entry 0 and position 47 reuses entry 1.
        char[] table = new char[46];
        table[0] = '\0';
        table[1] = '\u6295';
        table[2] = '\u6227';
        table[3] = '\u61c7';
        table[4] = '\u5f7b';
        table[5] = '\u5f27';
        table[6] = '\u5e8b';
        table[7] = '\u5c77';
        table[8] = '\u5c29';
        table[9] = '\u59d1';
        table[10] = '\u5957';
        table[11] = '\u58f1';
        table[12] = '\u58a3';
        table[13] = '\u582d';
        table[14] = '\u54b3';
        table[15] = '\u5455';
        table[16] = '\u540d';
        table[17] = '\u539f';
        table[18] = '\u5347';
        table[19] = '\u4ed7';
        table[20] = '\u4e91';
        table[21] = '\u4b43';
        table[22] = '\u4aed';
        table[23] = '\u486d';
        table[24] = '\u4813';
        table[25] = '\u47bf';
        table[26] = '\u475d';
        table[27] = '\u440b';
        table[28] = '\u43bd';
        table[29] = '\u434f';
        table[30] = '\u42e3';
        table[31] = '\u4285';
        table[32] = '\u4229';
        table[33] = '\u41cb';
        table[34] = '\u3dbb';
        table[35] = '\u3d75';
        table[36] = '\u3d1b';
        table[37] = '\u3cbf';
        table[38] = '\u37a9';
        int fifty = getFifty();
        if (fifty * (stepValue + fifty) % getTwo() != 0) {
            StringDecoder.factor = getFifty();
            StringDecoder.checkValue = getFifty();
        }
        table[39] = '\u373f';
        table[40] = '\u36bb';
        table[41] = '\u3653';
        table[42] = '\u3605';
        table[43] = '\u359b';
        int currentFactor = factor;
        if (currentFactor * (getOne() + currentFactor) % divisor != 0) {
            StringDecoder.factor = 66;
            StringDecoder.checkValue = 82;
        }
        table[44] = '\u3565';
        table[45] = '\u34f1';
        keyTable = table;

        // The order of these add() calls fixes the positions that the seeded shuffle then
        // permutes.
        charDecoders = new ArrayList<>(10);
        stringDecoders = new ArrayList<>(8);
        charDecoders.add(new LimitDecoder());
        charDecoders.add(
                new StepDecoder());
        charDecoders.add(new OffsetDecoder());
        charDecoders.add(
            new FlagDecoder());
        charDecoders.add(new ChainDecoder());
        charDecoders.add(
             new ScaleDecoder());
        charDecoders.add(new SlotDecoder());
        charDecoders.add(
                new RangeDecoder());
        charDecoders.add(new TrailingKeyDecoder());
        charDecoders.add(new KeyedDecoder());

        stringDecoders.add(new PhaseDecoder());

        int updatedFactor = factor;
        if (updatedFactor * (stepValue + updatedFactor) % divisor != 0) {
            StringDecoder.factor = getFifty();
            StringDecoder.checkValue = getFifty();
        }
        stringDecoders.add(new ShiftSlotDecoder());
        stringDecoders.add(new CarryDecoder());
        stringDecoders.add(new ScaleDecoder2());
        stringDecoders.add(new WrapDecoder());
        stringDecoders.add(new ReverseShiftDecoder());
        stringDecoders.add(new ShiftDecoder());
        stringDecoders.add(new XorShiftDecoder());

        // Both lists are shuffled with a fresh Random built from the same seed, so a given seed
        // and insertion order always give the same arrangement. Reordering, adding or removing any
        // add() call above changes which strategy every key index selects.
        Collections.shuffle(charDecoders, new Random(seed));
        Collections.shuffle(stringDecoders, new Random(seed));
    }


    /**
     * This returns the field itself, so a write into the array changes later decoding. It is null
     * until initTables has run, so a key-table strategy called directly before any decode throws
     * NullPointerException.
     */
    public static char[] getKeyTable() {
        int currentFactor = factor;
        int currentStep = stepValue;
        int currentDivisor = divisor;
        if ((currentFactor + currentStep) * currentFactor % currentDivisor != checkValue) {
            if (currentFactor * (currentStep + currentFactor) % currentDivisor != 0) {
                StringDecoder.factor = getFifty();
                StringDecoder.checkValue = 78;
            }
            StringDecoder.factor = getFifty();
            StringDecoder.checkValue = 78;
        }
        return keyTable;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFifty() {
        return 50;
    }

    public static String decodeShortString(String rawStr, char type, char key1) {
        int currentFactor = factor;
        if ((stepValue + currentFactor) * currentFactor % divisor != checkValue) {
            StringDecoder.factor = 11;
            int fifty = StringDecoder.getFifty();
            if (fifty * (stepValue + fifty) % divisor != 0) {
                StringDecoder.factor = StringDecoder.getFifty();
                StringDecoder.checkValue = 57;
            }
            StringDecoder.checkValue = 73;
        }
       // Here key1 chooses the strategy and type is its only key, unlike decodeString, where key2
       // chooses and both type and key1 are passed on.
       return decodeCharEntry(rawStr, type, key1).intern();

    }

    private static String decodeCharEntry(String rawStr, char type, char key1) {
        initTables();

        CharDecodeStrategy decodeStrategy = null;
        try {
            // key1 indexes the ten shuffled char strategies, so only 0 to 9 are valid. Any other
            // value leaves decodeStrategy null, and "" is returned.
            decodeStrategy = charDecoders.get(key1);

        } catch (Exception ex) {
            // an index outside the table yields the empty result below
        }
        if (decodeStrategy != null) {
            int currentFactor = factor;
            if (currentFactor * (stepValue + currentFactor) % divisor != 0) {
                StringDecoder.factor = StringDecoder.getFifty();
                StringDecoder.checkValue = 49;
            }
            try {
                return decodeStrategy.decodePair(rawStr, type);
            } catch (Exception ex) {
                // a failed decode yields the empty result below
            }
        }
        int lastFactor = factor;
        if ((stepValue + lastFactor) * lastFactor % StringDecoder.getTwo() != checkValue) {
            StringDecoder.factor = 11;
            StringDecoder.checkValue = 87;
        }
        return "";
    }


    /**
     * A string strategy takes two chars. Each input value goes through CharRangeBase.maskFor, gets
     * a position-dependent shift, and is mapped back with offsetFor. Char arithmetic promotes to
     * int, so the shifted value may be negative or above 0xFFFF when it reaches offsetFor.
     */
    public abstract static class DecodeStrategy {
        public abstract String decodeTriple(String rawStr, char type, char key1);
    }

    /**
     * A char strategy takes a single char key and follows the same maskFor, shift, offsetFor
     * pattern.
     */
    public abstract static class CharDecodeStrategy {
        public abstract String decodePair(String rawStr, char type);
    }

    public static class ReverseShiftDecoder extends DecodeStrategy {
        public static int stepBy = 1;
        public static int factor = 34;
        public static int check;
        public static int total = 2;

        public static int modValue() {
            return 2;
        }

        @Override
        public String decodeTriple(String rawStr, char key1, char key2) {
            // There is one slot per char of rawStr, and only the first intBufIdx slots form the
            // result. An empty rawStr skips the loop and yields an empty string.
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // The subtracted term is (intBufIdx * key2) ^ key1, since * binds tighter than ^.
                // At index 3 with key2 5 and key1 1, it is 15 ^ 1 = 14.
                intBuffer[intBufIdx] = codeEntry.offsetFor(codeEntry.maskFor(charCode) - (intBufIdx * key2 ^ key1));
                int currentFactor = factor;
                int currentStep = stepBy;
                if ((currentFactor + currentStep) * currentFactor % total != check) {
                    factor = 45;
                    check = 0;
                }
                intBufIdx++;
                int updatedFactor = factor;
                if ((currentStep + updatedFactor) * updatedFactor % modValue() != check) {
                    factor = 22;
                    check = 32;
                }
            }

            return new String(intBuffer, 0, intBufIdx);
        }
    }
    public static class WrapDecoder extends DecodeStrategy {
        public static int stepBy = 1;
        public static int factor = 67;
        public static int check;
        public static int total = 2;

        @Override
        public String decodeTriple(String rawStr, char charType, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int currentFactor = factor;
            int currentStep = stepBy;
            int currentTotal = total;
            if ((currentFactor + currentStep) * currentFactor % currentTotal != check) {
                factor = 87;
                check = 83;
            }
            if ((currentFactor + currentStep) * factor % currentTotal != check) {
                factor = 69;
                check = 67;
            }
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // This adds (intBufIdx * key) ^ charType, the same term ReverseShiftDecoder
                // subtracts. At index 3 with key 5 and charType 1, the shift is +14.
                intBuffer[intBufIdx] = codeEntry.offsetFor(codeEntry.maskFor(charCode) + (intBufIdx * key ^ charType));
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }
    }

    public static class ScaleDecoder2 extends DecodeStrategy {
        public static int check;
        public static int total = 2;
        public static int factor = 11;
        public static int stepBy = 1;

        public static int resetValue() {
            return 30;
        }

        @Override
        public String decodeTriple(String rawStr, char charType, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % total != check) {
                factor = 47;
                check = 79;
            }
            int intBufIdx = 0;

            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // All three parts are added. charType 2, index 3 and key 4 give a shift of +9.
                int start = codeEntry.maskFor(charCode) + (charType + intBufIdx) + key;
                int updatedFactor = factor;
                if ((stepBy + updatedFactor) * updatedFactor % total != check) {
                    factor = 72;
                    check = resetValue();
                }
                intBuffer[intBufIdx] = codeEntry.offsetFor(start);
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }
    }

    public static class ShiftDecoder extends DecodeStrategy {
        public static int factor = 17;
        public static int stepBy = 1;
        public static int total = 2;
        public static int check;


        public static int resetValue() {
            return 89;
        }

        @Override
        public String decodeTriple(String rawStr, char type, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // This parses as table entry ^ ((intBufIdx * key) + type), because * and + bind
                // tighter than ^. The result is subtracted.
                int start = codeEntry.maskFor(charCode) - (StringDecoder.getKeyTable()[intBufIdx % StringDecoder.getKeyTable().length] ^ intBufIdx * key + type);
                intBuffer[intBufIdx] = codeEntry.offsetFor(start);
                intBufIdx++;
            }
            String result = new String(intBuffer, 0, intBufIdx);
            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % total != check) {
                factor = resetValue();
                check = resetValue();
            }
            return result;
        }

    }

    public static class XorShiftDecoder extends DecodeStrategy {
        public static int factor = 40;
        public static int stepBy = 1;
        public static int total = 2;
        public static int stepCheck;


        public static int resetValue() {
            return 29;
        }

        @Override
        public String decodeTriple(String rawStr, char key1, char key2) {
            int[] intBuffer = new int[rawStr.length()];
            CharCursor rd = new CharCursor(rawStr);
            int count = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                if ((resetValue() + stepBy) * resetValue() % total != stepCheck) {
                    stepCheck = 91;
                }
                int offset = codeEntry.maskFor(charCode);
                char keyChar = StringDecoder.getKeyTable()[count % StringDecoder.getKeyTable().length];
                int doubledKey = key1 + key1;
                int scaledIdx = count * key2;
                int currentFactor = factor;
                if ((stepBy + currentFactor) * currentFactor % total != stepCheck) {
                    factor = resetValue();
                    stepCheck = 67;
                }
                // The added term is keyChar ^ (2 * key1 + count * key2). With key1 3, key2 2 and
                // count 4, the xor operand is 6 + 8 = 14.
                intBuffer[count] = codeEntry.offsetFor(offset + (keyChar ^ doubledKey + scaledIdx));
                count++;
            }

            return new String(intBuffer, 0, count);
        }

    }

    public static class ShiftSlotDecoder extends DecodeStrategy {
        public static int mask;
        public static int total = 2;
        public static int factor = 98;
        public static int stepBy = 1;

        public static int zeroValue() {
            return 0;
        }

        public static int resetValue() {
            return 79;
        }

        public static int modValue() {
            return 2;
        }

        @Override
        public String decodeTriple(String rawStr, char charType, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % modValue() != zeroValue()) {
                factor = 77;
                mask = 24;
            }
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // Combined with the subtraction of key below, the net shift is charType +
                // intBufIdx - key. For example, 1 + 4 - 3 gives +2.
                int start = codeEntry.maskFor(charCode) + (charType + intBufIdx);
                if ((resetValue() + stepBy) * resetValue() % total != mask) {
                    mask = 66;
                }

                intBuffer[intBufIdx] = codeEntry.offsetFor(start - key);
                intBufIdx++;
            }
            return new String(intBuffer, 0, intBufIdx);
        }

    }


    public static class RangeDecoder extends CharDecodeStrategy {
        public static int stepBy = 1;
        public static int factor = 87;
        public static int check;
        public static int total = 2;


        public static int resetValue() {
            return 89;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                int offset = codeEntry.maskFor(charCode);
                int currentFactor = factor;
                if (currentFactor * (stepBy + currentFactor) % total != 0) {
                    factor = 67;
                    check = resetValue();
                }
                // This subtracts key ^ intBufIdx, the same term SlotDecoder adds. Key 6 at index 3
                // gives 6 ^ 3 = 5.
                int value = codeEntry.offsetFor(offset - (key ^ intBufIdx));
                int updatedFactor = factor;
                if ((stepBy + updatedFactor) * updatedFactor % total != check) {
                    factor = resetValue();
                    check = 60;
                }
                intBuffer[intBufIdx] = value;
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }

    }

    public static class CarryDecoder extends DecodeStrategy {
        public static int bias = 1;
        public static int factor = 92;
        public static int seedCheck;
        public static int range = 2;

        public static int resetValue() {
            return 88;
        }

        public static int unitValue() {
            return 1;
        }

        @Override
        public String decodeTriple(String rawStr, char type, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);

            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // Combined with the subtraction of key below, the net shift is -(type + intBufIdx
                // + key).
                int start = codeEntry.maskFor(charCode) - (type + intBufIdx);
                if ((factor + unitValue()) * factor % range != seedCheck) {
                    factor = 51;
                    seedCheck = resetValue();
                }
                intBuffer[intBufIdx] = codeEntry.offsetFor(start - key);
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }


    }
    public static class ScaleDecoder extends CharDecodeStrategy {
        public static int stepBy = 1;
        public static int factor = 8;
        public static int check;
        public static int total = 2;

        public static int resetValue() {
            return 8;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int intBuffer[] = new int[rawStr.length()];

            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % total != check) {
                factor = 84;
                check = 39;
                if ((resetValue() + stepBy) * resetValue() % total != check) {
                    factor = 59;
                    check = resetValue();
                }
            }

            CharCursor rd = new CharCursor(rawStr);

            int cntIn = 0;

            while (rd.hasNext()) {
                int temp = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(temp);
                // This adds 3 * key + cntIn, the same amount OffsetDecoder subtracts. Key 2 at
                // index 4 gives +10.
                intBuffer[cntIn] = codeEntry.offsetFor(codeEntry.maskFor(temp) + (key + key + key + cntIn));
                cntIn++;
            }
            return new String(intBuffer, 0, cntIn);

        }

    }

    public static class FlagDecoder extends CharDecodeStrategy {
        public static int stepBy = 1;
        public static int factor = 18;
        public static int total = 2;

        public static int resetValue() {
            return 67;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int reset = resetValue();
            if (reset * (stepBy + reset) % total != 0) {
                factor = resetValue();
                stepBy = 41;
            }
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                int offset = codeEntry.maskFor(charCode);
                int shift = key + intBufIdx;
                int currentFactor = factor;
                int parity = currentFactor * (stepBy + currentFactor) % total;
                if (parity != 0) {
                    factor = 82;
                    stepBy = resetValue();
                }
                // This adds key + intBufIdx, the same amount LimitDecoder subtracts.
                intBuffer[intBufIdx] = codeEntry.offsetFor(offset + shift);
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }

    }

    public static class ChainDecoder extends CharDecodeStrategy {
        public static int factor = 70;
        public static int stepBy = 1;
        public static int check;
        public static int total = 2;

        public static int unitValue() {
            return 1;
        }

        public static int resetValue() {
            return 59;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);

            int byteIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                if ((factor + unitValue()) * factor % total != check) {
                    factor = resetValue();
                    check = 32;
                }
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                int currentFactor = factor;
                if (currentFactor * (stepBy + currentFactor) % total != 0) {
                    factor = 72;
                    check = 30;
                }
                // This adds 2 * key + byteIdx, the same amount StepDecoder subtracts. Key 3 at
                // index 1 gives +7.
                int offset = codeEntry.maskFor(charCode) + (key + key + byteIdx);
                intBuffer[byteIdx] = codeEntry.offsetFor(offset);
                byteIdx++;
            }

            return new String(intBuffer, 0, byteIdx);
        }

    }
    public static class SlotDecoder extends CharDecodeStrategy {
        public static int check;
        public static int factor = 26;
        public static int total = 2;
        public static int stepBy = 1;

        public static int unitValue() {
            return 1;
        }

        public static int modValue() {
            return 2;
        }

        public static int resetValue() {
            return 75;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            if ((factor + unitValue()) * factor % total != check) {
                factor = resetValue();
                check = resetValue();
            }
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                int offset = codeEntry.maskFor(charCode);
                if ((resetValue() + stepBy) * resetValue() % modValue() != check) {
                    check = resetValue();
                }
                // This adds key ^ intBufIdx. Key 6 at index 3 gives +5.
                intBuffer[intBufIdx] = codeEntry.offsetFor(offset + (key ^ intBufIdx));
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }

    }

    public static class TrailingKeyDecoder extends CharDecodeStrategy {
        public static int factor = 50;
        public static int stepBy = 1;
        public static int total = 2;
        public static int stepCheck;

        public static int resetValue() {
            return 11;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % total != stepCheck) {
                factor = 63;
                stepCheck = resetValue();
            }
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int updatedFactor = factor;
            if (updatedFactor * (stepBy + updatedFactor) % total != 0) {
                factor = resetValue();
                stepCheck = resetValue();
            }
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // This parses as table entry ^ (key + intBufIdx), and the result is subtracted.
                int offset = codeEntry.maskFor(charCode) - (StringDecoder.getKeyTable()[intBufIdx % StringDecoder.getKeyTable().length] ^ key + intBufIdx);
                intBuffer[intBufIdx] = codeEntry.offsetFor(offset);
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }

    }

    public static class KeyedDecoder extends CharDecodeStrategy {
        public static int stepCheck;
        public static int total = 2;
        public static int stepBy = 1;
        public static int factor = 62;

        public static int resetValue() {
            return 58;
        }

        public static int unitValue() {
            return 1;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                int currentFactor = factor;
                if ((stepBy + currentFactor) * currentFactor % total != stepCheck) {
                    factor = 44;
                    stepCheck = resetValue();
                }
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // The added term is table entry ^ (key + key + intBufIdx), because + binds tighter
                // than ^.
                int value = codeEntry.offsetFor(codeEntry.maskFor(charCode)
                        + (StringDecoder.getKeyTable()[intBufIdx % StringDecoder.getKeyTable().length] ^ key + key + intBufIdx));
                int updatedFactor = factor;
                if (updatedFactor * (unitValue() + updatedFactor) % total != 0) {
                    factor = 40;
                    total = 76;
                }
                intBuffer[intBufIdx] = value;
                intBufIdx++;
            }

            return new String(intBuffer, 0, intBufIdx);
        }

    }


    public static class OffsetDecoder extends CharDecodeStrategy {
        public static int total = 2;
        public static int factor = 66;
        public static int stepBy = 1;

        public static int resetValue() {
            return 7;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int count = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar( );

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                int offset = codeEntry.maskFor(charCode);
                int doubledKey = key + key;
                int currentFactor = factor;
                int currentStep = stepBy;
                int currentTotal = total;
                if ((currentFactor + currentStep) * currentFactor % currentTotal != 0) {
                    if (currentFactor * (currentStep + currentFactor) % currentTotal != 0) {
                        factor = resetValue();
                        stepBy = resetValue();
                    }
                    factor = 26;
                    stepBy = 42;
                }
                // This subtracts 3 * key + count. Key 2 at index 4 gives -10.
                intBuffer[count] = codeEntry.offsetFor(offset - (doubledKey + key + count));
                count++;

            }

            return new String(intBuffer, 0, count);
        }
    }
    public static class LimitDecoder extends CharDecodeStrategy {
        public static int total = 2;
        public static int check;
        public static int stepBy = 1;
        public static int factor = 70;

        public static int resetValue() {
             return 41;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % total != check) {
                factor = 23;
                check = resetValue();
            }
            int count = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // This subtracts key + count. Key 5 at index 2 gives -7.
                intBuffer[count] = codeEntry.offsetFor(codeEntry.maskFor(charCode) - (key + count));
                count++;
                int updatedFactor = factor;
                if ((stepBy + updatedFactor) * updatedFactor % total != check) {
                    factor = resetValue();
                    check = resetValue();
                }

            }
            return new String(intBuffer, 0, count);
        }

    }

    public static class StepDecoder extends CharDecodeStrategy {

        public static int total = 2;
        public static int check;
        public static int stepBy = 1;
        public static int factor = 81;

        public static int resetValue() {
            return 6;
        }

        @Override
        public String decodePair(String rawStr, char key) {
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int currentFactor = factor;
            if ((stepBy + currentFactor) * currentFactor % total != check) {
                int reset = resetValue();
                factor = reset;
                check = 99;
                if (reset * (stepBy + reset) % total != 0) {
                    factor = resetValue();
                    check = resetValue();
                }
            }
            int idx = 0;
            while (rd.hasNext()) {
                 int charCode = rd.nextChar();

                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // This subtracts 2 * key + idx. Key 3 at index 1 gives -7.
                int offset = codeEntry.maskFor(charCode) - (key + key + idx);
                intBuffer[idx] = codeEntry.offsetFor(offset);
                idx++;
            }

            return new String(intBuffer, 0, idx);
        }

    }

    public static class PhaseDecoder extends DecodeStrategy {

        public static int total = 2;
        public static int stepBy = 1;
        public static int factor = 84;

        public static int resetValue() {
            return 46;
        }

        @Override
        public String decodeTriple(String rawStr, char type, char key) {
            int currentFactor = factor;
            if (currentFactor * (stepBy + currentFactor) % total != 0) {
                factor = 27;
                stepBy = 73;
            }
            int[] intBuffer = new int[rawStr.length()];

            CharCursor rd = new CharCursor(rawStr);
            int intBufIdx = 0;
            while (rd.hasNext()) {
                int charCode = rd.nextChar();
                CharRangeBase codeEntry = CharRangeBase.modeForFlags(charCode);
                // The net shift is key - type - intBufIdx. Key 9, type 2 and index 3 give +4.
                int start = codeEntry.maskFor(charCode) - (type + intBufIdx) + key;
                intBuffer[intBufIdx] = codeEntry.offsetFor(start);
                intBufIdx++;
                int reset = resetValue();
                if (reset * (stepBy + reset) % total != 0) {
                    stepBy = resetValue();
                }
            }

            return new String(intBuffer, 0, intBufIdx);
        }


    }


}
