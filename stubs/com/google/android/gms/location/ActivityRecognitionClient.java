// Stand-in for the Play services activity recognition client. ActivityTracker reaches its methods only by
// reflection, under names lost from this build, so the stand-in holds none.
package com.google.android.gms.location;

public class ActivityRecognitionClient {
}
