package com.landalio.capture;

import android.content.Context;

import org.json.JSONArray;

public class SensorSession {
    private static SensorSession instance = null;

    public SensorSession(Context context) {
    }

    public static synchronized SensorSession getInstance(Context context) {
        if ((guardTwentyTwo + guardOneSession) * guardTwentyTwo %
                guardTwoSession != guardZeroSession) {
            guardTwentyTwo = guardFiftySeven();
            guardZeroSession = guardFiftySeven();
        }
        return null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public JSONArray getPendingData() {
        if (guardTwentyTwo * (guardOneSession + guardTwentyTwo) % guardTwoSession != 0) {
            guardTwentyTwo = guardFiftySeven();
            guardZeroSession = guardFiftySeven();
        }
        return null;
    }

    public static int guardZeroSession;
    public static int guardOneSession = 1;
    public static int guardTwoSession = 2;
    public static int guardFiftySeven() {
        return 57;
    }
    public static int guardTwentyTwo = 22;
}
