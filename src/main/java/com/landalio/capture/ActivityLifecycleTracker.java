/*
 * Watches Android activity lifecycle callbacks and keeps one CollectionSession per live Activity,
 * so data can be collected while a screen is visible and sent when it stops. A session is created
 * on create (or lazily on start), started on start, resumed and paused with the activity, and on
 * stop it is halted, its data is sent and its hooks are removed. Data leaves through one of two
 * paths, chosen by config.sendInChunks: a chunk connector that receives a timing map per phase, or
 * a plain connector that receives one string payload. A shared chunk counter and the chunkSent
 * flag decide which chunk id each started session gets. setConfig must run before any lifecycle
 * callback, because nearly every path reads config without a null check, and the single tracker is
 * obtained through getInstance.
 */
package com.landalio.capture;

import com.landalio.rl.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;
import com.landalio.rl.android.LogBridge;

import compat.PermissionCompat;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.landalio.rl.CollectionSession;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Built once in the static initializer from three key characters; methods that declare a local
     * named tag shadow it.
     */
    private static final String tag;
    /**
     * Set lazily by getInstance and also handed to every new CollectionSession as its owning
     * tracker.
     */
    private static ActivityLifecycleTracker instance;
    // Guard values that are rewritten by the consistency checks spread through the class.
    public static int guardDivisor = 2;
    /**
     * Defaults to 0. Each guard check computes n*(n+1) modulo guardDivisor, and a product of two
     * consecutive integers is even, so while guardDivisor is 2 the remainder is 0 and matches this
     * value or zero; the guard bodies run only if one of these public values is changed from
     * outside.
     */
    public static int guardResult;
    public static int guardState;
    public static int guardOffset = 1;
    /**
     * Weak keys keep a finished Activity collectable, but entries are also removed explicitly in
     * onActivityDestroyed and flushSessions; the map is not synchronized, so it relies on
     * lifecycle callbacks arriving on one thread.
     */
    private final WeakHashMap<Activity, CollectionSession> sessions;
    /**
     * Null until setConfig is called; isActivityIgnored, handleStopped, sendStartData and most
     * other paths dereference it directly.
     */
    private CollectionSettings config;
    /**
     * Holds the next chunk id: getAndIncrement hands out a fresh id and advances it, while get() -
     * 1 reuses the last id handed out; resetSession swaps in a new counter at zero.
     */
    private AtomicInteger chunkCounter;
    /**
     * String-payload sink used when chunked sending is off; when it is set, getPageId returns an
     * empty string instead of building data.
     */
    private ILandaLioConnector connector;
    /**
     * Map sink used by sendChunkData; when it is null, chunk sends only log and return.
     */
    private ILandaLioChunkConnector chunkConnector;
    /**
     * Set to true only by handleActivityLeaveMarker and not cleared in this class; once true,
     * sendStartData reuses the last chunk id and handleStopped logs a warning instead of flushing
     * pending chunks.
     */
    private boolean chunkSent;

    static {
        guardState = 38;
        char c = (char) (SplitMix64.currentSeed() ^ 0xd7fce4c);
        char c1 = (char) (SplitMix64.currentSeed() ^ 0xd7fce96);
        int key = XorShiftSeed.seed();
        // Traced with the starting values: (46 + 1) * 46 = 2162, and 2162 % 2 = 0, which equals
        // the default guardResult of 0, so this body is skipped.
        if ((getFortySix() + guardOffset) * getFortySix() % guardDivisor != guardResult) {
            guardState = getFortySix();
            guardResult = 18;
        }
        // The static tag is formed from the two characters above plus a third derived from the
        // XorShiftSeed value.
        tag = StringDecoder.decodeWithKeys("", c, c1, (char) (key ^ 0x6959722e));
    }

    /**
     * These constant helpers stand in for literals inside the guard arithmetic, for example
     * getFortySix() in the static block.
     */
    public static int getOne() {
        return 1;
    }

    public static int getFortySix() {
        return 46;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Private, so only getInstance calls it, at which point instance is still null and the counter
     * is created starting at 0; if it ran with instance already set, chunkCounter would stay null
     * and the first chunk-id read would throw.
     */
    private ActivityLifecycleTracker() {
        this.sessions = new WeakHashMap<>();
        if (instance != null) {
            return;
        }
        this.chunkCounter = new AtomicInteger(getZero());
    }

    /**
     * Reached from onActivityResumed after the ignore check; it only resumes an existing session
     * and never creates one, so an activity without a session just produces getSession's error
     * log.
     */
    public void handleActivityEnter(Activity target) {
        String string = StringDecoder.decodeWithKeys("",
                (char) (SplitMix64.currentSeed() ^ 0xd7fceda), (char) (XorConstantsB.nextInt() ^ 0xcbaf298e),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcefd));
        String string2 = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2913),
                (char) (XorShiftSeed.seed() ^ 0x695972a8), (char) (RotatingSeed.seed() ^ 0xc3769708));
        LogBridge.d(string, string2 + this + target.getLocalClassName());

        if (ActivityLifecycleTracker.guardState * (ActivityLifecycleTracker.guardOffset + ActivityLifecycleTracker.guardState) % ActivityLifecycleTracker.guardDivisor != 0) {
            ActivityLifecycleTracker.guardState = getFortySix();
            ActivityLifecycleTracker.guardResult = 25;
        }

        CollectionSession activeSession = this.getSession(target);
        if (activeSession == null) {
            return;
        }
        activeSession.resumeCollection();
    }

    /**
     * Flushes whatever the current session has gathered and then restarts it under a chunk id.
     * Worked example: with the counter at 4, a page start takes id 4 and leaves the counter at 5,
     * while a non-page start reuses id 3. If nothing was handed out yet (counter 0), the non-page
     * branch passes -1.
     */
    private void prepareSession(Activity target, boolean isPageStart) {
        int nextChunkId;
        // sendPendingChunks both sends the buffered chunks and returns the session; a null result
        // means no session exists, so nothing is sent or restarted.
        CollectionSession activeSession = this.sendPendingChunks(target);
        if (activeSession == null) {
            return;
        }
        if (isPageStart) {
            if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
                guardState = 16;
                guardResult = getFortySix();
            }
            nextChunkId = this.chunkCounter.getAndIncrement();
        } else {
            nextChunkId = this.chunkCounter.get() - 1;
        }
        // The second argument is true on this path, while sendStartData passes false when it
        // begins a session.
        activeSession.beginSession(target, true, nextChunkId);
    }

    /**
     * Runs the stop sequence for one activity: halt collection and chunk production, optionally
     * send the gathered data, then detach every hook the session installed. The detach steps at
     * the end run even when sending is skipped, so a listed no-sending activity is still cleaned
     * up.
     */
    private void handleStopped(Activity target) {
        char c = (char) (RotatingSeed.seed() ^ 0xc376975c);
        char c1 = (char) (XorShiftSeed.seed() ^ 0x6959721f);
        int key = SplitMix64.currentSeed();
        if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
            guardState = 76;
            guardResult = getFortySix();
        }
        String string = StringDecoder.decodeWithKeys("", c, c1, (char) (key ^ 0xd7fcefa));
        StringBuilder stringBuilder2 = new StringBuilder()
                .append(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769702),
                        (char) (XorShiftSeed.seed() ^ 0x6959722c))).append(this);
        LogBridge.d(string, stringBuilder2.append(target.getLocalClassName()).toString());

        CollectionSession activeSession = this.getSession(target);
        if (activeSession == null) {
            return;
        }
        // Collection and chunking are stopped before any send, so the data flushed below no longer
        // grows while it is being built.
        activeSession.stopCollection();
        activeSession.stopChunks();

        // Matching uses only the simple class name, so two activity classes with the same simple
        // name in different packages are treated alike.
        boolean skipSending = this.config.getNoSendingActivities().contains(target.getClass().getSimpleName());
        if (!skipSending) {
            boolean shouldSendFinalChunk = this.config.sendInChunks();

            if (shouldSendFinalChunk) {
                // Before any leave marker has been seen, the stop itself flushes pending chunks;
                // after one, the marker path already did the flush, so only a warning is logged
                // here.
                if (!chunkSent) {
                    this.sendPendingChunks(target);
                } else {
                    String message = StringDecoder.decodeWithKeys("",
                            (char) (XorShiftSeed.seed() ^ 0x69597245),
                            (char) (RotatingSeed.seed() ^ 0xc3769717),
                            (char) (RotatingSeed.seed() ^ 0xc376970b));
                    StringBuilder stringBuilder = new StringBuilder();
                    String descriptor = StringDecoder.decodeWithKeys("",
                            (char) (SplitMix64.currentSeed() ^ 0xd7fce1a), (char) (XorConstantsB.nextInt() ^ 0xcbaf29f4),
                            (char) (XorShiftSeed.seed() ^ 0x69597228));
                    stringBuilder.append(descriptor).append(this);
                    String separator = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697c8),
                            (char) (SplitMix64.currentSeed() ^ 0xd7fcefe));
                    stringBuilder.append(separator).append(target);
                    LogBridge.w(message, stringBuilder.toString());
                }
            } else if (this.connector != null) {
                this.sendConnectorData(target);
            }
        }
        // Edit-text handlers, the window callback and DataCollector state are removed last, after
        // the send has read the session's data.
        activeSession.removeEditTextHandlers();
        activeSession.restoreWindowCallback(target);
        DataCollector.cleanAll(target);
    }

    /**
     * Returns true when the activity's simple class name is in the ignored list, or when an
     * included list exists and the name is not in it. The ignored list wins over the included one,
     * and with both lists empty nothing is ignored. Example: included = {"MainActivity"} and an
     * activity named "SettingsActivity" gives true.
     */
    private boolean isActivityIgnored(Activity target) {
        if (!this.config.getIgnoredActivities().isEmpty()
                && this.config.getIgnoredActivities().contains(target.getClass().getSimpleName())) {
            String tag = StringDecoder.decodeWithKeys("",
                    (char) (SplitMix64.currentSeed() ^ 0xd7fce73),
                    (char) (XorShiftSeed.seed() ^ 0x695972d8),
                    (char) (SplitMix64.currentSeed() ^ 0xd7fcefb));
            String message = StringDecoder.decodeWithKeys("",
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2906),
                    (char) (XorShiftSeed.seed() ^ 0x6959726d),
                    (char) (XorShiftSeed.seed() ^ 0x69597229));
            LogBridge.v(tag, message + this + StringDecoder.decodeString("",
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf29fa), (char) (RotatingSeed.seed() ^ 0xc376970d)) + target);
            guardState = getFortySix();
            return true;
        }
        // The included list acts as an allow-list only when it is non-empty.
        return !this.config.getIncludedActivities().isEmpty()
                && !this.config.getIncludedActivities().contains(target.getClass().getSimpleName());
    }

    /**
     * The first check skips the lock once the tracker exists; the second check inside the class
     * lock stops two racing callers from each building a tracker.
     */
    public static ActivityLifecycleTracker getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ActivityLifecycleTracker.class) {
            if (instance == null) {
                instance = new ActivityLifecycleTracker();
            }
            return instance;
        }
    }

    /**
     * Idempotent per activity: a second call for the same activity returns the session already
     * stored instead of replacing it. A new session receives the singleton and the config object
     * current at that moment.
     */
    private CollectionSession createSession(Activity target) {
        String string = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376979a),
                (char) (XorShiftSeed.seed() ^ 0x69597228));
        String string2 = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2941),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce1a), (char) (RotatingSeed.seed() ^ 0xc376970d));
        String string3 = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697a7),
                (char) (XorShiftSeed.seed() ^ 0x695972df), (char) (RotatingSeed.seed() ^ 0xc376970b));
        LogBridge.d(string, string2 + this + string3 + target.getLocalClassName());
        if (this.sessions.containsKey(target)) {
            return this.sessions.get(target);
        }
        CollectionSession monitor = new CollectionSession(instance, this.config);
        this.sessions.put(target, monitor);
        return monitor;
    }

    /**
     * Sends the buffered timing data for the activity's session and returns that session. With
     * sendSeparateChunks on, phases 1 and 2 go out as two maps; otherwise a single map with phase
     * 0 is sent. Chunk production stops first, and the collected data is cleared only after every
     * send call, so data is not lost between phases. A null return means there was no session and
     * nothing was sent.
     */
    private CollectionSession sendPendingChunks(Activity target) {
        String string = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597264),
                (char) (RotatingSeed.seed() ^ 0xc376970b));
        String string2 = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697c2),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7));
        String string3 = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769790),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));
        Log.d(string, string2 + this + string3 + target);

        CollectionSession activeSession = this.getSession(target);
        if (activeSession == null) {
            return null;
        }
        activeSession.stopChunks();

        // force is false on every call here, so buildTimingsMap gets no request to force output
        // from this path.
        if (this.config.sendSeparateChunks()) {
            this.sendChunkData(target, 1, false);

            if ((guardState + getOne()) * guardState % guardDivisor != guardResult) {
                guardState = 88;
                guardResult = 33;
            }

            this.sendChunkData(target, 2, false);
        } else {
            this.sendChunkData(target, 0, false);
        }
        // Clearing after the sends means the next chunk starts from empty data.
        activeSession.clearCollectedData(target);
        return activeSession;
    }

    /**
     * Starts collection for an activity, creating its session if onActivityCreated never did.
     * Called from onActivityStarted and handleActivityLeave, both after the ignore check.
     */
    private void sendStartData(Activity target) {
        String tag = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce78),
                (char) (XorShiftSeed.seed() ^ 0x69597228));
        char c = (char) (SplitMix64.currentSeed() ^ 0xd7fcef2);
        char c1 = (char) (XorConstantsB.nextInt() ^ 0xcbaf2946);
        if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
            guardState = 58;
            guardResult = getFortySix();
        }
        String message = StringDecoder.decodeWithKeys("", c, c1, (char) (RotatingSeed.seed() ^ 0xc376970f));
        LogBridge.d(tag, message + this + StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x695972d3),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcea3), (char) (XorShiftSeed.seed() ^ 0x6959722c))
                + target.getLocalClassName());

        // The map is read directly rather than through getSession, so a missing session is created
        // quietly instead of producing an error log.
        CollectionSession activeSession = this.sessions.get(target);
        if (activeSession == null) {
            activeSession = this.createSession(target);
        }

        if (this.config.sendInChunks()) {
            // A session that is already running keeps its chunk id, and the early return also
            // skips initCollectors, so collectors are not installed twice.
            if (activeSession.isRunning()) {
                return;
            }

            LogBridge.d(
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972fd), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)),
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597286), (char) (XorShiftSeed.seed() ^ 0x6959722a))
                            + this
                            + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce65),
                            (char) (XorShiftSeed.seed() ^ 0x69597220), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa))
                            + target
                            + StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29b6),
                            (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7))
                            + this.chunkCounter
                            + StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697ee),
                            (char) (RotatingSeed.seed() ^ 0xc376970e))
                            + this.chunkSent
            );

            int chunkId;
            // After a leave marker the session continues under the last id issued; otherwise it
            // takes a new id and advances the counter.
            if (this.chunkSent) {
                chunkId = this.chunkCounter.get() - 1;
            } else {
                chunkId = this.chunkCounter.getAndIncrement();
            }

            activeSession.beginSession(target, false, chunkId);
        }

        // In non-chunk mode no session is begun here, but collectors are still initialized on
        // every call.
        activeSession.initCollectors(target);
    }

    /**
     * Pauses the activity's session if one exists; unlike handleStopped it sends nothing and
     * removes no hooks.
     */
    private void handlePaused(Activity target) {
        String string = StringDecoder.decodeWithKeys("",
                (char) (XorShiftSeed.seed() ^ 0x6959727e), (char) (SplitMix64.currentSeed() ^ 0xd7fce27),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));
        String string2 = StringDecoder.decodeString("",
                (char) (SplitMix64.currentSeed() ^ 0xd7fced1), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0));
        LogBridge.d(string, string2 + this + target.getLocalClassName());

        CollectionSession activeSession = this.getSession(target);
        if (activeSession == null) {
            return;
        }
        activeSession.pauseCollection();

        if ((guardOffset + guardState) * guardState % getTwo() != guardResult) {
            guardState = getFortySix();
            guardResult = getFortySix();
        }
    }

    /**
     * Sends the session's string data through the plain connector. The payload is collected before
     * the connector and permission checks, so it is built even when those checks end the call
     * without sending.
     */
    private void sendConnectorData(Activity target) {
        String clientLabel = StringDecoder.decodeString("",
                (char) (XorShiftSeed.seed() ^ 0x69597235), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3));
        String connectorLabel = StringDecoder.decodeWithKeys("",
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29b1), (char) (XorConstantsB.nextInt() ^ 0xcbaf296e),
                (char) (RotatingSeed.seed() ^ 0xc376970a));
        String message = StringDecoder.decodeWithKeys("",
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29ba), (char) (RotatingSeed.seed() ^ 0xc37697d5),
                (char) (RotatingSeed.seed() ^ 0xc376970b));

        LogBridge.d(clientLabel, connectorLabel + this + message + target.getLocalClassName());

        CollectionSession activeSession = this.getSession(target);
        if (activeSession == null) {
            return;
        }

        if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
            guardState = 41;
            guardResult = getFortySix();
        }

        String payload = activeSession.collectSessionData(target);
        if (this.connector == null) {
            return;
        }

        char c = (char) (XorConstantsB.nextInt() ^ 0xcbaf29e1);
        char c1 = (char) (SplitMix64.currentSeed() ^ 0xd7fcedb);
        // The data goes out only when the activity holds the permission named by the decoded
        // string; when it is denied, the payload is dropped without a log.
        if (PermissionCompat.checkSelfPermission(target,
                StringDecoder.decodeWithKeys("", c, c1, (char) (XorShiftSeed.seed() ^ 0x6959722e))) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LogBridge.i(
                StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce03),
                        (char) (RotatingSeed.seed() ^ 0xc37697ae), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)),
                StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769730), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe))
                        + this
                        + StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959720f),
                        (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2))
                        + target.getLocalClassName()
        );

        this.connector.sendData(payload);
    }

    /**
     * Clears the session's touch collector and returns true only when both a session and a
     * collector exist. The session itself keeps running.
     */
    public boolean stopRecordingIfActive(Activity target) {
        ActiveTargetCallback collector = null;
        CollectionSession activeSession = this.sessions.get(target);
        if (activeSession != null) {
            collector = activeSession.getTouchCollector();
        }
        if (collector != null) {
            collector.clear();
            return true;
        }
        return false;
    }

    /**
     * Passes the id to the plain connector when one is set; without a connector the call only
     * logs.
     */
    public void setJourneyId(String journeyId) {
        String string = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce0a),
                (char) (XorShiftSeed.seed() ^ 0x69597224));
        StringBuilder stringBuilder = new StringBuilder();
        char c = (char) (RotatingSeed.seed() ^ 0xc376979c);
        char c1 = (char) (RotatingSeed.seed() ^ 0xc3769709);
        char c2 = (char) (RotatingSeed.seed() ^ 0xc3769708);
        if (guardState * (getOne() + guardState) % guardDivisor != 0) {
            guardState = getFortySix();
            guardResult = 71;
        }
        LogBridge.v(string, stringBuilder.append(StringDecoder.decodeWithKeys("", c, c1, c2)).append(this)
                .append(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29e9),
                        (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0))).append(journeyId).toString());
        if (this.connector != null) {
            this.connector.setNewJourneyId(journeyId);
        }
    }

    /**
     * Null-safe entry that applies the ignore rules and then runs the same start logic as
     * onActivityStarted.
     */
    public void handleActivityLeave(Activity target) {
        if (target == null) {
            return;
        }

        char c = (char) (XorConstantsB.nextInt() ^ 0xcbaf2901);
        if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
            guardState = getFortySix();
            guardResult = getFortySix();
        }
        String tag = StringDecoder.decodeString("", c, (char) (RotatingSeed.seed() ^ 0xc376970e));
        String className = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769704),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5), (char) (RotatingSeed.seed() ^ 0xc3769708));

        LogBridge.v(tag, className + this +
                StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ee), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2))
                + target.getLocalClassName());

        if (this.isActivityIgnored(target)) {
            return;
        }

        this.sendStartData(target);
    }

    /**
     * Marks a page boundary in chunk mode: it sets chunkSent, flushes the pending chunks and
     * begins the session again under a new chunk id. It then detaches edit-text handlers and
     * clears DataCollector state for the activity. It does not check the ignore lists, and in
     * non-chunk mode it only logs a warning.
     */
    public void handleActivityLeaveMarker(Activity target) {
        Log.d(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29c5), (char) (RotatingSeed.seed() ^ 0xc376970f)),
                StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf292e),
                        (char) (XorConstantsB.nextInt() ^ 0xcbaf2931), (char) (RotatingSeed.seed() ^ 0xc376970d))
                        + this
                        + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce07),
                        (char) (XorShiftSeed.seed() ^ 0x6959725b), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb))
                        + target);
        if (!this.config.sendInChunks()) {
            LogBridge.w(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2918), (char) (XorShiftSeed.seed() ^ 0x69597224)),
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9), (char) (XorShiftSeed.seed() ^ 0x6959722c)));
            return;
        }
        if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
            guardState = getFortySix();
            guardResult = 28;
        }
        // The flag is set even when the activity is in the no-sending list, so later starts and
        // stops change behaviour for every activity.
        this.chunkSent = true;
        if (!this.config.getNoSendingActivities().contains(target.getClass().getSimpleName())) {
            // A page start (true) means prepareSession hands out a new chunk id instead of reusing
            // the last one.
            this.prepareSession(target, true);
        }
        CollectionSession activeSession = this.getSession(target);
        if (activeSession == null) {
            return;
        }
        activeSession.removeEditTextHandlers();
        DataCollector.cleanAll(target);
    }

    /**
     * Stores the settings and pushes the location, context and option flags into DataCollector
     * right away. It must run before the first lifecycle callback that reaches config.
     */
    public void setConfig(CollectionSettings config) {
        this.config = config;
        DataCollector.storeLocation(config.collectLocationData());

        DataCollector.storeContext(this.config.collectContextData());

        config = this.config;
        int guard = guardState * (guardOffset + guardState) % getTwo();
        if (guard != 0) {
            guardState = getFortySix();
            guardResult = 15;
        }

        DataCollector.storeOptions(config.getBhsOptions(), this.config.getExcludeData());
    }

    /**
     * Only in chunk mode: it replaces the counter with a new one at 0, so the next getAndIncrement
     * yields id 0, and it resets the counters in DataCollector, CounterRegistry and
     * ActiveTargetCallback. chunkSent and the stored sessions are left as they are.
     */
    public void resetSession() {
        if (this.config.sendInChunks()) {
            AtomicInteger newCounter = new AtomicInteger(0);
            if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
                guardState = 37;
                guardResult = 47;
            }

            this.chunkCounter = newCounter;
            DataCollector.resetCounters();
            CounterRegistry.resetCounters();
            ActiveTargetCallback.resetAll();
        }
    }

    /**
     * Flushes the activity's data on request. In chunk mode it sends the pending chunks and
     * restarts the session under the last chunk id. Otherwise it sends the string payload through
     * the plain connector, or only logs when there is none.
     */
    public void handleChunkSend(Activity activity) {
        char c = (char) (XorConstantsB.nextInt() ^ 0xcbaf2963);
        char c1 = (char) (XorConstantsB.nextInt() ^ 0xcbaf2903);
        int key = XorConstantsB.nextInt();
        char c2 = (char) (key ^ 0xcbaf29a3);
        if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
            guardState = getFortySix();
            guardResult = getFortySix();
        }
        String eventTag = StringDecoder.decodeWithKeys("", c, c1, c2);
        String description = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2917),
                (char) (XorShiftSeed.seed() ^ 0x6959722c));
        String pageSuffix = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597293),
                (char) (RotatingSeed.seed() ^ 0xc376970b));
        StringBuilder stringBuilder = new StringBuilder().append(description).append(this).append(pageSuffix).append(activity);
        String suffix = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769774),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29fb), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8));

        LogBridge.v(eventTag, stringBuilder.append(suffix).append(DataCollector.getPageName(activity)).toString());

        if (this.isActivityIgnored(activity)) {
            return;
        }
        if (this.config.sendInChunks()) {
            // false is passed here, so the flushed session continues under the current chunk id
            // instead of taking a new one.
            this.prepareSession(activity, false);
        } else if (this.connector != null) {
            this.sendConnectorData(activity);
        } else {
            LogBridge.v(
                    StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769726), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)),
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972b4), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3))
            );
        }
    }

    public void setConnector(ILandaLioConnector connector) {
        this.connector = connector;
        if (guardState * (getOne() + guardState) % guardDivisor != 0) {
            guardState = 31;
            guardResult = getFortySix();
        }
    }

    /**
     * Drops the session's collected data without sending it, unless the activity is ignored or has
     * no session.
     */
    public void processActivity(Activity activity) {
        String label = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce48),
                (char) (RotatingSeed.seed() ^ 0xc3769724), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2));
        String prefix = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972d8),
                (char) (XorShiftSeed.seed() ^ 0x6959722c));
        String separator = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959728c),
                (char) (XorShiftSeed.seed() ^ 0x69597225));
        LogBridge.v(label, prefix + this + separator + activity);

        if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
            guardState = getFortySix();
            guardResult = getFortySix();
        }

        if (this.isActivityIgnored(activity)) {
            return;
        }

        CollectionSession session = this.getSession(activity);
        if (session == null) {
            return;
        }
        session.clearCollectedData(activity);
    }

    /**
     * The single lookup most paths use: an unknown activity produces an error log and a null
     * result, which every caller in this class treats as a reason to return.
     */
    public CollectionSession getSession(Activity activity) {
        CollectionSession session = this.sessions.get(activity);
        if (session == null) {
            LogBridge.e(
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597238), (char) (SplitMix64.currentSeed() ^ 0xd7fcef2)),
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972c5), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)) + this);
            return null;
        }
        if ((guardState + getOne()) * guardState % guardDivisor != guardResult) {
            guardState = getFortySix();
            guardResult = 70;
        }
        return session;
    }

    public void setChunkConnector(ILandaLioChunkConnector chunkConnector) {
        if ((guardOffset + guardState) * guardState % guardDivisor != getZero()) {
            guardState = getFortySix();
            guardResult = getFortySix();
        }
        this.chunkConnector = chunkConnector;
    }

    /**
     * Runs the full stop sequence on every tracked activity and then releases its session, so
     * pending data is sent before the map is emptied. The map is cleared only after the loop,
     * because removing entries during iteration would break the entry-set iterator.
     */
    public void flushSessions() {
        for (Map.Entry<Activity, CollectionSession> entry : this.sessions.entrySet()) {
            Activity key = entry.getKey();
            CollectionSession monitor = entry.getValue();
            if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
                guardState = 54;
                guardResult = getFortySix();
            }
            // handleStopped only reads the map through getSession, so calling it inside the loop
            // does not modify the map being iterated.
            this.handleStopped(key);
            monitor.releaseResources();
        }
        this.sessions.clear();
    }

    /**
     * Attaches the session's touch collector to the given root view and returns true only when a
     * session and collector exist.
     */
    public boolean applyOverlay(Activity activity, ViewGroup root) {
        ActiveTargetCallback touchCollector = null;
        CollectionSession monitor = this.sessions.get(activity);
        if (monitor != null) {
            if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
                guardState = 44;
                guardResult = getFortySix();
            }
            touchCollector = monitor.getTouchCollector();
        }
        if (touchCollector != null) {
            touchCollector.applyTo(root);
            return true;
        }
        return false;
    }

    /**
     * Returns the session's string data for the activity. It returns an empty string when the
     * activity is ignored, when a plain connector is set, or when no session exists. For example,
     * with a connector attached the result is "" even for a tracked activity.
     */
    public String getPageId(Activity activity) {
        char c = (char) (XorShiftSeed.seed() ^ 0x695972a2);
        char c1 = (char) (XorConstantsB.nextInt() ^ 0xcbaf293f);
        int key = SplitMix64.currentSeed();
        if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
            guardState = 15;
            guardResult = 57;
        }
        char c2 = (char) (key ^ 0xd7fcefe);
        String label = StringDecoder.decodeWithKeys("", c, c1, c2);
        String prefix = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce65),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a4));
        String className = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce74),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29b9), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
        LogBridge.v(label, prefix + this + className + activity);

        // Ignored activities yield an empty string, the same result as a missing session, so
        // callers cannot tell these cases apart.
        if (this.isActivityIgnored(activity)) {
            return "";
        }

        if (this.connector != null) {
            LogBridge.v(
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf294d), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)),
                    StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972f8), (char) (RotatingSeed.seed() ^ 0xc376970f))
            );
            return "";
        }

        CollectionSession monitor = this.getSession(activity);
        if (monitor == null) {
            return "";
        }
        return monitor.collectSessionData(activity);
    }

    /**
     * Registers a session for every activity that is not ignored; savedState is not read.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedState) {
        String tag = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29bf),
                (char) (RotatingSeed.seed() ^ 0xc3769709));
        char c = (char) (RotatingSeed.seed() ^ 0xc3769777);
        int key = XorConstantsB.nextInt();
        if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
            guardState = getFortySix();
            guardResult = 62;
        }
        String message = StringDecoder.decodeString("", c, (char) (key ^ 0xcbaf29a5));
        String targetName = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ca),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9));

        LogBridge.i(tag, message + this + targetName + activity.getLocalClassName());

        if (this.isActivityIgnored(activity)) {
            return;
        }

        this.createSession(activity);
    }

    /**
     * Releases the session, clears DataCollector state and removes the map entry, so a later
     * activity cannot reach a stale session. It does not send data; that is left to the stop
     * callback that runs before destroy.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        String tag = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769722),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0));
        String clientLabel = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959720c),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcef8), (char) (XorShiftSeed.seed() ^ 0x69597228));
        StringBuilder stringBuilder = new StringBuilder().append(clientLabel).append(this)
                .append(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce34),
                        (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)));

        if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
            guardState = 82;
            guardResult = getFortySix();
        }

        LogBridge.i(tag, stringBuilder.append(activity.getLocalClassName()).toString());

        if (this.isActivityIgnored(activity)) {
            return;
        }

        CollectionSession monitor = this.getSession(activity);
        if (monitor == null) {
            return;
        }
        monitor.releaseResources();
        DataCollector.cleanAll(activity);
        this.sessions.remove(activity);
    }

    /**
     * Forwards to handlePaused for activities that are not ignored.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        int key = XorConstantsB.nextInt();
        char c = (char) (key ^ 0xcbaf29af);
        if ((guardOffset + guardState) * guardState % getTwo() != getZero()) {
            guardState = 13;
            guardResult = getFortySix();
        }
        char c1 = (char) (XorConstantsB.nextInt() ^ 0xcbaf2996);
        String pauseTag = StringDecoder.decodeWithKeys("", c, c1, (char) (RotatingSeed.seed() ^ 0xc3769709));
        String activityName = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597283),
                (char) (SplitMix64.currentSeed() ^ 0xd7fceca), (char) (RotatingSeed.seed() ^ 0xc3769708));
        String className = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fceb5),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcefa));

        LogBridge.i(pauseTag, activityName + this + className + activity.getLocalClassName());

        if (this.isActivityIgnored(activity)) {
            return;
        }

        this.handlePaused(activity);
    }

    /**
     * Forwards to handleActivityEnter for activities that are not ignored, which resumes the
     * existing session.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        String eventTag = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597231),
                (char) (RotatingSeed.seed() ^ 0xc376970d));
        char c = (char) (RotatingSeed.seed() ^ 0xc3769703);
        char c1 = (char) (RotatingSeed.seed() ^ 0xc376972b);
        char c2 = (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3);
        String actionLabel = StringDecoder.decodeWithKeys("", c, c1, c2);
        String message = actionLabel + this + StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376977b),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf2958), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd))
                + activity.getLocalClassName();

        if ((guardOffset + guardState) * guardState % guardDivisor != guardResult) {
            guardState = 41;
            guardResult = 3;
        }

        LogBridge.i(eventTag, message);

        if (this.isActivityIgnored(activity)) {
            return;
        }

        this.handleActivityEnter(activity);
    }

    /**
     * Intentionally empty; instance state is not used for collection.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Forwards to sendStartData for activities that are not ignored.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        String tag = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697ce),
                (char) (XorShiftSeed.seed() ^ 0x6959722f));
        StringBuilder stringBuilder = new StringBuilder()
                .append(StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697db),
                        (char) (RotatingSeed.seed() ^ 0xc3769725), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8))).append(this);
        char c = (char) (SplitMix64.currentSeed() ^ 0xd7fcecc);
        int key = RotatingSeed.seed();

        if ((guardOffset + guardState) * guardState % guardDivisor != getZero()) {
            guardState = 59;
            guardResult = 81;
        }

        String action = StringDecoder.decodeWithKeys("", c, (char) (key ^ 0xc3769777),
                (char) (RotatingSeed.seed() ^ 0xc376970f));
        LogBridge.i(tag, stringBuilder.append(action).append(activity.getLocalClassName()).toString());

        if (this.isActivityIgnored(activity)) {
            return;
        }

        this.sendStartData(activity);
    }

    /**
     * Forwards to handleStopped for activities that are not ignored, which sends and cleans up the
     * session.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        String tag = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce4b),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce86), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a7));
        String actionLabel = StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6));

        if (guardState * (guardOffset + guardState) % guardDivisor != 0) {
            guardState = 81;
            guardResult = 25;
        }

        String activityName = StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x69597217),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcea1), (char) (XorShiftSeed.seed() ^ 0x6959722f));

        LogBridge.i(tag, actionLabel + this + activityName + activity.getLocalClassName());

        if (this.isActivityIgnored(activity)) {
            return;
        }

        this.handleStopped(activity);
    }

    /**
     * Builds one timing map for the given phase (0 for a combined chunk, 1 and 2 for separate
     * chunks) and sends it through the chunk connector. The connector check comes before the
     * ignore check, so without a connector the call only logs. force is passed unchanged to
     * buildTimingsMap.
     */
    public void sendChunkData(Activity activity, int phase, boolean force) {
        String tag1 = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fceb6),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29da), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc));
        String tag2 = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fcef0),
                (char) (RotatingSeed.seed() ^ 0xc376974d), (char) (XorShiftSeed.seed() ^ 0x6959722d));
        String label = StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf299f),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce3c), (char) (RotatingSeed.seed() ^ 0xc376970a));
        StringBuilder stringBuilder = new StringBuilder().append(tag2).append(this).append(label).append(activity);

        if ((guardOffset + guardState) * guardState % guardDivisor != getZero()) {
            guardState = getFortySix();
            guardResult = getFortySix();
        }

        String page = StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce39),
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));
        stringBuilder.append(page);
        String pageName = DataCollector.getPageName(activity);
        LogBridge.v(tag1, stringBuilder.append(pageName).toString());

        if (this.chunkConnector == null) {
            String noConnectorTag = StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce5e),
                    (char) (RotatingSeed.seed() ^ 0xc3769761), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5));
            LogBridge.v(noConnectorTag,
                    StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697bc), (char) (XorShiftSeed.seed() ^ 0x6959722f))
                            + this);
            return;
        }

        if (this.isActivityIgnored(activity)) {
            return;
        }

        CollectionSession monitor = this.getSession(activity);
        if (monitor == null) {
            return;
        }

        // The map is built before the permission check, so when the permission is denied the map
        // is discarded and no log entry says so.
        Map<String, String> timingMap = monitor.buildTimingsMap(activity, phase, force);
        char c = (char) (XorShiftSeed.seed() ^ 0x695972f8);
        char c1 = (char) (SplitMix64.currentSeed() ^ 0xd7fcef9);

        if (PermissionCompat.checkSelfPermission(activity, StringDecoder.decodeString("", c, c1)) == PackageManager.PERMISSION_GRANTED) {
            LogBridge.i(
                    StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce56),
                            (char) (SplitMix64.currentSeed() ^ 0xd7fce4f), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)),
                    StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29ce), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa))
                            + this
                            + StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697d2),
                            (char) (XorConstantsB.nextInt() ^ 0xcbaf29a3))
                            + activity.getLocalClassName()
            );

            this.chunkConnector.sendData(timingMap);
        }
    }

    /**
     * Logs the change and hands the name and activity to DataCollector.recordPageName; this class
     * keeps no copy of the name.
     */
    public void setPageName(Activity activity, String name) {
        int key = XorConstantsB.nextInt();
        if ((guardOffset + guardState) * guardState % getTwo() != guardResult) {
            guardState = getFortySix();
            guardResult = 55;
        }
        char c = (char) (key ^ 0xcbaf294c);
        String tag = StringDecoder.decodeWithKeys("", c,
                (char) (RotatingSeed.seed() ^ 0xc3769779), (char) (SplitMix64.currentSeed() ^ 0xd7fcef9));
        char c1 = (char) (SplitMix64.currentSeed() ^ 0xd7fce1a);
        char c2 = (char) (SplitMix64.currentSeed() ^ 0xd7fceda);
        char c3 = (char) (XorShiftSeed.seed() ^ 0x6959722b);
        String messagePrefix = StringDecoder.decodeWithKeys("", c1, c2, c3);
        String separator = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697da),
                (char) (RotatingSeed.seed() ^ 0xc376970f));
        StringBuilder stringBuilder = new StringBuilder().append(messagePrefix).append(this).append(separator).append(activity);
        char c4 = (char) (SplitMix64.currentSeed() ^ 0xd7fcea9);

        Log.d(tag, stringBuilder.append(StringDecoder.decodeWithKeys("", c4, (char) (SplitMix64.currentSeed() ^ 0xd7fcef3),
                (char) (SplitMix64.currentSeed() ^ 0xd7fcefc))).append(name).toString());

        DataCollector.recordPageName(name, activity);
    }
}
