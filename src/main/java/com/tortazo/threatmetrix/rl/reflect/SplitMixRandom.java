/*
 * nextLong advances the shared state next by a fixed increment and mixes it with shifts and
 * multiplications. nextInt runs ten such steps once, then keeps returning the low 32 bits of the
 * last one.
 */
package com.tortazo.threatmetrix.rl.reflect;

public class SplitMixRandom {
    public static int multiplier = 1;
    public static int comparator = 78;
    public static int divisor = 2;

    public static boolean initialized;
    public static long next = 6154872572876292151L;
    public static long current = 1L;
    public static Object xLock = new Object();

	public static int flagValue1(){
		return	1;
	}
	
	public static int flagValue55(){
		return	55;
	}

    public static int nextInt() {
        if (!initialized) {
            synchronized(xLock) {
                // Rechecking inside the lock keeps a thread that waited on xLock from rerunning
                // the ten-step warm-up.
                if (!initialized) {
                    for(long i = 0L; i < 10L; i++) {
                        current = nextLong();                    
                    }
                    initialized = true;
                }
            }
        }
        return (int)current;
    }

    public static long nextLong() {
        long result = (next += 0x9e3779b97f4a7c15L);
        result = (result ^ (result >> 30)) * 0xbf58476d1ce4e5b9L;
        result = (result ^ (result >> 27));
        // With multiplier 1, 55 * 56 = 3080 is even, so the branch is skipped; either way it
        // leaves result untouched.
        if(flagValue55() * (multiplier + flagValue55()) % divisor != 0){
			multiplier = flagValue55();
		}
        result = result * 0x94d049bb133111ebL;
        return result ^ (result >> 31);
    }

}
