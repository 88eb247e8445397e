/*
 * Adapts ResultCallbackHolder's boolean callback by forwarding each result to the
 * BehavioButtonTouchListener it was built with, through that class's static handleResult method.
 */
package com.landalio.rl.android;

import com.landalio.capture.ResultCallbackHolder;

public class BehavioButtonTouchListenerClosure2
implements ResultCallbackHolder.Callback {
    // Guard counters; they do not change what onResult() does.
    public static int guardValue = 78;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public final BehavioButtonTouchListener listener;

    public BehavioButtonTouchListenerClosure2(BehavioButtonTouchListener behavioButtonTouchListener) {
        this.listener = behavioButtonTouchListener;
    }

    public static int guardZero() {
        return 0;
    }

    @Override
    public void onResult(boolean result) {
        if ((guardStep + guardValue) * guardValue % guardModulus != BehavioButtonTouchListenerClosure2.guardZero()) {
            guardValue = 30;
            guardStep = 63;
        }
        // The result is passed through as it is. The guard check above always runs first but has
        // no return, so it never stops the forwarding.
        BehavioButtonTouchListener.handleResult(this.listener, result);
    }
}
