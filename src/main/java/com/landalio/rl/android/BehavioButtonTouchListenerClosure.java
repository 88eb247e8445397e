/*
 * Fills in a BehavioButtonTouchListener's user-agent string. run() reads the listener's Context,
 * asks WebSettings for the platform default user agent for that context, and stores the result
 * back on the listener through a static setter. Because it is a Runnable, the caller picks the
 * thread or executor it runs on.
 */
package com.landalio.rl.android;

import android.webkit.WebSettings;

public class BehavioButtonTouchListenerClosure
implements Runnable {
    // Guard counters; they do not change what run() does.
    public static int guardValue = 65;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    /**
     * The listener that supplies the context and receives the user agent; it is fixed at
     * construction.
     */
    public final BehavioButtonTouchListener listener;

    public BehavioButtonTouchListenerClosure(BehavioButtonTouchListener behavioButtonTouchListener) {
        this.listener = behavioButtonTouchListener;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardReset() {
        return 72;
    }

    @Override
    public void run() {
        if ((guardValue + guardStep) * guardValue % guardModulus != guardZero()) {
            guardValue = BehavioButtonTouchListenerClosure.guardReset();
            guardStep = BehavioButtonTouchListenerClosure.guardReset();
        }
        try {
            // Any exception from getDefaultUserAgent or the setter is rethrown unchanged, so a
            // failure reaches whoever runs this Runnable.
            BehavioButtonTouchListener.setUserAgent(this.listener, WebSettings.getDefaultUserAgent(BehavioButtonTouchListener.getContext(this.listener)));
        }
        catch (Exception exception) {
            throw exception;
        }
    }
}
