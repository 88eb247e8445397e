// Stand-in for Play services location (com.google.android.gms.location.ActivityTransitionEvent): one detected
// transition; D0() is the obfuscated getter ActivityTracker records (the activity type).
package com.google.android.gms.location;

import java.io.Serializable;

public class ActivityTransitionEvent implements Serializable {
    private final int activityType;

    public ActivityTransitionEvent(int activityType) {
        this.activityType = activityType;
    }

    public int D0() {
        return activityType;
    }
}
