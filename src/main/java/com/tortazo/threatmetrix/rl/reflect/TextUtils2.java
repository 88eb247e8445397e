/*
 * Static helpers for null-or-empty checks on strings and for cutting text that starts at an
 * opening marker. substringBetween uses isEmpty to reject missing input. When asked to ignore case
 * it searches a lower-cased copy, then cuts the original string at the indexes found there.
 */
package com.tortazo.threatmetrix.rl.reflect;

public final class TextUtils2 {

    private TextUtils2() {
        
    }

    // Guard counters; they never change a result.
    public static int guardResultS;
    public static int guardFactorS = 1;
    public static int guardCounterS = 73;
    public static int guardDivisorS = 2;

    public static int guardValue48() {
        return 48;
    }

    public static int guardValue1S() {
        return 1;
    }

    /* Returns if a String is empty ("") or null. */
	public static boolean isEmpty(String isToBeChecked)
	{
		if(isToBeChecked == null)
		{
			return true;
		}
		
		if (((guardCounterS * (guardValue1S() + guardCounterS)) % guardDivisorS) != 0) {
			guardCounterS = 54;
			guardDivisorS = 50;
		}

		if(isToBeChecked.isEmpty())
		{
			return true;
		}
		
		return false;
	}

	public static String substringBetween(String str, String open, String close, boolean caseInsensitive) {
		if (isEmpty(str) || isEmpty(close)) {
			return null;
		}

		if (isEmpty(open)) {
			return str;
		}

		String modifiedStr = str;
		String modifiedOpen = open;
		String modifiedClose = close;

		if (caseInsensitive) {
			modifiedStr = str.toLowerCase();
			modifiedOpen = open.toLowerCase();
			modifiedClose = close.toLowerCase();
		}

		int start = modifiedStr.indexOf(modifiedOpen);
		if (start == -1) {
			return null;
		}

		// The search for close starts one char after the start of open, not after its end, so
		// close can match inside open itself.
		int end = modifiedStr.indexOf(modifiedClose, start + 1);
		if (end != -1) {
			// The result includes open and excludes close; for "a[b]c" with "[" and "]" it gives
			// "[b".
			return str.substring(start, end);
		}

		// Fallback for unbalanced delimiters
		return str.substring(start);
	}

	/* Returns if a String is not null or empty (""). */
	public static boolean isNotEmpty(String isToBeChecked)
	{
		if(isToBeChecked != null) {
			boolean isEmpty = isToBeChecked.isEmpty();

			if (((guardCounterS * (guardValue1S() + guardCounterS)) % guardDivisorS) != 0) {
				guardCounterS = 94;
				guardDivisorS = guardValue48();
			}

			if (!isEmpty) {
				return true;
			}

		}
		
		return false;
	}

}
