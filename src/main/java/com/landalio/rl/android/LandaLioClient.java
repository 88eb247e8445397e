/*
 * Turns behaviour collection on and off for a whole Application and forwards per-activity calls to
 * the shared ActivityLifecycleTracker. startCollection configures the tracker from a
 * LandaLioCollector (settings, connector and chunk connector), resets its session, registers it
 * for activity lifecycle callbacks and sets the collecting flag. stopCollection unregisters the
 * tracker, flushes its sessions and clears the flag. Every other method fetches the tracker
 * singleton lazily and, except setPageName, does nothing unless collecting is true. All state
 * lives in static fields with no synchronisation.
 */
package com.landalio.rl.android;

import android.app.Activity;
import android.app.Application;

import com.landalio.capture.ActivityLifecycleTracker;
import com.landalio.capture.CollectionSettings;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.RotatingSeed;
import com.landalio.rl.StringDecoder;
import com.landalio.capture.XorShiftSeed;

public class LandaLioClient {
    /**
     * Kept from startCollection so that stopCollection can unregister the tracker from the same
     * Application; it stays null until the first start.
     */
    private static Application application;
    // Guard counters; they do not change the client's behaviour.
    public static int guardModulus = 2;
    public static int guardStep;
    public static int guardValue;
    public static int guardTarget;
    private static final String DECODED_TEXT;
    /**
     * Each public method fetches this lazily from ActivityLifecycleTracker.getInstance(), so any
     * method may be called first.
     */
    private static ActivityLifecycleTracker tracker;
    /**
     * True between a successful startCollection and the next stopCollection. It is set only after
     * every setup step has succeeded, so a failure partway leaves it false and a later start
     * repeats the whole setup.
     */
    private static boolean collecting;

    static {
        guardValue = 23;
        guardStep = 1;
        char first = (char)(RotatingSeed.seed() ^ 0xc37697fa);
        char second = (char)(XorShiftSeed.seed() ^ 0x6959722d);
        int n = guardValue;
        if (n * (guardStep + n) % LandaLioClient.guardDivisor() != 0) {
            guardValue = 32;
            guardTarget = LandaLioClient.guardReset();
        }
        DECODED_TEXT = StringDecoder.decodeString("", first, second);
        tracker = null;
        collecting = false;
    }

    /**
     * The constructor is private because the class is used only through its static methods.
     */
    private LandaLioClient() {
    }

    /**
     * Tells the tracker that the activity is leaving; the call is ignored when collection is off.
     */
    public static void clearRegistrations(Activity activity) {
        try {
            if (tracker == null) {
                tracker = ActivityLifecycleTracker.getInstance();
            }
            if (collecting) {
                tracker.handleActivityLeave(activity);
                int n = guardValue;
                if (n * (guardStep + n) % guardModulus != 0) {
                    guardValue = LandaLioClient.guardReset();
                    guardTarget = LandaLioClient.guardReset();
                }
            }
            return;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Returns the tracker's page id for the activity, or the empty string when collection is off.
     */
    public static String getData(Activity activity) {
        try {
            if (tracker == null) {
                int n = guardValue;
                if ((guardStep + n) * n % guardModulus != guardTarget) {
                    guardValue = LandaLioClient.guardReset();
                    guardTarget = 97;
                }
                tracker = ActivityLifecycleTracker.getInstance();
            }
            if (collecting) {
                return tracker.getPageId(activity);
            }
            return "";
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Has the tracker process the activity; does nothing when collection is off.
     */
    public static void resetData(Activity activity) {
        try {
            if (tracker == null) {
                if ((guardReset() + guardStep) * guardReset() % guardModulus != guardZero()) {
                    guardValue = 50;
                    guardTarget = LandaLioClient.guardReset();
                }
                tracker = ActivityLifecycleTracker.getInstance();
            }
            if (collecting) {
                tracker.processActivity(activity);
            }
            return;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Asks the tracker to send its current chunk for this activity; does nothing when collection
     * is off.
     */
    public static void sendData(Activity activity) {
        try {
            if (tracker == null) {
                tracker = ActivityLifecycleTracker.getInstance();
            }
            if (collecting) {
                tracker.handleChunkSend(activity);
            }
            return;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Replaces the tracker's journey id; the string is passed on unchecked and is dropped when
     * collection is off.
     */
    public static void setNewJourneyId(String string) {
        try {
            if (tracker == null) {
                tracker = ActivityLifecycleTracker.getInstance();
            }
            if (collecting) {
                tracker.setJourneyId(string);
            }
            return;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Unlike the other forwarders, this sets the page name even when collection is off, so a name
     * given before startCollection still reaches the tracker.
     */
    public static void setPageName(Activity activity, String string) {
        try {
            if (tracker == null) {
                tracker = ActivityLifecycleTracker.getInstance();
            }
            tracker.setPageName(activity, string);
            guardValue = 31;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    public static void startCollection(LandaLioCollector landaLioCollector, Application application) {
        if (tracker == null) {
            tracker = ActivityLifecycleTracker.getInstance();
        }
        // A second start while collecting returns early, so the first collector's settings and
        // connectors stay in effect and the callbacks are not registered twice.
        if (collecting) return;
        try {
            CollectionSettings collectionSettings = landaLioCollector.getConfiguration();
            ILandaLioConnector iLandaLioConnector = landaLioCollector.getConnector();
            // Logging is initialised with the level from the collector's settings before the first
            // log call below.
            LogBridge.init(application, collectionSettings.getLogLevel());
            LogBridge.i(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x69597217), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a3)), StringDecoder.decodeString("", (char)(RotatingSeed.seed() ^ 0xc37697ae), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a4)));
            ActivityLifecycleTracker activityLifecycleTracker = tracker;
            int n = guardValue;
            if (n * (guardStep + n) % guardModulus != 0) {
                guardValue = 90;
                guardStep = LandaLioClient.guardReset();
            }
            // The config and both connectors are set before resetSession and before the callbacks
            // are registered, so the first lifecycle event the tracker receives already finds it
            // configured.
            activityLifecycleTracker.setConfig(collectionSettings);
            tracker.setConnector(iLandaLioConnector);
            tracker.setChunkConnector(landaLioCollector.getChunkConnector());
            tracker.resetSession();
            LandaLioClient.application = application;
            application.registerActivityLifecycleCallbacks(tracker);
            collecting = true;
            return;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Use this when an activity is already on screen. Callbacks registered after that activity's
     * lifecycle steps are not replayed for it, so handleActivityEnter reports it directly. The
     * enter is reported even if collection was already on.
     */
    public static void startCollection(LandaLioCollector landaLioCollector, Application application, Activity activity) {
        int n = guardValue;
        if ((guardStep + n) * n % guardModulus != guardZero()) {
            guardValue = LandaLioClient.guardReset();
            guardStep = 21;
        }
        LandaLioClient.startCollection(landaLioCollector, application);
        try {
            tracker.handleActivityEnter(activity);
            return;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    public static void stopCollection() {
        try {
            if (tracker == null) {
                tracker = ActivityLifecycleTracker.getInstance();
            }
            // Stopping when collection is off does nothing, so stop can be called more than once.
            if (!collecting) return;
            LogBridge.i(StringDecoder.decodeString("", (char)(XorShiftSeed.seed() ^ 0x695972c7), (char)(RotatingSeed.seed() ^ 0xc376970b)), StringDecoder.decodeString("", (char)(XorConstantsB.nextInt() ^ 0xcbaf299d), (char)(XorConstantsB.nextInt() ^ 0xcbaf29a2)));
            // The callbacks are removed before flushing, so no later lifecycle event reaches the
            // tracker once its sessions have been flushed.
            application.unregisterActivityLifecycleCallbacks(tracker);
            tracker.flushSessions();
            // The flag is cleared last. If flushing throws, collecting stays true and a later stop
            // repeats the unregister and the flush.
            collecting = false;
        }
        catch (Exception exception) {
            throw exception;
        }
    }

    public static int guardDivisor() {
        return 2;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardReset() {
        return 22;
    }
}
