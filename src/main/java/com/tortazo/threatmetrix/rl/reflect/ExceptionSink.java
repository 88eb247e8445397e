/*
 * Gives callers a place to discard throwables: swallow does nothing, and flagValue75 always
 * returns 75.
 */
package com.tortazo.threatmetrix.rl.reflect;

/**
 * Used to suppress exceptions 
 *
 */
public class ExceptionSink {

    public static int factor = 2;
    public static int remainder = 44;
    public static int increment = 1; 

    public static void swallow(Throwable e) {
        // Ignore
    }

	public static int flagValue75(){
		return 75;
	}

}
