package com.tortazo.threatmetrix.rl.tmxprofiling;

/** Whether the app runs as a clone (a second copy under another path or sharing its uid). */
public final class CloneCheck {
    public static final String NULL_JSON = "{}";
    public static final String ERROR_JSON = "{}";

    private CloneCheck() {
    }

    public enum Result {
        NOT_CLONED(0, false),
        MULTIPLE_PID(1, true),
        INCONSISTENT_PATH(2, true),
        COULD_NOT_CHECK(-1, false);

        public final int code;
        /** The result comes with details. */
        public final boolean detailed;

        Result(int code, boolean detailed) {
            this.code = code;
            this.detailed = detailed;
        }
    }
}
