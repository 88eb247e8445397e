package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Keeps the exceptions that the collectors met (a refused permission, say) until the collector that met them
 * hands them on as its log; the registry sends those logs as the crash log.
 */
public final class ErrorReporter {
    private static final StringBuilder PENDING = new StringBuilder();

    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        synchronized (PENDING) {
            PENDING.append(t.getClass().getSimpleName()).append(": ").append(t.getMessage()).append(';');
        }
    }

    /** Returns what was reported since the last call, and forgets it. */
    public static String drain() {
        synchronized (PENDING) {
            String log = PENDING.toString();
            PENDING.setLength(0);
            return log;
        }
    }
}
