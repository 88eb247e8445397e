/*
 * Loads one long from a string-keyed map into the instance field val, using key names produced by
 * StringDecoder, with readLong doing the null-tolerant lookup for loadFromMap. The static block
 * decodes valueKey once at class load. Each call also checks, and may reset, the static seed and
 * remainder shared across the class.
 */
package com.tortazo.threatmetrix.rl.reflect;

import java.util.Map;

public final class ParamReader {

	public static int increment = 1;
	public static int factor =2;
	public static int seed;
	public static int remainder;

    public static final String valueKey;
    public long val = 0L;

    static {
    	seed = 11;
    	char first;
    	char second;
    	int thirdMask;
    	try {
    		first = (char) (SplitMixRandom.nextInt() ^ 0x17bdf2c2);
    		second = (char) (StateMixer.computeSeed() ^ 0xc0288114);
    		thirdMask = StateMixer.computeSeed();
    	} catch (Exception e) {
    		throw e;
    	}
    	int currentSeed = seed;
    	// remainder is still 0 here; (1 + 11) * 11 = 132 and 132 % 2 = 0, so seed stays 11.
    	if((increment + currentSeed) * currentSeed % factor != remainder){
			seed = 79;
			remainder = 24;
		}
    	char third = (char) (thirdMask ^ 0xc0288103);
    	try {
    		valueKey = StringDecoder.decodeKeyed("", first, second, third);
    	} catch (Exception e) {
    		throw e;
    	}
    }

	public static int flagValueFifteen(){
			return	15;
	}

	public static int flagValue1(){
			return 1;
	}

    /**
     * Returns 0 when the key is absent or maps to null; a present value that is not a Long throws
     * ClassCastException at the cast.
     */
    private long readLong(Map<String, Object> map, String key) {
        if (map.containsKey(key)) {
            Long x = (Long)map.get(key);
            if (x != null) {
                long l = x.longValue();
                if((seed + flagValue1()) * seed % factor != remainder){
					seed = flagValueFifteen();
					remainder = flagValueFifteen();
				}
                return l;
            }
        }
    	return 0L;
    }
    
    public void loadFromMap(Map<String, Object> map) {
        if(null==map) {
            return;
        }
        int currentSeed = seed;
        if((increment + currentSeed) * currentSeed % factor != remainder){
			seed = 41;
			remainder = flagValueFifteen();
		}
        // The presence of the first decoded key gates the read; if readLong then finds nothing it
        // returns 0, which overwrites any earlier val.
        if(map.containsKey(StringDecoder.decodeKeyed("",
        		(char) (CharKeyIndex.nextInt() ^ 0xec2472ab),
        		(char) (XorShiftRandom.nextRandom() ^ 0x73d7e5ce),
        		(char) (SplitMixRandom.nextInt() ^ 0x17bdf29b)))) {
            val = readLong(map, StringDecoder.decode("",
            		(char) (StateMixer.computeSeed() ^ 0xc02881e6),
            		(char) (StateMixer.computeSeed() ^ 0xc0288105)));
        }
    }

}
