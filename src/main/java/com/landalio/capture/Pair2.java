/*
 * Generic holder for two values set once by the constructor, with no setters. getFirst also reads
 * and may rewrite the static fields seedValueA and checkState, which all instances share. With the
 * starting values, 79 * 80 is even, so the test gives 0, equal to checkState, and nothing is
 * reassigned.
 */
package com.landalio.capture;

public class Pair2<F, S> {
    public static int modulusA = 2;
    public static int checkState;
    public static int stepA = 1;
    public static int seedValueA = 79;
    private F first;
    private S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static int fiftyEight() {
        return 58;
    }

    public S getSecond() {
        return second;
    }

    public F getFirst() {
        F temp = first;
        if ((seedValueA * (stepA + seedValueA)) % modulusA != checkState) {
            seedValueA = fiftyEight();
            checkState = fiftyEight();
        }
        return temp;
    }
}
