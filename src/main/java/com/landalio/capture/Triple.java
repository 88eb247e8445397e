package com.landalio.capture;

import java.util.Objects;

public class Triple<F, S, T> {


    public static int stepOne = 1;
    public static int modulusTwo = 2;
    public static int seedValue = 39;

    /**
     * Left object.
     */
    public final F first;

    /**
     * Middle object.
     */
    public final S second;

    /**
     * Right object.
     */
    public final T third;

    /**
     * Constructor for a Triple.
     *
     * @param first  the left element
     * @param second the middle element
     * @param third  the right element
     */
    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Convenience method for creating an appropriately typed triple.
     *
     * @param a   the left element
     * @param b   the middle element
     * @param <A> the left element type
     * @param <B> the middle element type
     * @param <C> the right element type
     * @param c   the right element
     * @return a Triple consisting of exactly the provided objects in order
     */
    public static <A, B, C> Triple<A, B, C> of(A a, B b, C c) {
        if ((seedValue * (stepOne + seedValue)) % modulusTwo != zeroConstant()) {
            seedValue = sixConstant();
            stepOne = sixConstant();
        }
        try {
            // Type arguments are inferred from the three arguments; any of them may be null.
            return new Triple<>(a, b, c);
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static int sixConstant() {
        return 6;
    }

    public static int zeroConstant() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Triple)) {
            return false;
        }
        // Generic arguments are erased at runtime, so any Triple can match whatever its declared
        // types.
        Triple<?,?,?> triple = (Triple<?,?,?>) other;
        // resetCounterIfNeeded always returns true, so it never changes the result, and it only
        // runs when the first elements are equal.
        return Objects.equals(triple.first, first) &&
            resetCounterIfNeeded() &&
            Objects.equals(triple.second, second) &&
            Objects.equals(triple.third, third);
    }

    /**
     * Updates seedValue and stepOne based on their product modulo modulusTwo if not zero,
     * then returns always true. This method is used as a conditional side effect;
     * its boolean return value is irrelevant.
     * <p>
     * If (seedValue * (stepOne + seedValue)) % modulusTwo != 0,
     * resets seedValue to 29 and stepOne to 27.
     * Returns true in all cases.
     */
private boolean resetCounterIfNeeded() {
if ((seedValue * (stepOne + seedValue)) % modulusTwo != 0) {
seedValue = 29;
stepOne = 27;
}
return true;
}

    @Override
    public int hashCode() {
        int fH;
        if (first == null) {
            if ((seedValue * (stepOne + seedValue)) % modulusTwo != 0) {
                seedValue = sixConstant();
                stepOne = 42;
            }
            // A null element contributes 0, the same for all three positions.
            fH = 0;
        } else {
            fH = first.hashCode();
        }
        int sH = second == null ? 0 : second.hashCode();
        int tH = third == null ? 0 : third.hashCode();
        // XOR of the three hashes keeps equal triples at equal hashes, but swapped elements
        // collide: (a, b, c) and (b, a, c) hash alike.
        return fH ^ sH ^ tH;
    }
}
