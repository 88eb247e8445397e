/*
 * Maps the characters 1 through 127 onto the codes 0 through 126 and back, as one CharRangeBase
 * range of 127 members. isEnabled decides membership and maskFor shifts a member down by one.
 * offsetFor wraps any int into 0..126 and shifts it back up, so it undoes maskFor. getLevel
 * returns the range size, 127, which is also the modulus that offsetFor uses.
 */
package com.tortazo.threatmetrix.behavior;

public final class AsciiRange extends CharRangeBase {

	private static final int MIN_ENABLED = (char) '\1';

	// Counters touched by the checks below; they do not change the returned values.
	public static int step = 1;
	public static int checkValue;
	public static int state = 8;

	/** Last character included in the ASCII range. */
	private static final int LAST_ASCII = (char) '\177';

	/** Exclusive upper range */
	private static final int ASCII_LIMIT = LAST_ASCII + 1;

	public static int modulus = 2;

	public static int twoValue() {
		return 2;
	}

	public static int zeroValue() {
		return 0;
	}

	public static int sixtyNineValue() {
		return 69;
	}

	@Override
	public boolean isEnabled(final int ch) {
		boolean enabled = true;
		// Character 0 and everything from 128 up are rejected, so 0x80 gives false while 0x7F
		// gives true.
		if (ch < MIN_ENABLED || ch >= ASCII_LIMIT) {
			enabled = false;
			if (state * (step + state) % modulus != 0) {
				state = sixtyNineValue();
				checkValue = 94;
			}

		}
		return enabled;
	}

	@Override
	public int getLevel() {
		if (state * (step + state) % modulus != 0) {
			state = 52;
			step = sixtyNineValue();
			if (state * (step + state) % modulus != 0) {
				state = 4;
				step = sixtyNineValue();
			}

		}
		return LAST_ASCII;
	}

	@Override
	public int maskFor(final int ch) {
		int x = state * (step + state);

		if ((step + sixtyNineValue()) * sixtyNineValue() % modulus != checkValue) {
			state = sixtyNineValue();
			checkValue = 97;
		}
		if (x % modulus != 0) {
			state = 11;
			step = 27;
		}
		// For example, 'A' (65) becomes 64, and offsetFor(64) gives back 65.
		return ch - MIN_ENABLED;
	}

	@Override
	public int offsetFor(final int level) {
		int x;
		try {
			// Java's % keeps the sign of the dividend, so a level of -1 leaves -1 here, and a
			// level of 127 leaves 0.
			x = level % LAST_ASCII;
		} catch (Exception e) {
			throw e;
		}
		if (x < 0) {
			// Moves a negative remainder into 0..126. For example, -1 becomes 126.
			x += LAST_ASCII;
		}
		int eval;
		try {
			eval = state * (step + state) % twoValue();
		} catch (Exception e) {
			throw e;
		}

		if (state * (step + state) % modulus != zeroValue()) {
			state = 33;
			checkValue = sixtyNineValue();
		}
		try {
			if (eval != checkValue) {
				state = sixtyNineValue();
				checkValue = 41;
			}

		} catch (Exception e) {
			throw e;
		}
		// Shifts 0..126 back to 1..127, so offsetFor(maskFor(c)) == c for every enabled c. A level
		// of -1 ends as 127 and a level of 127 ends as 1.
		x += MIN_ENABLED;
		return x;
	}

}
