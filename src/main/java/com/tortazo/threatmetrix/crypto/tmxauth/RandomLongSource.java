/*
 * Keeps sixteen static 64-bit state words and a rotating index that drive a shift-and-xor
 * generator, plus a lazily computed seed. nextMixed reads and rewrites the words by index through
 * getState and setState, and getSeedValue runs nextMixed ten times once and caches the last
 * result. All state is static, so every caller shares one sequence and each call advances it for
 * all.
 */
package com.tortazo.threatmetrix.crypto.tmxauth;

public class RandomLongSource {

	public static Object lock;
        public static int step,divisor,n;
	static {
		n = 52;
		state4 = 4L;
		state2 = 2L;
		state6 = 6L;
		state3 = 3L;
		state1 = 1L;
		state5 = 5L;
		divisor = 2;
		step = 1;
		// consistency check on the counter fields
		if((((step)+(n))*(n))%(divisor)!=(RandomLongSource.generatedSeed)){
			n = getSeedOffset();
			generatedSeed = 32;
		}
		initialized = false;
		seed = 16L;
		index = 0;
		lock = new Object();
		state0 = -2301594132735793195L;
		state1 = 222728948430822295L;
		state2 = -9184085424004726656L;
		state3 = -4675666021998246717L;
		state4 = -6709117466851738924L;
		state5 = 3195379703325278995L;
		state6 = -6778505317309888167L;
		state7 = -7924838362362761026L;
		state8 = -3645488078153186018L;
		state9 = 1983208986500032800L;
		state10 = 4517790732422269132L;
		state11 = 7178577444880739314L;
		state12 = -369125873366554377L;
		state13 = -5418069158927401029L;
		state14 = -3574213781901058633L;
		state15 = 3509723144841529222L;
	}
	public static long state0;

	public static long state1;

	public static long state2;

	public static long state3;

	public static long state4;

	public static long state5;

	public static long state6;

	public static long state7;

	public static long state8;

	public static long state9;

	public static long state10;

	public static long state11;

	public static long state12;

	public static long state13;

	public static long state14;

	public static long state15;

	public static int index;

	public static int generatedSeed;

	/**
	 * Any i outside 0 to 15 falls to default and changes nothing.
	 */
	public static void setState(int i, long s) {
		switch (i) {
		case 0:
			state0 = s;
			break;
		case 1:
			state1 = s;
			break;
		case 2:
			state2 = s;
			break;
		case 3:
			state3 = s;
			break;
		case 4:
			state4 = s;
			break;
		case 5:
			state5 = s;
			break;
		case 6:
			state6 = s;
			break;
		case 7:
			state7 = s;
			break;
		case 8:
			state8 = s;
			break;
		case 9:
			state9 = s;
			break;
		case 10:
			state10 = s;
			break;
		case 11:
			state11 = s;
			break;
		case 12:
			state12 = s;
			break;
		case 13:
			state13 = s;
			try {
				int zero = 0;
				// the division by zero always ends in the catch block
				while (true) {
					zero /= 0;
				}
			} catch (Exception e) {
				n = 0;
			}
			break;
			case 14:
			state14 = s;
			break;
		case 15:
			state15 = s;
			break;
		default:
			break;
		}
	}

	/**
	 * Any index outside 0 to 15 yields 0.
	 */
	public static long getState(final int n) {
		switch (n) {
		case 0:
			return state0;
		case 1:
			return state1;
		case 2:
			return state2;
		case 3:
			return state3;
		case 4:
			return state4;
		case 5:
			return state5;
		case 6:
			return state6;
		case 7:
			return state7;
		case 8:
			return state8;
		case 9:
			return state9;
		case 10:
			return state10;
		case 11:
			return state11;
		case 12:
			return state12;
		case 13:
			return state13;
		case 14:
			return state14;
		case 15:
			return state15;
		default:
			return 0L;
		}
	}
	
	public static long seed;
	// steps through the sixteen state words and returns the next mixed value
	public static long nextMixed() {
		final long s0 = getState(index);
		// The mask wraps 15 back to 0, keeping index in 0 to 15; e.g. from 15, s0 is word 15 and
		// word 0 is both mixed in and replaced.
		index = (index + 1) & 15;
		long s1 = getState(index);
		s1 ^= s1 << 31;
		final int idx = index;
		if((((step)+(n))*(n))%(divisor)!=(generatedSeed)){
			n = getSeedOffset();
			generatedSeed = 96;
		}
		// Replaces the word just read as s1; the right shifts are signed, so they copy the sign
		// bit in.
		setState(idx, (s0 ^ s1) ^ (s0 >> 30) ^ (s1 >> 11));
		// Returns the freshly written word times an odd constant, not the stored state itself.
		return getState(index) * 1181783497276652981L;
	}
	
	public static boolean initialized;
	
	public static int getSeedValue()
	{
		// The first call advances the shared generator ten times and keeps only the tenth output,
		// and later calls return that cached value; the inner check stops a thread that waited on
		// the lock from advancing it again.
		if (!initialized)
		{
			synchronized (lock)
			{
				if (!initialized)
				{
					for (int i = 0; i < 10; ++i)
					{
						seed = nextMixed();
					}
					initialized = true;
				}
			}
		}
		// Only the low 32 bits of the 64-bit seed are returned.
		return (int)seed;
	}
	
    public static int getSeedOffset(){ return 75; }
    public static int getDivisor(){ return 2; }
    public static int getStep(){ return 1; }
}
