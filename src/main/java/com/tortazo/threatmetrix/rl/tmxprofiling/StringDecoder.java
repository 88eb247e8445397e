/*
 * Turns encoded strings back into text by picking one of ten single-key or eight two-key decoders
 * from tables that are filled and shuffled on first use. decodeChar and decodePair both call
 * initTables, use their last char argument as a list index to pick a decoder, run it, and intern
 * the result, turning any exception into an empty string. Each decoder walks the input character
 * by character and finds the character's index in the alphabet CharAlphabet.forCodePoint returns
 * for it. It then shifts that index by an amount built from the keys and the position, and maps it
 * back through charAt. Four decoders also mix in entries of a shared 46-entry key table, and
 * static counters are rewritten by arithmetic checks that no decoded character depends on.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated strings through a set of shuffled character and pair decoders.
 * The static counters are only used by opaque checks that shuffle their own values.
 */
public class StringDecoder {

    // Decoder tables, filled on first use
    private static List<CharDecoder> charDecoders;
    /**
     * The selector arguments of decodeChar and decodePair are indexes into these lists, so which
     * decoder an index reaches depends on the shuffle in initTables, not on the order of the add
     * calls.
     */
    private static List<PairDecoder> pairDecoders;

    // Base key material that is XORed into some of the decoders
    private static char[] keyTable;

    // True until the tables have been filled
    public static boolean initialized = true;

    /**
     * Counters shared by the checks in this class's methods; the checks read and reassign only
     * these fields, and no decoded character is computed from them.
     */
    public static int divisor = 2;
    public static int step;
    public static int phase;
    public static int remainder;

    // Seed used to shuffle the decoder tables
    private static int randomSeed;

    static {
        // With step 1 and phase 17 the test computes (1 + 17) * 17 = 306, and 306 % 2 = 0 equals
        // remainder's default 0, so phase stays 17 and remainder stays 0.
        phase = 17;
        step = 1;
        if ((step + phase) * phase % divisor != remainder) {
            phase = 56;
            remainder = 7;
        }
        // Default shuffle seed. Because initTables shuffles only once, a setRandomSeed call
        // changes the decoder order only if it happens before the first decodeChar or decodePair
        // call.
        randomSeed = 70;
    }

    /**
     * These three accessors return fixed constants that the counter checks use in place of
     * literals.
     */
    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    public static int getBase() {
        return 93;
    }

    /**
     * Retrieves the key table
     */
    public static char[] getKeyTable() {
        // The field is read before the checks, so the checks never affect what is returned. The
        // caller gets the same array the decoders index, not a copy, so writing into it changes
        // later decodes; it is null until initTables has run.
        char[] table = keyTable;
        if (phase * (phase + step) % divisor != 0) {
            phase = 33;
            remainder = 70;
        }
        if ((step + phase) * phase % divisor != remainder) {
            phase = getBase();
            remainder = getBase();
        }
        return table;
    }

    /**
     * Sets the seed used to shuffle the decoder tables; values outside 0..128 become 0.
     */
    public static void setRandomSeed(int v) {
        // Only 0 to 128 inclusive pass through: 128 stays 128, while 129 takes the else branch and
        // -5 takes the inner branch, and both end as 0. The nested checks on the negative path
        // touch only the counters.
        if (v <= 128) {
            if (v < 0) {
                if ((getBase() + step) * getBase() % divisor != remainder) {
                    if ((step + phase) * phase % divisor != getZero()) {
                        phase = 21;
                        remainder = getBase();
                    }
                    remainder = 76;
                }
                v = 0;
            }
        } else {
            v = 0;
        }
        // The stored seed is read only by initTables, when it shuffles the tables.
        StringDecoder.randomSeed = v;
    }

    /**
     * Decode a given encrypted string with two secondary values, using the pair decoder
     * selected by the last argument.
     */
    public static String decodePair(String encoded, char a, char b, char endCondition) {
        // Entry point for the eight two-key decoders; endCondition must be 0 to 7 to reach one,
        // and any other value yields an empty string.
        if (phase * (phase + step) % divisor != 0) {
            phase = 38;
            remainder = 6;
        }
        if (phase * (step + phase) % divisor != 0) {
            phase = getBase();
            remainder = 32;
        }
        // intern() makes equal decoded strings share one instance, including the empty string
        // returned on failure.
        return decodePairInternal(encoded, a, b, endCondition).intern();
    }

    private static String decodePairInternal(String encoded, char a, char b, char endCondition) {
        if ((step + phase) * phase % divisor != remainder) {
            phase = 64;
            remainder = getBase();
        }
        // Ensure prerequisite data is available
        initTables();

        // Pick the decoder function
        PairDecoder func;
        // initTables has already run above, so pairDecoders is filled here. The char endCondition
        // widens to an int index; a value of 8 or more makes get throw IndexOutOfBoundsException,
        // which becomes an empty string.
        try {
            func = pairDecoders.get(endCondition);
        } catch (Exception e) {
            return "";
        }
        if (phase * (getOne() + phase) % divisor != 0) {
            phase = getBase();
            remainder = 12;
        }
        // And call it; on failure return an empty string
        try {
            // Any exception from the decoder, for example an IllegalArgumentException when a
            // decoded value is not a valid code point for the String constructor, is turned into
            // an empty string rather than passed to the caller.
            return func.decode(encoded, a, b);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Decode a given encrypted string with a secondary value, using the char decoder
     * selected by the last argument.
     */
    public static String decodeChar(String encoded, char seed, char decodeSelect) {
        // Entry point for the ten single-key decoders; decodeSelect picks one by index 0 to 9 in
        // the shuffled order, and the result is interned just as in decodePair.
        if ((step + phase) * phase % divisor != remainder) {
            phase = getBase();
            if ((step + phase) * phase % divisor != remainder) {
                phase = getBase();
                remainder = getBase();
            }
            remainder = 94;
        }
        return decodeCharInternal(encoded, seed, decodeSelect).intern();
    }

    /**
     * Same flow as decodePairInternal with a single key: fill the tables, index charDecoders, run
     * the decoder, and return an empty string for an out-of-range selector or any failure inside
     * the decoder.
     */
    private static String decodeCharInternal(String encoded, char seed, char decodeSelect) {
        if ((phase + step) * phase % divisor != remainder) {
            if (phase * (step + phase) % divisor != 0) {
                phase = getBase();
                remainder = 0;
            }
            phase = 58;
            remainder = getBase();
        }
        // Ensure prerequisite data is available
        initTables();

        // Pick the decoder function and call it; on failure return an empty string
        try {
            return charDecoders.get(decodeSelect).decodeChars(encoded, seed);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Fills the key table and both decoder lists once. The method is synchronized, so a second
     * thread that calls it during filling waits on the class lock, then sees initialized false and
     * returns. Every decode call passes through here, so each one takes that lock briefly.
     */
    private static synchronized void initTables() {
        // Nothing to do once the tables are filled
        if (!initialized) {
            return;
        }
        // The flag is cleared before filling. It is a public field that starts as true, so setting
        // it back to true would make the next decode call rebuild and reshuffle all the tables.
        initialized = false;

        // Fill in the base key material
        char[] table = new char[]{
                0x0000, 0x6295, 0x6227, 0x61c7, 0x5f7b, 0x5f27, 0x5e8b, 0x5c77,
                0x5c29, 0x59d1, 0x5957, 0x58f1, 0x58a3, 0x582d, 0x54b3, 0x5455,
                0x540d, 0x539f, 0x5347, 0x4ed7, 0x4e91, 0x4b43, 0x4aed, 0x486d,
                0x4813, 0x47bf, 0x475d, 0x440b, 0x43bd, 0x434f, 0x42e3, 0x4285,
                0x4229, 0x41cb, 0x3dbb, 0x3d75, 0x3d1b, 0x3cbf, 0x37a9, 0x373f,
                0x36bb, 0x3653, 0x3605, 0x359b, 0x3565, 0x34f1,
        };
        // These checks only touch the counters; keyTable is assigned the same array either way.
        if ((phase + step) * phase % divisor != remainder) {
            phase = 41;
            remainder = 71;
        }
        if (phase * (step + phase) % divisor != 0) {
            phase = 53;
            remainder = getBase();
        }
        // The table holds 46 entries, so the key-mixing decoders use the entry at position % 46:
        // position 47, for instance, reuses entry 1.
        keyTable = table;

        // Allocate our tables
        charDecoders = new ArrayList<>(10);
        pairDecoders = new ArrayList<>(8);

        // Add the decoders
        charDecoders.add(new LengthCharDecoder());
        // The insertion order here only sets the starting order that the shuffle below permutes.
        charDecoders.add(new ProgressCharDecoder());
        charDecoders.add(new LoopCharDecoder());
        charDecoders.add(new TryCharDecoder());
        charDecoders.add(new TransformCharDecoder());
        charDecoders.add(new PrefixCharDecoder());
        charDecoders.add(new SeedCharDecoder());
        charDecoders.add(new FlagCharDecoder());
        charDecoders.add(new IndexCharDecoder());
        if ((getBase() + step) * getBase() % divisor != remainder) {
            phase = 36;
            remainder = getBase();
        }
        // ShiftCharDecoder is the tenth entry, so valid char selectors are 0 to 9.
        charDecoders.add(new ShiftCharDecoder());

        pairDecoders.add(new ReversePairDecoder());
        pairDecoders.add(new GuardPairDecoder());
        pairDecoders.add(new SumPairDecoder());
        pairDecoders.add(new SuffixPairDecoder());
        pairDecoders.add(new OffsetPairDecoder());
        pairDecoders.add(new XorPairDecoder());
        pairDecoders.add(new ChecksumPairDecoder());
        // ModulusPairDecoder is the eighth entry, so valid pair selectors are 0 to 7.
        pairDecoders.add(new ModulusPairDecoder());

        // Shuffle both tables with the same fixed seed
        Collections.shuffle(charDecoders, new Random(randomSeed));
        // Each list gets a fresh java.util.Random built from randomSeed, so the same seed gives
        // the same order on every run. Changing the seed or the number of decoders changes which
        // decoder each selector reaches.
        Collections.shuffle(pairDecoders, new Random(randomSeed));
    }

    // Decoder that receives one secondary value
    public abstract static class CharDecoder {
        /**
         * Receives the encoded string and one key char and returns the decoded string; an
         * exception thrown here is turned into an empty string by decodeCharInternal.
         */
        public abstract String decodeChars(String encoded, char seed);
    }

    // Decoder that receives two secondary values
    public abstract static class PairDecoder {
        /**
         * Receives the encoded string and two key chars, with the same return and failure contract
         * as CharDecoder.
         */
        public abstract String decode(String encoded, char a, char b);
    }

    /**
     * Shifts each character's alphabet index down by seed plus its position: with seed 3, the
     * character at position 2 moves down by 5 places.
     */
    public static class LengthCharDecoder extends CharDecoder {
        /**
         * Counters for this decoder's checks; being static, they are shared by every instance, and
         * the decoded output never reads them.
         */
        public static int divisor = 2;
        public static int remainder;
        public static int step = 1;
        public static int phase = 48;

        public LengthCharDecoder() {
        }

        public static int getDivisor() {
            return 2;
        }

        public static int getBase() {
            return 73;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int count = encoded.length();
            if (phase * (step + phase) % getDivisor() != 0) {
                phase = getBase();
                remainder = getBase();
            }
            // The buffer is sized to the UTF-16 length of the input; only the first decodePosition
            // entries become the result.
            int[] decoded = new int[count];
            StringCharReader encodedVal = new StringCharReader(encoded);
            if ((step + phase) * phase % divisor != remainder) {
                phase = getBase();
                remainder = 92;
            }
            int decodePosition = 0;
            // One output value is written for each character the reader returns, and the position
            // counter serves both as the write index and as part of the shift.
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                // The char seed widens to int here, so seed + decodePosition is int arithmetic and
                // does not wrap at 65535.
                int val = r.indexOf(current) - (seed + decodePosition);
                decoded[decodePosition++] = r.charAt(val);
            }
            // The int[] constructor treats each entry as a Unicode code point and throws
            // IllegalArgumentException on an invalid one, which the calling decode method turns
            // into an empty string.
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Like LengthCharDecoder, but the seed counts twice: seed 3 at position 2 moves the index down
     * by 3 + 3 + 2 = 8.
     */
    public static class ProgressCharDecoder extends CharDecoder {
        public static int phase = 77;
        public static int step = 1;
        public static int divisor = 2;
        public static int remainder;

        public ProgressCharDecoder() {
        }

        public static int getBase() {
            return 10;
        }

        public static int getDivisor() {
            return 2;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            if ((step + phase) * phase % getDivisor() != remainder) {
                phase = getBase();
                remainder = getBase();
            }
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                // This check runs for every character but only alters the counters.
                if (phase * (step + phase) % divisor != 0) {
                    phase = 89;
                    remainder = getBase();
                }
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current) - (seed + seed + decodePosition);
                decoded[decodePosition++] = r.charAt(val);
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Subtracts three times the seed plus the position: seed 3 at position 2 moves the index down
     * by 11.
     */
    public static class LoopCharDecoder extends CharDecoder {
        public static int step = 1;
        public static int phase = 9;
        public static int remainder;
        public static int divisor = 2;

        public LoopCharDecoder() {
        }

        public static int getBase() {
            return 3;
        }

        public static int getDivisor() {
            return 2;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                if ((getBase() + step) * getBase() % getDivisor() != remainder) {
                    if (phase * (step + phase) % divisor != 0) {
                        phase = 0;
                        remainder = getBase();
                    }
                    remainder = 20;
                }
                int val = r.indexOf(current);
                decoded[decodePosition] = r.charAt(val - (seed + seed + seed + decodePosition));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Shifts the index up by seed plus position, the opposite direction of LengthCharDecoder: seed
     * 3 at position 2 moves it up by 5.
     */
    public static class TryCharDecoder extends CharDecoder {
        public static int divisor = 2;
        public static int phase = 83;
        public static int step = 1;

        public TryCharDecoder() {
        }

        public static int getBase() {
            return 7;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                // The counter checks in this loop reassign step and phase only; the shift below
                // never reads them.
                if (getBase() * (step + getBase()) % divisor != 0) {
                    step = 92;
                }
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current) + (seed + decodePosition);
                decoded[decodePosition] = r.charAt(val);
                decodePosition++;
                if (phase * (step + phase) % divisor != 0) {
                    phase = 96;
                    step = 18;
                }
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds twice the seed plus the position: seed 4 at position 1 moves the index up by 9.
     */
    public static class TransformCharDecoder extends CharDecoder {
        public static int step = 1;
        public static int remainder;
        public static int phase = 36;
        public static int divisor = 2;

        public TransformCharDecoder() {
        }

        public static int getBase() {
            return 41;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            if ((getBase() + step) * getBase() % divisor != remainder) {
                phase = getBase();
                remainder = getBase();
            }
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                decoded[decodePosition] = r.charAt(r.indexOf(current) + (seed + seed + decodePosition));
                decodePosition++;
                if (phase * (step + phase) % divisor != 0) {
                    phase = getBase();
                    step = getBase();
                }
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds three times the seed plus the position, the counterpart of LoopCharDecoder: seed 2 at
     * position 5 moves the index up by 11.
     */
    public static class PrefixCharDecoder extends CharDecoder {
        public static int divisor = 2;
        public static int phase = 55;
        public static int step = 1;

        public PrefixCharDecoder() {
        }

        public static int getBase() {
            return 37;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            if (phase * (step + phase) % divisor != 0) {
                phase = getBase();
                step = getBase();
            }
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.charAt(r.indexOf(current) + (seed + seed + seed + decodePosition));
                if (phase * (step + phase) % divisor != 0) {
                    phase = getBase();
                    step = getBase();
                }
                // val already holds the mapped character from charAt, not an alphabet index.
                decoded[decodePosition++] = val;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds seed XOR position: seed 5 at position 3 moves the index up by 5 ^ 3 = 6, so the shift
     * varies without growing steadily with the position.
     */
    public static class SeedCharDecoder extends CharDecoder {
        public static int divisor = 2;
        public static int remainder;
        public static int phase = 87;

        public SeedCharDecoder() {
        }

        public static int getOne() {
            return 1;
        }

        public static int getBase() {
            return 65;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                if ((phase + getOne()) * phase % divisor != remainder) {
                    phase = getBase();
                    remainder = 0;
                }
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                decoded[decodePosition] = r.charAt(r.indexOf(current) + (seed ^ decodePosition));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Subtracts seed XOR position, the opposite of SeedCharDecoder: seed 5 at position 3 moves the
     * index down by 6.
     */
    public static class FlagCharDecoder extends CharDecoder {
        public static int step = 1;
        public static int phase = 65;
        public static int remainder;
        public static int divisor = 2;

        public FlagCharDecoder() {
        }

        public static int getBase() {
            return 31;
        }

        public static int getOne() {
            return 1;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            if ((phase + getOne()) * phase % divisor != remainder) {
                phase = 43;
                remainder = 3;
            }
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                if ((getBase() + step) * getBase() % divisor != remainder) {
                    remainder = 56;
                }
                decoded[decodePosition] = r.charAt(r.indexOf(current) - (seed ^ decodePosition));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Mixes in the shared key table: the shift is subtracted and uses the entry at position % 46.
     */
    public static class IndexCharDecoder extends CharDecoder {
        public static int phase = 51;
        public static int divisor = 2;
        public static int step = 1;
        public static int remainder;

        public IndexCharDecoder() {
        }

        public static int getBase() {
            return 19;
        }

        public static int getOne() {
            return 1;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                if ((phase + getOne()) * phase % divisor != remainder) {
                    phase = getBase();
                    remainder = 57;
                }
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current);
                // getKeyTable is called twice per character and returns the table filled by
                // initTables; if this decoder is used before the tables exist, it returns null and
                // this line throws.
                int key = StringDecoder.getKeyTable()[decodePosition % StringDecoder.getKeyTable().length];
                // Addition binds tighter than XOR, so this is key ^ (seed + decodePosition): with
                // key k, seed 2 at position 3 the shift is k ^ 5.
                decoded[decodePosition] = r.charAt(val - (key ^ seed + decodePosition));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds a shift built from the key-table entry at position % 46, with the seed counted twice.
     */
    public static class ShiftCharDecoder extends CharDecoder {
        public static int step = 1;
        public static int phase = 88;
        public static int divisor = 2;

        public ShiftCharDecoder() {
        }

        public static int getBase() {
            return 75;
        }

        public static int getZero() {
            return 0;
        }

        @Override
        public String decodeChars(String encoded, char seed) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current);
                if ((step + phase) * phase % divisor != getZero()) {
                    phase = getBase();
                    step = 63;
                }
                if (phase * (step + phase) % divisor != 0) {
                    phase = 93;
                    step = getBase();
                }
                char key = StringDecoder.getKeyTable()[decodePosition % StringDecoder.getKeyTable().length];
                // Parsed as key ^ (seed + seed + decodePosition): seed 2 at position 3 gives key ^
                // 7, which is added to the index.
                decoded[decodePosition] = r.charAt(val + (key ^ seed + seed + decodePosition));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Subtracts a plus the position and then adds b: a 4 and b 1 at position 2 move the index down
     * by 4 + 2 - 1 = 5.
     */
    public static class ReversePairDecoder extends PairDecoder {
        public static int phase = 93;
        public static int step = 1;
        public static int divisor = 2;
        public static int remainder;

        public ReversePairDecoder() {
        }

        public static int getBase() {
            return 81;
        }

        public static int getZero() {
            return 0;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.charAt(r.indexOf(current) - (a + decodePosition) + b);
                if ((step + phase) * phase % divisor != remainder) {
                    phase = getBase();
                    remainder = 21;
                }
                decoded[decodePosition++] = val;
                if ((getBase() + step) * getBase() % divisor != getZero()) {
                    phase = getBase();
                    remainder = getBase();
                }
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds a plus the position and then subtracts b, the mirror of ReversePairDecoder: a 4 and b 1
     * at position 2 move the index up by 4 + 2 - 1 = 5.
     */
    public static class GuardPairDecoder extends PairDecoder {
        public static int phase = 56;
        public static int step = 1;
        public static int divisor = 2;
        public static int remainder;

        public GuardPairDecoder() {
        }

        public static int getBase() {
            return 94;
        }

        public static int getOne() {
            return 1;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            if (phase * (getOne() + phase) % divisor != 0) {
                phase = 93;
                remainder = getBase();
            }
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current) + (a + decodePosition);
                if ((getBase() + step) * getBase() % divisor != remainder) {
                    remainder = getBase();
                }
                // The subtraction of b happens only here, so val is not the final index until this
                // line.
                decoded[decodePosition++] = r.charAt(val - b);
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Subtracts both a plus the position and b: a 4 and b 1 at position 2 move the index down by
     * 7.
     */
    public static class SumPairDecoder extends PairDecoder {
        public static int divisor = 2;
        public static int step = 1;
        public static int remainder;
        public static int phase = 36;

        public SumPairDecoder() {
        }

        public static int getDivisor() {
            return 2;
        }

        public static int getOne() {
            return 1;
        }

        public static int getBase() {
            return 47;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                if ((getBase() + getOne()) * getBase() % divisor != remainder) {
                    remainder = 16;
                }
                int val = r.indexOf(current) - (a + decodePosition) - b;
                decoded[decodePosition++] = r.charAt(val);
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds a plus the position plus b, the mirror of SumPairDecoder: a 4 and b 1 at position 2
     * move the index up by 7.
     */
    public static class SuffixPairDecoder extends PairDecoder {
        public static int remainder;
        public static int divisor = 2;
        public static int phase = 5;
        public static int step = 1;

        public SuffixPairDecoder() {
        }

        public static int getBase() {
            return 82;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current);
                // Uses the phase value from before the first check
                int phaseCheck = (step + phase) * phase;
                if (getBase() * (step + getBase()) % divisor != 0) {
                    phase = 32;
                    remainder = 91;
                }
                if (phaseCheck % divisor != remainder) {
                    phase = 84;
                    remainder = 26;
                }
                decoded[decodePosition] = r.charAt(val + (a + decodePosition) + b);
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds (position * b) XOR a, since multiplication binds before XOR. With a 6 and b 3, position
     * 2 gives 6 ^ 6 = 0 and position 1 gives 3 ^ 6 = 5.
     */
    public static class OffsetPairDecoder extends PairDecoder {
        public static int phase = 39;
        public static int step = 1;
        public static int divisor = 2;

        public OffsetPairDecoder() {
        }

        public static int getDivisor() {
            return 2;
        }

        public static int getOne() {
            return 1;
        }

        public static int getBase() {
            return 94;
        }

        public static int getZero() {
            return 0;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                if (phase * (step + phase) % getDivisor() != 0) {
                    phase = 15;
                    step = 28;
                }
                decoded[decodePosition] = r.charAt(r.indexOf(current) + (decodePosition * b ^ a));
                decodePosition++;
                if ((phase + getOne()) * phase % divisor != getZero()) {
                    phase = 62;
                    divisor = getBase();
                }
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Subtracts (position * b) XOR a, the opposite of OffsetPairDecoder: a 6 and b 3 at position 1
     * move the index down by 5.
     */
    public static class XorPairDecoder extends PairDecoder {
        public static int step = 1;
        public static int phase = 98;
        public static int remainder;
        public static int divisor = 2;

        public XorPairDecoder() {
        }

        public static int getBase() {
            return 64;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                if ((step + phase) * phase % divisor != remainder) {
                    phase = 48;
                    remainder = 26;
                }
                decoded[decodePosition] = r.charAt(r.indexOf(current) - (decodePosition * b ^ a));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Subtracts key XOR (position * b + a), using the key-table entry at position % 46; the XOR is
     * applied last, after the multiplication and addition.
     */
    public static class ChecksumPairDecoder extends PairDecoder {
        public static int phase = 27;
        public static int step = 1;
        public static int divisor = 2;
        public static int remainder;

        public ChecksumPairDecoder() {
        }

        public static int getBase() {
            return 15;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                if ((step + phase) * phase % divisor != remainder) {
                    phase = 61;
                    remainder = getBase();
                }
                int current = encodedVal.nextChar();
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int val = r.indexOf(current);
                if (phase * (step + phase) % divisor != 0) {
                    phase = getBase();
                    remainder = 0;
                }
                char key = StringDecoder.getKeyTable()[decodePosition % StringDecoder.getKeyTable().length];
                // With key k, a 2 and b 3 at position 4 the shift is k ^ (4 * 3 + 2) = k ^ 14.
                decoded[decodePosition] = r.charAt(val - (key ^ decodePosition * b + a));
                decodePosition++;
            }
            return new String(decoded, 0, decodePosition);
        }
    }

    /**
     * Adds key XOR (a + a + position * b): with key k, a 2 and b 3 at position 4 the index moves
     * up by k ^ 16.
     */
    public static class ModulusPairDecoder extends PairDecoder {
        public static int rounds = 59;
        public static int modulus = 2;
        public static int step = 1;

        public ModulusPairDecoder() {
        }

        public static int getBase() {
            return 47;
        }

        @Override
        public String decode(String encoded, char a, char b) {
            int[] decoded = new int[encoded.length()];
            StringCharReader encodedVal = new StringCharReader(encoded);
            int decodePosition = 0;
            while (encodedVal.hasNext()) {
                int current = encodedVal.nextChar();
                if (rounds * (step + rounds) % modulus != 0) {
                    rounds = getBase();
                    step = 19;
                }
                CharAlphabet r = CharAlphabet.forCodePoint(current);
                int key = StringDecoder.getKeyTable()[decodePosition % StringDecoder.getKeyTable().length];
                decoded[decodePosition] = r.charAt(r.indexOf(current) + (key ^ a + a + decodePosition * b));
                decodePosition++;
            }
            // The result is built before the final counter check, so that check cannot affect the
            // returned string.
            String result = new String(decoded, 0, decodePosition);
            if (rounds * (step + rounds) % modulus != 0) {
                rounds = 21;
                step = getBase();
            }
            return result;
        }
    }
}
