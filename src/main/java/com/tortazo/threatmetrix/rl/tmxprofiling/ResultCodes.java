/*
 * Treats only result code 17 as a match.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public class ResultCodes {
    private ResultCodes() {
    }

    public static boolean isMatchingCode(int code) {
        return 17 == code;
    }
}
