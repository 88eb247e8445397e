/*
 * Collects distinct cause strings taken from SecurityException text into a shared set and hands
 * out copies; adding and copying both hold the same lock.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

import java.util.HashSet;
import java.util.Set;

public final class SecurityErrorLog {

    private static final String PREFIX;
	private static Set<String> recordedMessages;
	private static final Object lock = new Object();
	public static int m, step, checkValue;
	private SecurityErrorLog() {}

	static {
		m = 50;
		step = 1;
		// Building this prefix calls three other generator classes during class loading, so they
		// initialize first.
		PREFIX = StringDecryptor.decryptWithModifier("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f4e),
                                                (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafad64),
                                                (char)(XorShiftRandom.getSeed() ^ 0x28fdc303));
		// consistency check on the counter fields
		if((((step)+(m))*(m))%(getCheckDivisor())!=(checkValue)){
			m = getCheckOffset();
			checkValue = getCheckOffset();
		}
		recordedMessages = new HashSet<String>();
	}
	public static Set<String> getRecordedMessages() {
		// Callers get a fresh copy they may change without touching the log; it is empty when
		// nothing was recorded.
		final Set<String> snapshot = new HashSet<String>();
		synchronized (lock) {
			if (!recordedMessages.isEmpty()) {
				snapshot.addAll(recordedMessages);
			}
		}
		return snapshot;
	}

	public static void recordSecurityError(final Exception e) {
		// Other exception types, and null, fail this test and are ignored.
		if (e instanceof SecurityException) {
			// The cause is the text of e.toString() between two decoded delimiters; the first call
			// also triggers RandomLongSource's ten-step seed warm-up.
			final String cause = DigestUtil.substringBetween(e.toString(),
					StringDecryptor.decrypt("", (char)(RandomLongSource.getSeedValue() ^ 0x20eae132),
                                                     (char)(SplitMixRandom.nextSeedInt() ^ 0x5aafadab)),
                    StringDecryptor.decrypt("", (char)(SeedGenerator.getSeed() ^ 0xa53c3f36),
                                                     (char)(XorShiftRandom.getSeed() ^ 0x28fdc306)), true);
			if (DigestUtil.isNonEmpty(cause)) {
				synchronized (lock) {
					// Repeated causes are stored once.
					recordedMessages.add(cause);
				}
			}
		}
	}
    public static int getCheckOffset(){ return 28; }
    public static int getCheckDivisor(){ return 2; }
}
