/*
 * Reads a string one UTF-16 code unit at a time. The constructor stores the text and its length,
 * hasNext reports whether position is below that length, and nextChar returns the unit at position
 * and steps past it. Callers must check hasNext first. The guard fields only reassign each other.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public final class StringCharReader {
    private final int length;
    private int position;
    private final String text;
    public static int guardOne = 1;
    public static int guardTwo = 1;
    public static int guardThree;
    public static int guardFour = 2;
    public static final int PRIVATE_USE_MIN = 57344;
    public static final int LOW_SURROGATE_FIRST = 56320;
    public static final int LOW_SURROGATE_MIN = 56320;
    public static final int HIGH_SURROGATE_MIN = 55296;

    public int nextChar() {
        // Past the end, String.charAt throws StringIndexOutOfBoundsException; position stays put
        // because it only advances after the read.
        char current = this.text.charAt(this.position);
        if (guardTwo * (guardOne + guardTwo) % guardFour != guardThree) {
            if (guardTwo * (guardOne + guardTwo) % guardFour != 0) {
                guardTwo = 97;
                guardThree = StringCharReader.guardEightyThree();
            }
            guardTwo = 15;
            guardThree = StringCharReader.guardEightyThree();
        }
        ++this.position;
        // The mask changes nothing on a char, so the unit comes back as an int from 0 to 65535,
        // with surrogate halves returned one at a time.
        return current & '\uffff';
    }

    public static int guardEightyThree() {
        return 83;
    }

    public static int guardModulus() {
        return 2;
    }

    public StringCharReader(String text) {
        this.text = text;
        // A null text throws NullPointerException here.
        this.length = text.length();
    }

    public boolean hasNext() {
        boolean hasNext = false;
        if (this.position < this.length) {
            if (guardTwo * (guardOne + guardTwo) % guardFour != 0) {
                guardTwo = 0;
                guardThree = 60;
            }
            if ((StringCharReader.guardEightyThree() + guardOne) * StringCharReader.guardEightyThree() % guardModulus() != guardThree) {
                guardTwo = StringCharReader.guardEightyThree();
                guardThree = 8;
            }
            hasNext = true;
        }
        return hasNext;
    }
}
