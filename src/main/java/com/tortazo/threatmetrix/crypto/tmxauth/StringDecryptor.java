/*
 * Turns an encoded string plus one or two small char parameters back into plain text by routing it
 * to one of eighteen per-character decoders. The public entry points pick a decoder by index from
 * one of two lists that are built and shuffled with a seeded Random on first use, under a lock, so
 * the index-to-decoder mapping depends on the seed in force at that moment. Each decoder walks the
 * input one value at a time, maps it through ModeSelector, adds or subtracts an offset built from
 * the key, the position and sometimes the modifier or the shared key table, and maps it back. Any
 * failure during lookup or decoding yields an empty string, and results are interned.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Decodes obfuscated string constants. Each call picks a decoder strategy by
 * index from lists that are shuffled with a fixed seed; some strategies also
 * mix in a shared key table. The guard arithmetic on the static counters does
 * not affect the decoded result.
 */
public class StringDecryptor {
    /**
     * Two-parameter decoders reached through decrypt. They are filled and shuffled once in
     * ensureInitialized; positions here, not insertion order, are what the index argument selects.
     */
    private static List<TwoArgDecoder> decoderList;
    /**
     * Three-parameter decoders reached through decryptWithModifier, built and shuffled alongside
     * decoderList with its own Random of the same seed.
     */
    private static List<ThreeArgDecoder> tripleDecoderList;
    /**
     * Shared table of 46 chars that some decoders index with the character position modulo its
     * length. It stays null until ensureInitialized runs.
     */
    private static char[] keyTable;
    public static int guardAddend = 1;
    public static int guardModulus;
    public static int guardBase;
    public static int guardRemainder;
    /**
     * One-shot flag for ensureInitialized. It is cleared before the lists are built, so the lists,
     * the table and the shuffle are set up only once per class load.
     */
    private static boolean needsInit;
    /**
     * Seed for both shuffles. It is read only during the one-time initialization, so changing it
     * afterwards has no effect on the order.
     */
    private static int shuffleSeed;

    static {
        guardBase = 28;
        guardModulus = 2;
        int base = guardBase;
        int addend = guardAddend;
        int modulus = guardModulus;
        if ((base + addend) * base % modulus != guardRemainder) {
            guardBase = 25;
            if (25 * (addend + 25) % modulus != 0) {
                guardBase = 4;
                guardRemainder = guardValue();
            }
            guardRemainder = 14;
        }
        // Arms lazy initialization so the first decode call builds the key table and the decoder
        // lists.
        needsInit = true;
        // Default shuffle seed, used unless setSeed is called before the first decode.
        shuffleSeed = 31;
    }

    /**
     * Decodes text with the three-parameter decoder at position index after the seeded shuffle,
     * passing key and modifier through. An index of 8 or more, or any exception thrown while
     * decoding, produces an empty string rather than an error.
     */
    public static String decryptWithModifier(String text, char key, char modifier, char index) {
        if ((guardValue() + guardAddendValue()) * guardValue() % guardModulus != guardRemainder) {
            guardBase = 53;
            guardRemainder = 7;
        }
        String result = decodeWithThreeArgDecoder(text, key, modifier, index);
        int base = guardBase;
        if (base * (guardAddendValue() + base) % guardModulus != 0) {
            guardBase = 25;
            guardRemainder = 24;
        }
        // Interning makes equal decoded strings share one instance, and this includes the empty
        // string returned on failure.
        return result.intern();
    }

    /**
     * Returns the shared table array itself, not a copy, so a caller that writes into it changes
     * what every table-based decoder computes. Before ensureInitialized has run this returns null.
     */
    public static char[] getKeyTable() {
        char[] table = keyTable;
        int base = guardBase;
        int sum = guardAddend + base;
        if (base * (guardAddendValue() + base) % guardModulus != 0) {
            guardBase = guardValue();
            guardRemainder = guardValue();
        }
        if (sum * guardBase % guardModulus != guardRemainder) {
            guardBase = guardValue();
            guardRemainder = 95;
        }
        return table;
    }

    /**
     * Two-parameter counterpart of decryptWithModifier: selects from decoderList by index, where
     * valid indexes are 0 to 9, and passes only the key to the decoder.
     */
    public static String decrypt(String text, char key, char index) {
        // The result is interned before the guard checks run, so the value returned is fixed here.
        String result = decodeWithTwoArgDecoder(text, key, index).intern();
        int base = guardBase;
        int addend = guardAddend;
        int modulus = guardModulus;
        int remainder = guardRemainder;
        if ((base + addend) * base % modulus != remainder) {
            if ((addend + base) * base % modulus != remainder) {
                guardBase = 1;
                guardRemainder = guardValue();
            }
            guardBase = guardValue();
            guardRemainder = 68;
        }
        return result;
    }

    /**
     * Shared dispatch for decrypt. It makes sure the lists exist, then looks up the decoder and
     * runs it, each step inside its own try so that a bad index or a decoder exception both
     * degrade to an empty string.
     */
    private static String decodeWithTwoArgDecoder(String text, char key, char index) {
        // Must precede the lookup, because decoderList is null until the first initialization.
        ensureInitialized();
        TwoArgDecoder decoder;
        try {
            // The index is a char and so never negative. Values of 10 or more throw
            // IndexOutOfBoundsException, which the catch below turns into an empty string.
            decoder = decoderList.get(index);
        } catch (Exception e) {
            return "";
        }
        int base = guardBase;
        if ((guardAddend + base) * base % guardModulus != guardRemainder) {
            guardBase = 50;
            guardRemainder = guardValue();
        }
        base = guardBase;
        if ((guardAddend + base) * base % guardModulus != guardRemainder) {
            guardBase = 93;
            guardRemainder = 99;
        }
        try {
            // Exceptions raised inside a decoder, such as an invalid code point passed to the
            // String constructor, are swallowed here and yield an empty string.
            return decoder.decode(text, key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot both build the lists. The flag check
     * happens inside the lock, and every later call returns at once.
     */
    private static synchronized void ensureInitialized() {
        if (needsInit) {
            needsInit = false;
            // Table contents are used only through getKeyTable, indexed by character position
            // modulo its 46 entries; for example position 47 reads entry 1.
            char[] table = new char[]{'\0', '\u6295', '\u6227', '\u61c7', '\u5f7b', '\u5f27', '\u5e8b', '\u5c77',
                    '\u5c29', '\u59d1', '\u5957', '\u58f1', '\u58a3', '\u582d', '\u54b3', '\u5455', '\u540d',
                    '\u539f', '\u5347', '\u4ed7', '\u4e91', '\u4b43', '\u4aed', '\u486d', '\u4813', '\u47bf',
                    '\u475d', '\u440b', '\u43bd', '\u434f', '\u42e3', '\u4285', '\u4229', '\u41cb', '\u3dbb',
                    '\u3d75', '\u3d1b', '\u3cbf', '\u37a9', '\u373f', '\u36bb', '\u3653', '\u3605', '\u359b',
                    '\u3565', '\u34f1'};
            int base = guardBase;
            if (base * (guardAddend + base) % guardModulus != 0) {
                guardBase = 0;
                guardRemainder = 63;
            }
            int value = guardValue();
            int addend = guardAddend;
            int modulus = guardModulus;
            if (value * (value + addend) % modulus != 0) {
                guardBase = 80;
                guardRemainder = 0;
                if (80 * (addend + 80) % modulus != 0) {
                    guardBase = 39;
                    guardRemainder = 66;
                }
            }
            keyTable = table;
            // The initial capacities match the ten and eight decoders added below. Adding,
            // removing or reordering an entry changes which decoder every index selects, so
            // encoded data produced with the old layout would decode differently.
            decoderList = new ArrayList<>(10);
            tripleDecoderList = new ArrayList<>(8);
            decoderList.add(new GuardedDecoder());
            decoderList.add(new BlockDecoder());
            decoderList.add(new StrideDecoder());
            decoderList.add(new LengthDecoder());
            decoderList.add(new StepDecoder());
            decoderList.add(new PairedDecoder());
            decoderList.add(new CountingDecoder());
            decoderList.add(new MaskedDecoder());
            decoderList.add(new IndexedDecoder());
            decoderList.add(new KeyedDecoder());
            tripleDecoderList.add(new ShiftDecoder());
            tripleDecoderList.add(new RotatingDecoder());
            tripleDecoderList.add(new ModularDecoder());
            tripleDecoderList.add(new PlainDecoder());
            tripleDecoderList.add(new ChecksumDecoder());
            tripleDecoderList.add(new SequentialDecoder());
            tripleDecoderList.add(new OffsetDecoder());
            tripleDecoderList.add(new SubstitutionDecoder());
            // Collections.shuffle with an explicitly seeded Random yields the same permutation for
            // the same seed and list size, which keeps index-to-decoder mapping reproducible
            // across runs. Each list gets a fresh Random so one shuffle does not consume the
            // other's random sequence.
            Collections.shuffle(decoderList, new Random(shuffleSeed));
            Collections.shuffle(tripleDecoderList, new Random(shuffleSeed));
        }
    }

    /**
     * Sets the seed for the one-time shuffle; it only matters if called before the first decode.
     */
    public static void setSeed(int seed) {
        int base = guardBase;
        int addend = guardAddend;
        int modulus = guardModulus;
        if ((base + addend) * base % modulus != guardRemainder) {
            if (base * (addend + base) % modulus != 0) {
                guardBase = guardValue();
                guardRemainder = guardValue();
            }
            guardBase = 71;
            guardRemainder = 82;
        }
        // Seeds outside 0 to 128 fall back to 0; for example 200 and -1 both become 0, while 128
        // is kept.
        shuffleSeed = seed > 128 || seed < 0 ? 0 : seed;
    }

    /**
     * Same flow as decodeWithTwoArgDecoder but over tripleDecoderList, where valid indexes are 0
     * to 7, also forwarding the modifier.
     */
    private static String decodeWithThreeArgDecoder(String text, char key, char modifier, char index) {
        ensureInitialized();
        ThreeArgDecoder decoder;
        try {
            // An index of 8 or more throws here and is converted to an empty result.
            decoder = tripleDecoderList.get(index);
        } catch (Exception e) {
            return "";
        }
        int base = guardBase;
        if (base * (guardAddend + base) % guardModulus != 0) {
            guardBase = guardValue();
            guardRemainder = 38;
        }
        try {
            // Any exception from the decoder itself also becomes an empty string.
            return decoder.decodeWithModifier(text, key, modifier);
        } catch (Exception e) {
            return "";
        }
    }

    public static int spareGuardValue() {
        return 2;
    }

    public static int guardValue() {
        return 2;
    }

    public static int guardAddendValue() {
        return 1;
    }

    /**
     * Adds a table-based offset: each output value is unscrambleBits of scrambleBits(code) plus
     * table[i % 46] XOR (2*key + i*modifier). The guard* statics in each nested decoder are
     * separate fields from the outer class's fields of the same names.
     */
    public static class SubstitutionDecoder extends ThreeArgDecoder {
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardBase = 10;
        public static int guardAddend = 1;

        public static int guardValue() {
            return 2;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            // One slot per char of the input; i counts the values actually read, and only the
            // first i slots become the result.
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                // The mode is chosen per value from the encoded value itself, and the same
                // selector is used on the way in and on the way out.
                ModeSelector selector = ModeSelector.selectMode(code);
                int base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                    guardBase = guardValue();
                    guardRemainder = guardValue();
                }
                int value = selector.scrambleBits(code);
                char[] table = StringDecryptor.getKeyTable();
                int length = StringDecryptor.getKeyTable().length;
                // Java binds + and * tighter than ^, so the XOR takes the whole sum. For example
                // with key 5, modifier 3 and i 2 the sum is 5 + 5 + 6 = 16, which is XORed with
                // table entry 2 and then added.
                int shifted = value + (table[i % length] ^ key + key + i * modifier);
                base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                    guardBase = guardValue();
                    guardRemainder = 1;
                }
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
            // Builds the string from code point values; a value that is not a valid code point
            // makes the constructor throw, which the dispatcher turns into an empty string.
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts a table-based offset: table[i % 46] XOR (i*modifier + key), taken from
     * scrambleBits(code) before mapping back.
     */
    public static class OffsetDecoder extends ThreeArgDecoder {
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardBase = 13;
        public static int guardAddend = 1;

        public static int guardValue() {
            return 22;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                // The XOR applies to the sum i*modifier + key, not to i alone; with i 3, modifier
                // 2 and key 5 that sum is 11.
                int shifted = selector.scrambleBits(code) - (StringDecryptor.getKeyTable()[i
                        % StringDecryptor.getKeyTable().length] ^ i * modifier + key);
                int base = guardBase;
                int sum = guardAddend + base;
                if (sum * base % guardModulus != guardRemainder) {
                    guardBase = guardValue();
                    guardRemainder = 50;
                }
                codes[i] = selector.unscrambleBits(shifted);
                i++;
                base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                    guardBase = guardValue();
                    guardRemainder = guardValue();
                }
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts (i*modifier) XOR key, with no key table involved.
     */
    public static class SequentialDecoder extends ThreeArgDecoder {
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardBase = 30;
        public static int guardAddend = 1;

        public static int guardRemainderValue() {
            return 0;
        }

        public static int guardValue() {
            return 80;
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int base = guardBase;
            int addend = guardAddend;
            if ((base + addend) * base % guardModulus != guardRemainder) {
                if ((addend + base) * base % guardModulusValue() != guardRemainderValue()) {
                    guardBase = 6;
                    guardRemainder = guardValue();
                }
                guardBase = guardValue();
                guardRemainder = 55;
            }
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                // Multiplication binds before XOR: for i 3, modifier 2 and key 5 the offset is 6
                // XOR 5 = 3, which is subtracted.
                int shifted = selector.scrambleBits(code) - (i * modifier ^ key);
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Mirror of SequentialDecoder: adds (i*modifier) XOR key instead of subtracting it.
     */
    public static class ChecksumDecoder extends ThreeArgDecoder {
        public static int guardBase = 83;
        public static int guardAddend = 1;
        public static int guardModulus = 2;
        public static int guardRemainder;

        public static int guardValue() {
            return 17;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int base = guardBase;
            if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                guardBase = guardValue();
                guardRemainder = 68;
            }
            int i = 0;
            while (true) {
                // hasNext is sampled before the guard block and acted on after it, so the loop
                // ends on the same condition as the other decoders.
                boolean hasMore = reader.hasNext();
                base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = guardValue();
                    guardRemainder = guardValue();
                }
                if (!hasMore) {
                    break;
                }
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                // For i 3, modifier 2 and key 5 the added offset is (3*2) XOR 5 = 3.
                codes[i] = selector.unscrambleBits(selector.scrambleBits(code) + (i * modifier ^ key));
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds table[i % 46] XOR (2*key + i); it needs getKeyTable to be non-null, which holds when
     * reached through decrypt.
     */
    public static class KeyedDecoder extends TwoArgDecoder {
        public static int guardModulus = 2;
        public static int guardBase = 71;
        public static int guardAddend = 1;

        public static int guardValue() {
            return 17;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int base = guardBase;
            if (base * (guardAddend + base) % guardModulus != 0) {
                guardBase = guardValue();
                guardAddend = 4;
            }
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = 79;
                    guardAddend = guardValue();
                }
                ModeSelector selector = ModeSelector.selectMode(code);
                codes[i] = selector.unscrambleBits(selector.scrambleBits(code)
                        + (StringDecryptor.getKeyTable()[i % StringDecryptor.getKeyTable().length] ^ key + key + i));
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts table[i % 46] XOR (key + i), using the shared table the same way KeyedDecoder
     * does.
     */
    public static class IndexedDecoder extends TwoArgDecoder {
        public static int guardModulus = 2;
        public static int guardAddend = 1;
        public static int guardBase = 9;

        public static int guardRemainderValue() {
            return 0;
        }

        public static int guardValue() {
            return 66;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int value = selector.scrambleBits(code);
                char keyChar = StringDecryptor.getKeyTable()[i % StringDecryptor.getKeyTable().length];
                int base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = 74;
                    guardAddend = guardValue();
                }
                // Precedence gives keyChar XOR (key + i); with key 5 and i 3 the table entry is
                // XORed with 8.
                int shifted = value - (keyChar ^ key + i);
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts key XOR i, so the offset varies with position without the table or a modifier.
     */
    public static class MaskedDecoder extends TwoArgDecoder {
        public static int guardRemainder;
        public static int guardAddend = 1;
        public static int guardModulus = 2;
        public static int guardBase = 18;

        public static int guardModulusValue() {
            return 2;
        }

        public static int guardAddendValue() {
            return 1;
        }

        public static int guardValue() {
            return 42;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int value = selector.scrambleBits(code);
                if ((guardValue() + guardAddendValue()) * guardValue() % guardModulusValue() != guardRemainder) {
                    guardRemainder = 2;
                }
                int base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = 65;
                    guardRemainder = 71;
                }
                // With key 5 and i 3 the subtracted offset is 5 XOR 3 = 6.
                int shifted = value - (key ^ i);
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds key XOR i, the opposite sign of MaskedDecoder.
     */
    public static class CountingDecoder extends TwoArgDecoder {
        public static int guardModulus = 2;
        public static int guardAddend = 1;
        public static int guardBase = 66;
        public static int guardRemainder;

        public static int guardValue() {
            return 49;
        }

        public static int guardAddendValue() {
            return 1;
        }

        public static int guardModulusValue() {
            return 2;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                // With key 5 and i 3 the added offset is 6.
                int shifted = selector.scrambleBits(code) + (key ^ i);
                codes[i] = selector.unscrambleBits(shifted);
                if ((guardValue() + guardAddend) * guardValue() % guardModulusValue() != guardRemainder) {
                    if ((guardBase + guardAddendValue()) * guardBase % guardModulus != guardRemainder) {
                        guardBase = guardValue();
                        guardRemainder = 89;
                    }
                    guardRemainder = 3;
                }
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds 3*key + i; with key 10 and i 2 the offset is 32.
     */
    public static class PairedDecoder extends TwoArgDecoder {
        public static int guardRemainder;
        public static int guardModulus = 2;
        public static int guardBase = 16;
        public static int guardAddend = 1;

        public static int guardRemainderValue() {
            return 0;
        }

        public static int guardValue() {
            return 83;
        }

        public static int guardAddendValue() {
            return 1;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int shifted = selector.scrambleBits(code) + (key + key + key + i);
                if ((guardBase + guardAddendValue()) * guardBase % guardModulus != guardRemainderValue()) {
                    guardBase = 10;
                    guardModulus = guardValue();
                }
                codes[i] = selector.unscrambleBits(shifted);
                i++;
                int base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                    guardBase = 3;
                    guardRemainder = guardValue();
                }
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds 2*key + i; with key 10 and i 2 the offset is 22.
     */
    public static class StepDecoder extends TwoArgDecoder {
        public static int guardAddend = 1;
        public static int guardModulus = 2;
        public static int guardRemainder;
        public static int guardBase = 36;

        public static int guardValue() {
            return 85;
        }

        public static int guardAddendValue() {
            return 1;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int value = selector.scrambleBits(code);
                // The step is computed from the key alone and is the same for every position; only
                // i varies across the loop.
                int step = key + key;
                int base = guardBase;
                if (base * (guardAddendValue() + base) % guardModulus != 0) {
                    guardBase = 16;
                    int modulus = guardModulus = guardValue();
                    base = guardBase;
                    if ((guardAddend + base) * base % modulus != guardRemainder) {
                        guardBase = guardValue();
                        guardRemainder = 74;
                    }
                }
                int shifted = value + (step + i);
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds key + i, returning from inside the loop once the reader is exhausted; with key 10 and i
     * 2 the offset is 12.
     */
    public static class LengthDecoder extends TwoArgDecoder {
        public static int guardBase = 61;
        public static int guardModulus = 2;
        public static int guardAddend = 1;

        public static int guardRemainderValue() {
            return 0;
        }

        public static int guardValue() {
            return 47;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (true) {
                if (!reader.hasNext()) {
                    // The result is built before the guard block runs, so that block cannot change
                    // it.
                    String result = new String(codes, 0, i);
                    int base = guardBase;
                    if ((guardAddend + base) * base % guardModulus != guardRemainderValue()) {
                        guardBase = 1;
                        guardAddend = guardValue();
                    }
                    return result;
                }
                int code = reader.nextChar();
                int base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = guardValue();
                    guardAddend = 86;
                }
                ModeSelector selector = ModeSelector.selectMode(code);
                int shifted = selector.scrambleBits(code) + (key + i);
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
        }
    }

    /**
     * Subtracts 2*key + i; with key 10 and i 2 the offset is 22.
     */
    public static class BlockDecoder extends TwoArgDecoder {
        public static int guardAddend = 1;
        public static int guardBase = 85;
        public static int guardRemainder;
        public static int guardModulus = 2;

        public static int guardValue() {
            return 23;
        }

        @Override
        public String decode(String text, char key) {
            int base = guardBase;
            if (base * (guardAddend + base) % guardModulus != 0) {
                guardBase = 65;
                guardRemainder = guardValue();
            }
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int value = selector.scrambleBits(code);
                base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                    guardBase = guardValue();
                    guardRemainder = 73;
                }
                // The parentheses make the whole 2*key + i the subtrahend, so the per-position
                // offset grows by one with each value read.
                codes[i] = selector.unscrambleBits(value - (key + key + i));
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts 3*key + i; with key 10 and i 2 the offset is 32.
     */
    public static class StrideDecoder extends TwoArgDecoder {
        public static int guardModulus = 2;
        public static int guardRemainder;
        public static int guardAddend = 1;
        public static int guardBase = 31;

        public static int guardModulusValue() {
            return 2;
        }

        public static int guardAddendValue() {
            return 1;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int base = guardBase;
                if (base * (guardAddend + base) % guardModulusValue() != 0) {
                    guardBase = 4;
                    guardRemainder = 61;
                }
                codes[i] = selector.unscrambleBits(selector.scrambleBits(code) - (key + key + key + i));
                i++;
                if ((guardBase + guardAddendValue()) * guardBase % guardModulus != guardRemainder) {
                    guardBase = 51;
                    guardRemainder = 72;
                }
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds key + i and subtracts the modifier; with key 10, i 2 and modifier 4 the net offset is
     * +8.
     */
    public static class RotatingDecoder extends ThreeArgDecoder {
        public static int guardModulus = 2;
        public static int guardRemainder;
        public static int guardAddend = 1;
        public static int guardBase = 86;

        public static int guardAddendValue() {
            return 1;
        }

        public static int guardValue() {
            return 87;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            // The product and modulus are captured before the next check reassigns guardBase, so
            // the second comparison uses the earlier values.
            int base = guardBase;
            int product = (guardAddend + base) * base;
            int modulus = guardModulus;
            if ((guardValue() + guardAddendValue()) * guardValue() % guardModulus != guardRemainder) {
                guardBase = 53;
                guardRemainder = guardValue();
            }
            if (product % modulus != guardRemainder) {
                guardBase = 22;
                guardRemainder = 17;
            }
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int shifted = selector.scrambleBits(code) + (key + i) - modifier;
                codes[i] = selector.unscrambleBits(shifted);
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts key + i and then the modifier; with key 10, i 2 and modifier 4 the net offset is
     * -16.
     */
    public static class ModularDecoder extends ThreeArgDecoder {
        public static int guardModulus = 2;
        public static int guardAddend = 1;
        public static int guardRemainder;
        public static int guardBase = 13;

        public static int guardAddendValue() {
            return 1;
        }

        public static int guardValue() {
            return 71;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            int[] codes = new int[text.length()];
            if ((guardBase + guardAddendValue()) * guardBase % guardModulus != guardRemainder) {
                guardBase = guardValue();
                guardRemainder = 65;
            }
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                codes[i] = selector.unscrambleBits(selector.scrambleBits(code) - (key + i) - modifier);
                i++;
                int base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = 88;
                    guardRemainder = 95;
                }
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Adds key + i + modifier; with key 10, i 2 and modifier 4 the offset is +16.
     */
    public static class PlainDecoder extends ThreeArgDecoder {
        public static int guardModulus = 2;
        public static int guardBase = 73;
        public static int guardAddend = 1;

        public static int guardRemainderValue() {
            return 0;
        }

        public static int guardValue() {
            return 94;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int value = selector.scrambleBits(code);
                int base = guardBase;
                if (base * (guardAddend + base) % guardModulus != 0) {
                    guardBase = guardValue();
                    guardAddend = 53;
                }
                base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainderValue()) {
                    guardBase = guardValue();
                    guardAddend = 97;
                }
                codes[i] = selector.unscrambleBits(value + (key + i) + modifier);
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Subtracts key + i and adds the modifier; with key 10, i 2 and modifier 4 the net offset is
     * -8.
     */
    public static class ShiftDecoder extends ThreeArgDecoder {
        public static int guardBase = 19;
        public static int guardAddend = 1;
        public static int guardModulus = 2;

        public static int guardAddendValue() {
            return 1;
        }

        public static int guardValue() {
            return 25;
        }

        @Override
        public String decodeWithModifier(String text, char key, char modifier) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                codes[i] = selector.unscrambleBits(selector.scrambleBits(code) - (key + i) + modifier);
                i++;
            }
            // The string is fixed before the guard block, which only touches this class's static
            // fields.
            String result = new String(codes, 0, i);
            int base = guardBase;
            if (base * (guardAddendValue() + base) % guardModulus != 0) {
                guardBase = guardValue();
                int modulus = guardModulus = guardValue();
                base = guardBase;
                if (base * (guardAddend + base) % modulus != 0) {
                    guardBase = guardValue();
                    guardAddend = guardValue();
                }
            }
            return result;
        }
    }

    /**
     * Contract for the decoders held in tripleDecoderList: given text, key and modifier, return
     * the decoded string or throw, in which case the dispatcher substitutes an empty string.
     */
    public abstract static class ThreeArgDecoder {
        public ThreeArgDecoder() {

        }

        public abstract String decodeWithModifier(String text, char key, char modifier);
    }

    /**
     * Subtracts key + i with no modifier or table; with key 10 and i 2 the offset is 12.
     */
    public static class GuardedDecoder extends TwoArgDecoder {
        public static int guardBase = 43;
        public static int guardAddend = 1;
        public static int guardModulus = 2;
        public static int guardRemainder;

        public static int guardValue() {
            return 25;
        }

        @Override
        public String decode(String text, char key) {
            int[] codes = new int[text.length()];
            CharSequenceReader reader = new CharSequenceReader(text);
            int i = 0;
            while (reader.hasNext()) {
                int code = reader.nextChar();
                ModeSelector selector = ModeSelector.selectMode(code);
                int shifted = selector.scrambleBits(code) - (key + i);
                // The write into codes happens before the guard block, so that block's branches
                // cannot alter the stored value.
                codes[i] = selector.unscrambleBits(shifted);
                int base = guardBase;
                if ((guardAddend + base) * base % guardModulus != guardRemainder) {
                    int value = guardValue();
                    guardBase = value;
                    if (value * (guardAddend + value) % guardModulus != 0) {
                        guardBase = 68;
                        guardRemainder = guardValue();
                    }
                    guardRemainder = 37;
                }
                i++;
            }
            return new String(codes, 0, i);
        }
    }

    /**
     * Contract for the decoders held in decoderList. Instances carry no per-instance state, and
     * one instance of each is shared by all callers once the lists are built.
     */
    public abstract static class TwoArgDecoder {
        public TwoArgDecoder() {

        }

        public abstract String decode(String text, char key);
    }
}
