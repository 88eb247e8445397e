/*
 * Groups fixed sizes and flag values as compile-time constants in a class that cannot be
 * instantiated; derived values follow from their bases, so HALF_BLOCK_SIZE is 32 and
 * TRIPLE_PAGE_SIZE is 12288.
 */
package com.tortazo.threatmetrix.rl.reflect;

public final class CipherConstants {
	
	public static final int DIGEST_LENGTH = 64;
	public static final int HALF_BLOCK_SIZE = DIGEST_LENGTH / 2;

	public static final int FLAG_ENABLED = 1;
	
	public static final int OPTION_SECOND = 2;
    public static final int SMALL_BUFFER_SIZE = 16;
    public static final long PAGE_SIZE = 4096L;
    public static final long DOUBLE_PAGE_SIZE = PAGE_SIZE * 2;
    public static final long TRIPLE_PAGE_SIZE = PAGE_SIZE * 3L;
    public static final long LARGE_BUFFER_SIZE = 512L * 1024L;
    
    private CipherConstants() {
    }

}
