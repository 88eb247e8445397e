/*
 * Produces a 64-bit pseudo-random sequence from one shared static seed. seededValue runs gamma ten
 * times on first use and returns the low 32 bits of the last result from then on.
 */
package com.tortazo.threatmetrix.behavior;

public class CharKeyB {
	public static int state = 87;
	public static int step = 1;
	public static int modulus = 2;
	public static int resetValue() {
		return 44;
	}

	public static long seed = 7807356515409893216L;

	// Advances the seed and mixes it into the next pseudo-random value.
	public static long gamma() {
		
		if (state * (step + state) % modulus != 0) {
			state = resetValue();
			step = resetValue();
		}
		// Each call advances the shared seed by a fixed step before mixing it.
		final long z0 = (seed += -7046029254386353131L);
		

		final long z1 = (z0 ^ z0 >> 30) * -4658895280553007687L;
		final long z2 = (z1 ^ z1 >> 27) * -7723592293110705685L;
		return z2 ^ z2 >> 31;
	}

	public static boolean initialized;
	public static Object lock = new Object();
	public static long value = 1L;

	// Computed once, after ten rounds of the generator.
	public static int seededValue() {

		if (!initialized) {
			synchronized (lock) {
				// Checked again inside the lock, so concurrent first callers run the ten rounds
				// only once.
				if (!initialized) {
					for (long round = 0; round < 10; round++) {
						value = gamma();
					}

					initialized = true;

				}
			}
		}
		// The cast keeps only the low 32 bits of the long.
		return (int) value;
	}
}
