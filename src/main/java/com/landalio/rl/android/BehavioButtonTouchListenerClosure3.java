/*
 * Gathers device information for a BehavioButtonTouchListener. run() takes the listener's Context,
 * hands it to DeviceInfo.Collector.collect, and stores the returned object on the listener with
 * setDeviceInfo. Collection happens only when run() is called, so the caller decides when and on
 * which thread it takes place.
 */
package com.landalio.rl.android;

import android.content.Context;

import com.landalio.capture.DeviceInfo;

public class BehavioButtonTouchListenerClosure3
implements Runnable {
    // Guard counters; they do not change what run() does.
    public static int guardValue = 72;
    public static int guardModulus = 2;
    public static int guardStep = 1;
    public final BehavioButtonTouchListener listener;

    public BehavioButtonTouchListenerClosure3(BehavioButtonTouchListener behavioButtonTouchListener) {
        this.listener = behavioButtonTouchListener;
    }

    public static int guardReset() {
        return 75;
    }

    @Override
    public void run() {
        try {
            BehavioButtonTouchListener behavioButtonTouchListener = this.listener;
            // The context is read once and reused for collection; the same listener instance is
            // both where the context comes from and where the result goes.
            Context context = BehavioButtonTouchListener.getContext(behavioButtonTouchListener);
            try {
                BehavioButtonTouchListener.setDeviceInfo(behavioButtonTouchListener, DeviceInfo.Collector.collect(context));
            }
            catch (Exception exception) {
                // Both catch blocks rethrow unchanged, so a failure in collect or setDeviceInfo
                // ends run() before it reaches the guard check below.
                throw exception;
            }
        }
        catch (Exception exception) {
            throw exception;
        }
        if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
            guardValue = BehavioButtonTouchListenerClosure3.guardReset();
            guardStep = BehavioButtonTouchListenerClosure3.guardReset();
        }
    }
}
