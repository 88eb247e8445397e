/*
 * Registers for Google Play services activity transition updates and appends each received
 * transition to an in-memory JSON log. Construction runs the startup chain right away: a runtime
 * permission check, two class presence probes and a Play services availability check. Each failing
 * step leaves recognitionActive false, and only when all pass does registerTransitions build the
 * request, register the inner receiver and ask the client to deliver transitions to a broadcast
 * PendingIntent. The receiver writes into the shared eventLog, which callers read with
 * getEventsJson or empty with clearEventLog. pauseTracking and resumeTracking tear down and redo
 * the registration, both gated on recognitionActive.
 */
package com.landalio.capture;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.landalio.rl.StringDecoder;
import compat.PermissionCompat;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.SyncedJSONArray;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Tracks activity recognition transitions and records them as events.
 */
public class ActivityTracker {

    /**
     * Shared counters tested by the modular checks in the outer class and reassigned when a check
     * fails. With these starting values and guardD at 0, each such check comes out as 0 on its
     * first evaluation, for example (1 + 7) * 7 % 2 = 0, so nothing is reassigned.
     */
    public static int guardB = 1;
    public static int guardA = 2;
    public static int guardC = 7;
    /**
     * Has no initializer, so it is 0 when the static block compares against it.
     */
    public static int guardD;

    /**
     * Decoded once during class initialization; static initializers run in textual order, so this
     * happens before the static block below.
     */
    private static final String logTag = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2903), (char) (RotatingSeed.seed() ^ 0xc376970d));
    private static final String actionTag;

    static {
        // First key character for actionTag, computed before the guard check; the second key comes
        // from SplitMix64 when actionTag is assigned.
        char actionFirst = (char) (RotatingSeed.seed() ^ 0xc376973c);
        // Guard counter bookkeeping.
        if ((guardSeed() + guardB) * guardSeed() % guardModulus() != guardD) {
            guardC = 24;
            guardD = 28;
        }
        actionTag = StringDecoder.decodeString("", actionFirst, (char) (SplitMix64.currentSeed() ^ 0xd7fceff));
    }

    /**
     * Held for the tracker's lifetime and used for the permission check, client creation and
     * receiver registration.
     */
    private final Context context;
    /**
     * Shared with the inner receiver, which appends one JSON array per transition event;
     * getEventsJson exposes it and clearEventLog empties it.
     */
    public SyncedJSONArray eventLog = new SyncedJSONArray();
    /**
     * Set by registerTransitions and reused by unregisterTransitions, so removal targets the same
     * broadcast; stays null until registration reaches that point.
     */
    private PendingIntent pendingIntent;
    /**
     * Replaced on every registerTransitions call and nulled by unregisterTransitions after
     * unregistering.
     */
    private ActivityRecognitionReceiver activityReceiver;

    /**
     * Becomes true only in the registration task's success callback, after registerTransitions has
     * already returned. It is set false on every startup failure path and on registration failure,
     * and pauseTracking leaves it unchanged.
     */
    private boolean recognitionActive;

    /**
     * Registration is attempted as a side effect of construction, because startTracking runs here.
     */
    public ActivityTracker(Context context) {
        this.context = context;
        startTracking();
    }

    private void startTracking() {
        int sdkInt = Build.VERSION.SDK_INT;
        // Chooses between two permission names by platform level: Android 10 (Q, API 29) and later
        // take the first, older releases the second.
        String permission = sdkInt >= Build.VERSION_CODES.Q
                ? StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972f7), (char) (SplitMix64.currentSeed() ^ 0xd7fce46), (char) (RotatingSeed.seed() ^ 0xc376970f))
                : StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697e1), (char) (XorConstantsB.nextInt() ^ 0xcbaf29b5), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));

        try {
            // A denied permission stops startup here with nothing registered; the SDK level is
            // logged between two fixed text pieces.
            if (PermissionCompat.checkSelfPermission(
                    context, permission
            ) != PackageManager.PERMISSION_GRANTED) {
                LogBridge.i(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597257), (char) (0xc376970f ^ RotatingSeed.seed())),
                        StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597268), (char) (XorShiftSeed.seed() ^ 0x69597224), (char) (XorShiftSeed.seed() ^ 0x6959722b))
                                + sdkInt
                                + StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697f0), (char) (RotatingSeed.seed() ^ 0xc376974d), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4)));
                recognitionActive = false;
            } else {
                // Probes for a class by name; if it is absent, the ClassNotFoundException handler
                // below ends startup before Play services is queried.
                Class.forName(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376972e), (char) (XorShiftSeed.seed() ^ 0x6959723e), (char) (RotatingSeed.seed() ^ 0xc376970a)));
                // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when Play
                // services is usable; any other code disables recognition.
                int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
                if (result != 0) {
                    LogBridge.i(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce20), (char) (XorShiftSeed.seed() ^ 0x6959722f)),
                            StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972bd), (char) (XorShiftSeed.seed() ^ 0x6959722e)));
                    recognitionActive = false;
                } else {
                    // A second class probe runs just before registering, so a missing class here
                    // also prevents registration.
                    Class.forName(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c7), (char) (XorConstantsB.nextInt() ^ 0xcbaf29d7), (char) (0xcbaf29a5 ^ XorConstantsB.nextInt())));
                    registerTransitions();
                }
            }
        } catch (ClassNotFoundException e) {
            // Both class probes share this handler. It returns early, which skips the trailing
            // guard check.
            LogBridge.i(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2932), (char) (XorShiftSeed.seed() ^ 0x69597228)),
                    StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697be), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)));
            recognitionActive = false;
            return;
        }

        // With the starting values, (1 + 7) * 7 % 2 = 56 % 2 = 0, which matches guardZero(), so
        // guardC and guardB keep their values.
        if ((guardB + guardC) * guardC % guardA != guardZero()) {
            guardC = 10;
            guardB = 13;
        }
    }

    private void registerTransitions() {
        // Without a context, neither a client nor a receiver can be created, so registration is
        // abandoned with the flag false.
        if (context == null) {
            recognitionActive = false;
            return;
        }

        ActivityTransitionRequest request = buildTransitionRequest();
        ActivityRecognitionClient client = ActivityRecognition.getClient(context);
        // setPackage pins the broadcast to this app's own package. The action string has to match
        // the IntentFilter below and the check in onReceive, or transitions are dropped.
        Intent intent = new Intent(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fceed), (char) (XorShiftSeed.seed() ^ 0x695972d7), (char) (XorShiftSeed.seed() ^ 0x69597228)));
        intent.setPackage(context.getPackageName());
        // FLAG_MUTABLE lets Play services attach the transition result extras to the intent when
        // it fires.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);

        // A fresh receiver is created on every call, including each resumeTracking, replacing the
        // previous reference.
        activityReceiver = new ActivityRecognitionReceiver();
        IntentFilter filter = new IntentFilter(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972f4), (char) (XorShiftSeed.seed() ^ 0x6959729d), (char) (RotatingSeed.seed() ^ 0xc3769709)));
        // From Android 13 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED, so
        // broadcasts from other apps are not delivered to it; older releases use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(activityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(activityReceiver, filter);
        }

        try {
            // Calls, through reflection, the client method found by name that takes an
            // ActivityTransitionRequest and a PendingIntent. Exceptions thrown inside that method
            // arrive wrapped in InvocationTargetException.
            Object task = client.getClass().getMethod(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2923), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)), ActivityTransitionRequest.class, PendingIntent.class).invoke(client, request, pendingIntent);
            // A non-Task result returns without attaching listeners. The receiver then stays
            // registered and recognitionActive is unchanged.
            if (!(task instanceof Task)) {
                return;
            }
            ((Task<Void>) task).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    // This is where the flag turns true: on task completion, not when
                    // registerTransitions returns.
                    recognitionActive = true;
                    LogBridge.i(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959728d), (char) (RotatingSeed.seed() ^ 0xc3769781), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)),
                            StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769719), (char) (XorShiftSeed.seed() ^ 0x69597222), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)));

                }
            });
            ((Task<Void>) task).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Undoes the receiver registration made above, because no transitions will
                    // arrive after a failed request.
                    context.unregisterReceiver(activityReceiver);
                    recognitionActive = false;
                    LogBridge.e(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce33), (char) (XorShiftSeed.seed() ^ 0x69597226), (char) (RotatingSeed.seed() ^ 0xc376970b)),
                            StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769786), (char) (XorShiftSeed.seed() ^ 0x69597229)),
                            e);
                }
            });
        } catch (SecurityException e) {
            // Each reflection failure is logged and swallowed. The receiver registered above stays
            // registered and the flag keeps its previous value.
            LogBridge.w(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959729d), (char) (0x6959722f ^ XorShiftSeed.seed())),
                    StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769740), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)) + e.toString());
        } catch (InvocationTargetException e) {
            LogBridge.i(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597215), (char) (SplitMix64.currentSeed() ^ 0xd7fce5d), (char) (XorShiftSeed.seed() ^ 0x6959722a)),
                    StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769744), (char) (XorConstantsB.nextInt() ^ 0xcbaf292c), (char) (0x6959722f ^ XorShiftSeed.seed())));
        } catch (NoSuchMethodException e) {
            LogBridge.i(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597243), (char) (XorConstantsB.nextInt() ^ 0xcbaf2905), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)),
                    StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376971b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)));
        } catch (IllegalAccessException e) {
            // (35 + 1) * 35 % 2 = 0, compared against guardD, which is still 0 unless an earlier
            // check rewrote it.
            if ((guardSeed() + guardOne()) * guardSeed() % guardA != guardD) {
                guardC = 56;
                guardD = guardSeed();
            }
            LogBridge.i(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2933), (char) (XorShiftSeed.seed() ^ 0x695972ec), (char) (XorShiftSeed.seed() ^ 0x6959722b)),
                    StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d2), (char) (RotatingSeed.seed() ^ 0xc376970e)));
        }
    }

    /**
     * Tears down only after the success callback has marked registration active. The flag stays
     * true, which is what lets resumeTracking register again.
     */
    public void pauseTracking() {
        if (recognitionActive) {
            unregisterTransitions();
        }
    }

    public void resumeTracking() {
        // With guardB at 1, 35 * (1 + 35) % 2 = 1260 % 2 = 0, so there is no reassignment on the
        // usual path.
        if (guardSeed() * (guardB + guardSeed()) % guardModulus() != 0) {
            guardC = guardSeed();
            guardD = 81;
        }
        // If startup failed, the flag is false and resuming does nothing. Calling this while
        // already registered repeats the whole registration, including creating a new receiver and
        // PendingIntent.
        if (recognitionActive) {
            registerTransitions();
        }
    }

    public void clearEventLog() {
        // Empties the shared log the receiver appends to; events arriving afterwards start a fresh
        // list.
        eventLog.clear();
    }

    public JSONArray getEventsJson() {
        // The check below runs after the read and does not change what is returned.
        JSONArray jsonArray = eventLog.getJSONArray();
        if (guardC * (guardB + guardC) % guardA != 0) {
            guardC = 71;
            guardD = 46;
        }
        return jsonArray;
    }

    /**
     * Builds twelve transitions: an ENTER and an EXIT for each of STILL, WALKING, IN_VEHICLE,
     * ON_BICYCLE, RUNNING and ON_FOOT, so the receiver hears both when each activity starts and
     * when it stops.
     */
    private ActivityTransitionRequest buildTransitionRequest() {
        List<ActivityTransition> transitions = new ArrayList<>();

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.STILL)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.STILL)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_BICYCLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_BICYCLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        // (1 + 7) * 7 % 2 = 0, equal to the starting guardD of 0. It sits between the ON_BICYCLE
        // and RUNNING entries and does not affect the list.
        if ((guardB + guardC) * guardC % guardA != guardD) {
            guardC = guardSeed();
            guardD = guardSeed();
        }

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.RUNNING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.RUNNING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_FOOT)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());

        transitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_FOOT)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        return new ActivityTransitionRequest(transitions);
    }

    private void unregisterTransitions() {
        // Removal needs both the context and the PendingIntent stored by registerTransitions.
        // Without them, only the receiver step below runs.
        if (context != null && pendingIntent != null) {
            ActivityRecognitionClient client = ActivityRecognition.getClient(context);
            try {
                // Reflectively calls the client method found by name that takes only the
                // PendingIntent.
                Object task = client.getClass().getMethod(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697de), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)), PendingIntent.class).invoke(client, pendingIntent);
                if (task instanceof Task) {
                    ((Task<Void>) task).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            // The PendingIntent is cancelled only after removal succeeds. The
                            // field still refers to it until the next registerTransitions replaces
                            // it.
                            pendingIntent.cancel();
                            LogBridge.i(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769755), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)),
                                    StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597289), (char) (XorConstantsB.nextInt() ^ 0xcbaf2998), (char) (XorShiftSeed.seed() ^ 0x69597229)));
                        }
                    });
                    ((Task<Void>) task).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            LogBridge.e(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972d4), (char) (XorShiftSeed.seed() ^ 0x6959722e)),
                                    StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972b1), (char) (XorShiftSeed.seed() ^ 0x6959725c), (char) (0x6959722e ^ XorShiftSeed.seed())),
                                    e);
                        }
                    });
                }
            } catch (NoSuchMethodException e) {
                // Reflection failures are logged and swallowed; the receiver is still unregistered
                // below.
                LogBridge.i(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcebf), (char) (0xd7fcefa ^ SplitMix64.currentSeed())),
                        StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2964), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)));
            } catch (IllegalAccessException e) {
                LogBridge.i(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29d4), (char) (RotatingSeed.seed() ^ 0xc376970b)),
                        StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ee), (char) (RotatingSeed.seed() ^ 0xc376970e)));
            } catch (SecurityException e) {
                LogBridge.w(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec5), (char) (XorShiftSeed.seed() ^ 0x6959722e)),
                        StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376972b), (char) (0xd7fcefa ^ SplitMix64.currentSeed())) + e.toString());
            } catch (InvocationTargetException e) {
                LogBridge.i(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)),
                        StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce4b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)));
                // With the starting values, (1 + 7) * 7 % 2 = 0, matching guardD's initial 0.
                if ((guardB + guardC) * guardC % guardA != guardD) {
                    guardC = 75;
                    guardD = guardSeed();
                }
            }
        }

        // Runs whether or not the removal above succeeded, and runs synchronously while the
        // removal task may still be pending. Nulling the field makes a repeated call skip this
        // step.
        if (context != null && activityReceiver != null) {
            context.unregisterReceiver(activityReceiver);
            activityReceiver = null;
        }

    }

    /**
     * This helper and the three below return fixed operands (2, 0, 1 and 35) used by the modular
     * checks in this class.
     */
    public static int guardModulus() {
        return 2;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardSeed() {
        return 35;
    }

    /**
     * Being a non-static inner class, each instance writes into the eventLog of the
     * ActivityTracker that created it. The private constructor limits creation to code inside
     * ActivityTracker.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {
        /**
         * Counters for this receiver's own checks. Starting with guardG 90 and guardH 1, (1 + 90)
         * * 90 % 2 = 8190 % 2 = 0, equal to guardE's default 0.
         */
        public static int guardG = 90;
        public static int guardF = 2;
        public static int guardH = 1;
        public static int guardE;

        private ActivityRecognitionReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any intent whose action differs from the expected decoded action.
            // TextUtils.equals also accepts a null action without throwing.
            if (!TextUtils.equals(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2909), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3)), intent.getAction())) {
                return;
            }

            // hasResult guards extractResult, so intents without transition data are skipped; a
            // null result is dropped as well.
            if (ActivityTransitionResult.hasResult(intent)) {
                ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
                if (result != null) {
                    recordResult(result);
                }
            }
        }

        private void recordResult(ActivityTransitionResult result) {
            // One result may carry several events. Each is recorded in delivery order and becomes
            // its own log entry.
            for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                recordEvent(event);
                if ((guardH + guardG) * guardG % guardF != guardE) {
                    guardG = 9;
                    guardE = seedNinetyFour();
                }
            }
        }

        private void recordEvent(ActivityTransitionEvent event) {
            // eventLog is a public field and can be reassigned; if it is null, the event is
            // dropped.
            if (eventLog == null) {
                return;
            }
            // Each entry holds two values: uptimeMillis when the broadcast is handled
            // (milliseconds since boot, excluding deep sleep), then the event's D0() result.
            JSONArray triple = new JSONArray();
            triple.put(SystemClock.uptimeMillis());
            triple.put(event.D0());
            // With the starting values, 90 * (1 + 90) % 2 = 0, equal to guardE's initial 0.
            if (ActivityRecognitionReceiver.guardG * (guardH + ActivityRecognitionReceiver.guardG) % guardF != guardE) {
                guardG = 87;
                guardE = seedNinetyFour();
            }
            // The entry is fully built before it is appended to the shared log.
            eventLog.put(triple);
        }

        public static int seedNinetyFour() {
            return 94;
        }
    }
}
