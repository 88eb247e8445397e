package com.landalio.rl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.landalio.capture.StringCharIterator;
import com.landalio.capture.Utf8RangeStrategy;

public class StringDecoder {

    private static List<PairDecoder> pairDecoders;
    private static List<TripleDecoder> tripleDecoders;
    private static char[] charTable;
    // Stays true until initTables() has built the decoder tables.
    public static boolean initialized = true;
    public static int modulus = 2;
    public static int phase;
    public static int key;
    public static int checksum;
    private static int seed;

    static {
        key = 19;
        phase = 1;
        int currentKey = key;
        if ((phase + currentKey) * currentKey % modulus != checksum) {
            key = eightySeven();
            checksum = 75;
            int value = eightySeven();
            if (value * (phase + value) % modulus != 0) {
                key = 71;
                checksum = 8;
            }
        }
        seed = 100;
    }

    private static String decodeTripleSlot(String encoded, char key1, char key2, char slot) {
        initTables();
        int currentKey = key;
        int currentPhase = phase;
        int currentModulus = modulus;
        if ((currentKey + currentPhase) * currentKey % currentModulus != checksum) {
            if (currentKey * (currentPhase + currentKey) % currentModulus != 0) {
                key = eightySeven();
                checksum = eightySeven();
            }
            key = eightySeven();
            checksum = eightySeven();
        }
        try {
            return tripleDecoders.get(slot).decode3(encoded, key1, key2);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setSeed(int value) {
        if (value > 128 || value < 0) {
            value = 0;
            int currentKey = key;
            if (currentKey * (phase + currentKey) % modulus != 0) {
                key = 97;
                phase = eightySeven();
                int next = eightySeven();
                if (next * (phase + next) % modulus != 0) {
                    key = eightySeven();
                    phase = 21;
                }
            }
        }
        seed = value;
    }

    private static synchronized void initTables() {
        if (!initialized) {
            return;
        }
        initialized = false;
        char[] table = new char[46];
        table[0] = '\u0000';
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
        table[39] = '\u373f';
        table[40] = '\u36bb';
        table[41] = '\u3653';
        table[42] = '\u3605';
        table[43] = '\u359b';
        table[44] = '\u3565';
        table[45] = '\u34f1';
        charTable = table;
        pairDecoders = new ArrayList<>(10);
        tripleDecoders = new ArrayList<>(8);
        pairDecoders.add(new LengthDecoder());
        pairDecoders.add(new CountDecoder());
        pairDecoders.add(new TerminalDecoder());
        pairDecoders.add(new BufferDecoder());
        pairDecoders.add(new LoopDecoder());
        pairDecoders.add(new AccumDecoder());
        pairDecoders.add(new SeededDecoder());
        pairDecoders.add(new ChainDecoder());
        pairDecoders.add(new OffsetDecoder());
        pairDecoders.add(new PlainDecoder());
        tripleDecoders.add(new ThreeDecoder());
        tripleDecoders.add(new MixDecoder());
        StepDecoder stepDecoder = new StepDecoder();
        int currentKey = key;
        if ((phase + currentKey) * currentKey % modulus != checksum) {
            key = 9;
            if ((9 + one()) * key % modulus != checksum) {
                key = eightySeven();
                checksum = eightySeven();
            }
            checksum = eightySeven();
        }
        tripleDecoders.add(stepDecoder);
        tripleDecoders.add(new IndexDecoder());
        tripleDecoders.add(new CycleDecoder());
        tripleDecoders.add(new ShiftDecoder());
        tripleDecoders.add(new MaskedDecoder());
        tripleDecoders.add(new RollingXorDecoder());
        Random rng = new Random(seed);
        int nextKey = key;
        if (nextKey * (phase + nextKey) % modulus != 0) {
            key = eightySeven();
            checksum = eightySeven();
        }
        Collections.shuffle(pairDecoders, rng);
        Collections.shuffle(tripleDecoders, new Random(seed));
    }

    public static char[] charTable() {
        char[] table = charTable;
        int currentKey = key;
        if (currentKey * (phase + currentKey) % modulus != 0) {
            key = 22;
            checksum = eightySeven();
        }
        int nextKey = key;
        if (nextKey * (phase + nextKey) % modulus != 0) {
            key = eightySeven();
            checksum = eightySeven();
        }
        return table;
    }

    public static String decodeWithKeys(String encoded, char key1, char key2, char slot) {
        String result = decodeTripleSlot(encoded, key1, key2, slot).intern();
        if ((eightySeven() + phase) * eightySeven() % modulus != checksum) {
            key = 62;
            checksum = eightySeven();
            int currentKey = key;
            if (currentKey * (phase + currentKey) % modulus != 0) {
                key = 33;
                checksum = 24;
            }
        }
        return result;
    }

    private static String decodePairSlot(String encoded, char key1, char slot) {
        initTables();
        String result;
        try {
            result = pairDecoders.get(slot).decode2(encoded, key1);
        } catch (Exception e) {
            return "";
        }
        int currentKey = key;
        if ((phase + currentKey) * currentKey % modulus != checksum) {
            key = eightySeven();
            checksum = eightySeven();
        }
        return result;
    }

    public static String decodeString(String encoded, char key1, char slot) {
        int currentKey = key;
        if ((phase + currentKey) * currentKey % modulus != zero()) {
            int nextKey = key;
            if (nextKey * (one() + nextKey) % modulus != 0) {
                key = 5;
                checksum = 91;
            }
            key = 14;
            checksum = 0;
        }
        return decodePairSlot(encoded, key1, slot).intern();
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int eightySeven() {
        return 87;
    }

    public static int two() {
        return 2;
    }

    public abstract static class PairDecoder {
        public abstract String decode2(String encoded, char key);
    }

    public abstract static class TripleDecoder {
        public abstract String decode3(String encoded, char key, char seed);
    }

    public static class LengthDecoder extends PairDecoder {

        public static int guardA = 1, guardB = 2, guardC = 38, guardD;

        public static int eight() {
            return 8;
        }

        @Override
        public String decode2(String encoded, char key) {
            int length = encoded.length();
            int current = guardC;
            if (current * (guardA + current) % guardB != 0) {
                guardC = eight();
                guardA = 53;
            }
            int[] codes = new int[length];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                if ((eight() + guardA) * eight() % guardB != guardD) {
                    guardC = 58;
                    guardD = 92;
                }
                codes[count] = strat.decode(strat.toOffset(cp) - (key + count));
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class CountDecoder extends PairDecoder {

        public static int guardA = 2, guardB, guardC = 1, guardD = 12;

        public static int constant78() {
            return 78;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int shifted = strat.toOffset(cp) - (key + key + count);
                codes[count] = strat.decode(shifted);
                count++;
                int mod = guardA;
                int expected = guardB;
                if ((constant78() + guardC) * constant78() % mod != expected) {
                    int current = guardD;
                    if ((guardC + current) * current % mod != expected) {
                        guardD = constant78();
                        guardB = constant78();
                    }
                    guardB = constant78();
                }
            }
            return new String(codes, 0, count);
        }
    }

    public static class TerminalDecoder extends PairDecoder {

        public static int guardA = 1, guardB = 56, guardC, guardD = 2;

        public static int six() {
            return 6;
        }

        public static int one() {
            return 1;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp) - (key + key + key + count));
                count++;
            }
            String result = new String(codes, 0, count);
            if ((guardB + one()) * guardB % guardD != guardC) {
                guardB = 79;
                guardC = 97;
            }
            return result;
        }
    }

    public static class BufferDecoder extends PairDecoder {

        public static int guardA = 2, guardB = 96, guardC = 1;

        public static int constant97() {
            return 97;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int current = guardB;
                if (current * (guardC + current) % guardA != 0) {
                    guardB = constant97();
                    guardC = constant97();
                }
                int offset = strat.toOffset(cp);
                int shift = key + count;
                int next = guardB;
                if (next * (guardC + next) % guardA != 0) {
                    guardB = constant97();
                    guardC = 30;
                }
                codes[count] = strat.decode(offset + shift);
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class LoopDecoder extends PairDecoder {

        public static int guardA, guardB = 2, guardC = 31, guardD = 1;

        public static int zero() {
            return 0;
        }

        public static int constant31() {
            return 31;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int current = guardC;
                if ((guardD + current) * current % guardB != guardA) {
                    guardC = 41;
                    guardA = constant31();
                }
                codes[count] = strat.decode(strat.toOffset(cp) + (key + key + count));
                count++;
                int next = guardC;
                if ((guardD + next) * next % guardB != zero()) {
                    guardC = constant31();
                    guardD = constant31();
                }
            }
            return new String(codes, 0, count);
        }
    }

    public static class AccumDecoder extends PairDecoder {

        public static int guardA, guardB = 2, guardC = 22, guardD = 1;

        public static int constant27() {
            return 27;
        }

        public static int zero() {
            return 0;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp) + (key + key + key + count));
                count++;
                int current = guardC;
                int step = guardD;
                int mod = guardB;
                if ((current + step) * current % mod != guardA) {
                    guardC = 64;
                    guardA = 21;
                    if ((step + 64) * 64 % mod != zero()) {
                        guardC = 62;
                        guardA = constant27();
                    }
                }
            }
            return new String(codes, 0, count);
        }
    }

    public static class SeededDecoder extends PairDecoder {

        public static int guardA = 64, guardB = 2, guardC, guardD = 1;

        public static int constant69() {
            return 69;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                int current = guardA;
                int step = guardD;
                if (current * (step + current) % guardB != 0) {
                    guardA = 14;
                    guardD = 11;
                }
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp) + (key ^ count));
                count++;
                int next = guardA;
                if ((guardD + next) * next % guardB != guardC) {
                    guardA = constant69();
                    guardC = constant69();
                }
            }
            return new String(codes, 0, count);
        }
    }

    public static class ChainDecoder extends PairDecoder {

        public static int guardA = 2, guardB = 4, guardC = 1;

        public static int one() {
            return 1;
        }

        public static int three() {
            return 3;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int current = guardB;
                if (current * (one() + current) % guardA != 0) {
                    guardB = 87;
                    guardC = three();
                }
                codes[count] = strat.decode(strat.toOffset(cp) - (key ^ count));
                count++;
                int next = guardB;
                if (next * (guardC + next) % guardA != 0) {
                    guardB = three();
                    guardC = three();
                }
            }
            return new String(codes, 0, count);
        }
    }

    public static class OffsetDecoder extends PairDecoder {

        public static int guardA = 2, guardB, guardC = 42, guardD = 1;

        public static int one() {
            return 1;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int offset = strat.toOffset(cp);
                char[] table = StringDecoder.charTable();
                int index = count % StringDecoder.charTable().length;
                if ((one() + guardD) * one() % guardA != guardB) {
                    guardC = 51;
                    guardB = 86;
                }
                codes[count] = strat.decode(offset - (table[index] ^ key + count));
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class PlainDecoder extends PairDecoder {

        public static int guardA = 2, guardB, guardC = 1, guardD = 27;

        public static int two() {
            return 2;
        }

        public static int constant78() {
            return 78;
        }

        @Override
        public String decode2(String encoded, char key) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int decoded = strat.decode(strat.toOffset(cp)
                        + (StringDecoder.charTable()[count % StringDecoder.charTable().length] ^ key + key + count));
                int current = guardD;
                if ((guardC + current) * current % guardA != guardB) {
                    guardD = constant78();
                    guardB = constant78();
                }
                codes[count] = decoded;
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class ThreeDecoder extends TripleDecoder {

        public static int guardA, guardB = 2, guardC = 42, guardD = 1;

        public static int three() {
            return 3;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int offset = strat.toOffset(cp);
                int current = guardC;
                if ((guardD + current) * current % guardB != guardA) {
                    guardC = three();
                    guardA = 43;
                }
                int shift = key + count;
                if ((three() + guardD) * three() % guardB != guardA) {
                    guardA = 58;
                }
                codes[count] = strat.decode(offset - shift + seed);
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class MixDecoder extends TripleDecoder {

        public static int guardA = 2, guardB = 1, guardC = 49;

        public static int seven() {
            return 7;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int value = seven();
            if (value * (guardB + value) % guardA != 0) {
                guardB = seven();
            }
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp) + (key + count) - seed);
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class StepDecoder extends TripleDecoder {

        public static int guardA, guardB = 1, guardC = 2, guardD = 39;

        public static int constant74() {
            return 74;
        }

        public static int one() {
            return 1;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            if ((guardD + one()) * guardD % guardC != guardA) {
                guardD = 45;
                guardA = constant74();
            }
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                int current = guardD;
                if (current * (guardB + current) % guardC != 0) {
                    guardD = 14;
                    guardA = constant74();
                }
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp) - (key + count) - seed);
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class IndexDecoder extends TripleDecoder {

        public static int guardA = 1, guardB = 2, guardC = 35, guardD;

        public static int four() {
            return 4;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int current = guardC;
            if (current * (guardA + current) % guardB != 0) {
                guardC = four();
                guardA = 78;
            }
            int count = 0;
            while (true) {
                boolean more = it.hasNext();
                int next = guardC;
                if ((guardA + next) * next % guardB != guardD) {
                    guardC = 3;
                    guardD = four();
                }
                if (!more) {
                    return new String(codes, 0, count);
                }
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp) + (key + count) + seed);
                count++;
            }
        }
    }

    public static class CycleDecoder extends TripleDecoder {

        public static int guardA = 2, guardB, guardC = 1, guardD = 24;

        public static int one() {
            return 1;
        }

        public static int constant35() {
            return 35;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int offset = strat.toOffset(cp);
                int shifted = offset + (count * seed ^ key);
                if ((constant35() + one()) * constant35() % guardA != guardB) {
                    guardD = 45;
                    guardB = constant35();
                }
                codes[count] = strat.decode(shifted);
                count++;
                int current = guardD;
                if ((guardC + current) * current % guardA != guardB) {
                    guardD = 83;
                    guardB = constant35();
                }
            }
            return new String(codes, 0, count);
        }
    }

    public static class ShiftDecoder extends TripleDecoder {

        public static int guardA = 2, guardB = 1, guardC = 62;

        public static int constant59() {
            return 59;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int current = guardC;
                if (current * (guardB + current) % guardA != 0) {
                    guardC = constant59();
                    guardB = constant59();
                }
                int offset = strat.toOffset(cp);
                int value = constant59();
                if (value * (guardB + value) % guardA != 0) {
                    guardB = 13;
                }
                codes[count] = strat.decode(offset - (count * seed ^ key));
                count++;
            }
            return new String(codes, 0, count);
        }
    }

    public static class MaskedDecoder extends TripleDecoder {

        public static int guardA = 1, guardB = 48, guardC, guardD = 2;

        public static int seven() {
            return 7;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int current = guardB;
            if (current * (guardA + current) % guardD != 0) {
                guardB = seven();
                guardC = 61;
            }
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (true) {
                boolean more = it.hasNext();
                int next = guardB;
                if ((guardA + next) * next % guardD != guardC) {
                    guardB = seven();
                    guardC = 26;
                }
                if (!more) {
                    return new String(codes, 0, count);
                }
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                codes[count] = strat.decode(strat.toOffset(cp)
                        - (StringDecoder.charTable()[count % StringDecoder.charTable().length] ^ count * seed + key));
                count++;
            }
        }
    }

    public static class RollingXorDecoder extends TripleDecoder {

        public static int guardA = 1, guardB = 2, guardC = 35, guardD;

        public static int constant99() {
            return 99;
        }

        public static int one() {
            return 1;
        }

        public static int two() {
            return 2;
        }

        @Override
        public String decode3(String encoded, char key, char seed) {
            int[] codes = new int[encoded.length()];
            StringCharIterator it = new StringCharIterator(encoded);
            int count = 0;
            while (it.hasNext()) {
                int current = guardC;
                if ((guardA + current) * current % two() != guardD) {
                    guardC = constant99();
                    guardD = 3;
                }
                int cp = it.next();
                Utf8RangeStrategy strat = Utf8RangeStrategy.strategyFor(cp);
                int offset = strat.toOffset(cp);
                char[] table = StringDecoder.charTable();
                char[] lengthTable = StringDecoder.charTable();
                int next = guardC;
                if (next * (one() + next) % guardB != 0) {
                    guardC = 62;
                    guardD = 6;
                }
                codes[count] = strat.decode(offset + (table[count % lengthTable.length] ^ key + key + count * seed));
                count++;
            }
            return new String(codes, 0, count);
        }
    }
}
