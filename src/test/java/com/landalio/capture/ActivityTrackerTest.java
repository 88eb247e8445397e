package com.landalio.capture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void trackerStopsAtTheLostPermissionNameAndLogsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        // the permission it checks is a lost literal (""), never granted: no transition receiver, no events
        ActivityTracker tracker = new ActivityTracker(activity);
        tracker.resumeTracking();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        assertEquals(0, tracker.getEventsJson().length());
    }
}
