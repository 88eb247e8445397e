package com.landalio.capture;

import org.json.JSONArray;

/**
 * A touch on the keyboard seen from outside the app's window: when it went down and how hard.
 */
public class KeySample {
    public final long time;
    public final float pressure;

    public KeySample(long time, float pressure) {
        this.time = time;
        this.pressure = pressure;
    }

    public JSONArray toJson() {
        return new JSONArray().put(time).put(Double.valueOf(Float.isNaN(pressure) ? 0.0 : pressure));
    }
}
