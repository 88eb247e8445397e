package com.landalio.rl.android;

import android.content.Context;
import android.view.OrientationEventListener;

import com.landalio.capture.CounterRegistry;

/**
 * Logs each change of the device's orientation quadrant (0, 90, 180, 270) into the session's event registry.
 */
public class OrientationListener extends OrientationEventListener {
    public static final String ORIENTATION_EVENT = "orientation";
    private final CounterRegistry registry;
    private int quadrant = -1;

    public OrientationListener(Context context, int rate, CounterRegistry registry) {
        super(context, rate);
        this.registry = registry;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int current = (orientation + 45) / 90 % 4 * 90;
        if (current != quadrant) {
            quadrant = current;
            registry.addBKEvent(ORIENTATION_EVENT, String.valueOf(current));
        }
    }
}
