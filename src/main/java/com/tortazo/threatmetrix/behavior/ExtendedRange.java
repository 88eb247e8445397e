/*
 * Maps character 0 and the characters 128 through 2047 onto the codes 0 through 1920 and back, as
 * a CharRangeBase range of 1921 members. getLevel returns that size. maskFor keeps 0 as 0 and
 * subtracts 127 from any other member. offsetFor wraps any int modulo 1921 and adds 127, except
 * that a remainder of zero maps back to character 0.
 */
package com.tortazo.threatmetrix.behavior;

public final class ExtendedRange extends CharRangeBase {

	// Counters touched by the checks below; they do not change the returned values.
	public static int state = 77;
	public static int step = 1;
	public static int modulus = 2;
	public static int checkValue;

	public static int zeroValue() {
		return 0;
	}

	public static int twoValue() {
		return 2;
	}

	public static int thirtyOneValue() {
		return 31;
	}

	public static int oneValue() {
		return 1;
	}

	private static final int UPPER_LIMIT = 2048;

	private static final int OFFSET = 127;

	private static final int PERIOD = 1921;

	@Override
	public boolean isEnabled(final int ch) {
		boolean enabled = false;

		// Together with ch >= 0, this lets through only 0 and 128 up to 2047. The values 1..127,
		// which AsciiRange covers, are rejected.
		if (ch >= 0 && (ch <= 0 || ch >= 128) && ch < UPPER_LIMIT) {
			enabled = true;
			if (state * (step + state) % modulus != 0) {
				state = thirtyOneValue();
				checkValue = thirtyOneValue();
			}

			if (state * (step + state) % modulus != 0) {
				state = 49;
				checkValue = thirtyOneValue();
			}
		}

		return enabled;
	}

	@Override
	public int getLevel() {

		if (state * (step + state) % modulus != zeroValue()) {
			state = thirtyOneValue();
			step = 90;
		}
		return PERIOD;
	}

	@Override
	public int maskFor(final int ch) {
		if (ch == 0) {
			// Character 0 is handled on its own, since 0 - 127 would fall outside the codes
			// 0..1920.
			return 0;
		}

		if ((state + oneValue()) * state % modulus != checkValue) {
			if (state * (step + state) % modulus != checkValue) {
				state = thirtyOneValue();
				checkValue = 48;
			}

			state = 81;
			checkValue = 51;
		}
		// For example, 128 becomes 1 and 2047 becomes 1920.
		return ch - OFFSET;
	}

	@Override
	public int offsetFor(final int level) {
		int x;
		try {
			x = level % PERIOD;
		} catch (Exception e) {
			throw e;
		}
		// This check comes before the sign fix, so any multiple of 1921, negative ones included,
		// yields character 0.
		if (x == 0) {
			return 0;
		}
		if (state * (state + step) % modulus != zeroValue()) {
			state = 60;
			checkValue = 49;
		}
		try {
			if (state * (state + step) % modulus != zeroValue()) {
				state = 56;
				checkValue = thirtyOneValue();
			}

		} catch (Exception e) {
			throw e;
		}

		if (x < 0) {
			// In Java, -1 % 1921 is -1. Adding 1921 gives 1920, which becomes 2047 after the
			// offset.
			x += PERIOD;
		}
		x += OFFSET;
		return x;
	}

}
