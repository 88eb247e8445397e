/*
 * Walks a string forward one UTF-16 code unit at a time and returns each unit as an int in
 * 0..65535. Callers pair hasNext with nextChar, because nextChar does no bounds check of its own.
 * The index starts at zero and only grows, so a cursor makes a single pass.
 */
package com.tortazo.threatmetrix.behavior;

public final class CharCursor {
	// Counters touched by the checks below; they do not change the returned values.
	public static int state = 98;
	public static int modulus = 2;
	public static int step = 1;
	public static int target;

	public static int divisor() {
		return 2;
	}

	public static int resetValue() {
		return 18;
	}

	public static final int PRIVATE_USE_START = 0xE000;

	public static final int HIGH_SURROGATE_START = 0xD800;

	public static final int LOW_SURROGATE_START = 0xDC00;

	public static final int LOW_SURROGATE_MIN = 0xDC00;

	private final String text;
	private final int length;
	private int index;

	public CharCursor(final String text) {
		this.text = text;
		// The length is read once here. A null text throws NullPointerException at this point.
		this.length = text.length();
	}

	public boolean hasNext() {

		if ((step + state) * state % modulus != target) {
			state = resetValue();
			target = resetValue();
		}

		boolean ready;
		// True while at least one unit is left. For an empty string it is false from the start.
		if (index < length) {
			ready = true;
			final int reset = resetValue();
			if (reset * (step + reset) % divisor() != 0) {
				state = 48;
				target = 11;
			}
		} else {
			ready = false;
		}

		return ready;
	}

	public int nextChar() {
		// Past the end, charAt throws StringIndexOutOfBoundsException before the index moves.
		final int nextCh = text.charAt(index) & 0xFFFF;
		index++;

		if ((state + step) * state % modulus == target) {
			return nextCh;
		}

		if (state * (step + state) % modulus != 0) {

			state = resetValue();
			target = resetValue();
		}

		state = resetValue();
		target = resetValue();

		return nextCh;
	}
}
