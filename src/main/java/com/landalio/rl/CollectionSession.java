/*
 * Runs one collection session over an Activity: it gathers screen and orientation timing counts,
 * touch events and keyboard timings, and returns them either as one JSON string or as string maps
 * sent in periodic chunks. initCollectors must run first; it creates the collectors and installs a
 * WindowCallbackWrapper so window events reach the touch and edit-text handlers. beginSession
 * starts the chunk timers in the inner DataCollector, and each timer hands a ChunkSenderTask to
 * the ActivityLifecycleTracker, which can call back into buildTimingsMap. pauseCollection,
 * resumeCollection and stopCollection follow the Activity lifecycle, and releaseResources tears
 * everything down. The static guard counters are shared by every instance.
 */
package com.landalio.rl;

import android.app.Activity;
import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.OrientationListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import com.landalio.capture.ActiveTargetCallback;
import com.landalio.capture.ActivityLifecycleTracker;
import com.landalio.capture.ActivityMonitor;
import com.landalio.capture.AutofillHelper;
import com.landalio.capture.CollectionSettings;
import com.landalio.capture.CounterRegistry;
import com.landalio.capture.JsonProcessor;
import com.landalio.capture.PausableExecutor;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;

/**
 * CollectionSession - Core session management for behavioral biometrics data collection.
 * Handles timing collection, touch events, keyboard input, and orientation tracking.
 */
public class CollectionSession {

    /** Log tag */
    private static final String LOG_TAG = StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x6959729d), (char) (RotatingSeed.seed() ^ 0xc3769708));

    /** Time span in ms used to compute how many touch chunks are reported */
    private static final long MAX_CHUNK_FREQUENCY = 20000L;

    /** Guard counter fields */
    public static int flagOne = 1;
    /**
     * These statics are read and rewritten only by the guard checks in this class, and no returned
     * value depends on them. With flagOne at 1 and checkModulus at 2, n*(n+1) is even for every
     * int n, so each "!= 0" test is false; for example, 59*60 = 3540 and 3540 % 2 = 0.
     */
    public static int checkValue;
    public static int checkModulus = 2;
    /**
     * Starting at 59 keeps the "!= checkValue" tests false while checkValue is 0, because
     * (1+59)*59 % 2 = 0.
     */
    public static int stateCounter = 59;

    /** Session identifier passed to beginSession */
    private int sessionId;

    /**
     * Created only when keyboard collection is enabled; it stays null otherwise, and every use
     * checks for that.
     */
    private EditTextHandler editTextHandler;

    /** Optional processor applied to the collected JSON */
    private JsonProcessor jsonProcessor;

    /**
     * Counter registry for timing data; it is also passed to the orientation listener and the
     * edit-text handler, so all three write into the same store.
     */
    private CounterRegistry timingCollector;

    /** Orientation listener to track device rotation changes */
    private OrientationListener orientationListener;

    /**
     * Null unless touch collection is enabled; addChunkToMap dereferences it without a check, so
     * callers must test it first.
     */
    private ActiveTargetCallback touchCollector;

    /**
     * The wrapper installed on the window; the window keeps it after releaseResources clears this
     * field, until restoreWindowCallback is called.
     */
    private WindowCallbackWrapper windowCallback;

    /**
     * Mirrors the Activity lifecycle; the pause, resume, stop and release methods forward to it in
     * step.
     */
    private ActivityMonitor activityMonitor;

    /** Schedules the periodic chunk sending tasks */
    private final DataCollector dataCollector = new DataCollector();

    /**
     * Receives the periodic ChunkSenderTask calls; the inner DataCollector reads it through
     * getChunkSender.
     */
    private final ActivityLifecycleTracker chunkSender;

    /**
     * Decides which collectors are built and the chunk periods; the inner DataCollector reads it
     * through getSettings.
     */
    private final CollectionSettings settings;

    public CollectionSession(ActivityLifecycleTracker behavioChunksSender, CollectionSettings settings) {
        LogBridge.d(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376974e), (char) (RotatingSeed.seed() ^ 0xc3769708)), StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972eb), (char) (XorShiftSeed.seed() ^ 0x6959722b)) + this);

        this.chunkSender = behavioChunksSender;
        this.settings = settings;
    }

    public static int obfuscationKeyTwo() {
        return 2;
    }

    public static int obfuscationKeyTwentySeven() {
        return 27;
    }

    public static int obfuscationKeyOne() {
        return 1;
    }

    public static int obfuscationKeyZero() {
        return 0;
    }

    /**
     * Static accessor so the inner DataCollector can reach the settings of its enclosing session
     * through CollectionSession.this.
     */
    public static CollectionSettings getSettings(CollectionSession session) {
        if (stateCounter * (flagOne + stateCounter) % checkModulus != 0) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = obfuscationKeyTwentySeven();
        }
        return session.settings;
    }

    /**
     * Static accessor used by DataCollector.scheduleTask to hand the sender to each new
     * ChunkSenderTask.
     */
    public static ActivityLifecycleTracker getChunkSender(CollectionSession session) {
        if (stateCounter * (flagOne + stateCounter) % checkModulus != 0) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = 83;
        }
        return session.chunkSender;
    }

    /**
     * Builds the full data set in one go. It starts with the capture-library timings for this
     * activity, appends the registry data as one nested array, lets the touch collector append its
     * events, and applies the optional processor. It then serializes the result and clears all
     * collected data, so a second call returns only what arrived in between.
     */
    public String collectSessionData(Activity activity) {
        if ((flagOne + stateCounter) * stateCounter % checkModulus != checkValue) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = 99;
        }
        String LOG_TAG = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc376978e), (char) (SplitMix64.currentSeed() ^ 0xd7fcef4), (char) (XorShiftSeed.seed() ^ 0x6959722e));
        LogBridge.d(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf290a), (char) (XorShiftSeed.seed() ^ 0x69597204), (char) (RotatingSeed.seed() ^ 0xc376970d)) + this + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fceb3), (char) (RotatingSeed.seed() ^ 0xc376978b), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a1)) + activity);

        // This is com.landalio.capture.DataCollector, not the inner DataCollector class; the fully
        // qualified name keeps the two apart.
        JSONArray toRet = com.landalio.capture.DataCollector.getTimingsAsJSON(com.landalio.capture.DataCollector.activityKey(activity), activity);
        if (this.timingCollector != null) {
            JSONArray cTimings = this.timingCollector.getData();
            // The whole registry array is added as a single element, not merged into the timings.
            toRet.put(cTimings);
        }

        if (this.touchCollector != null) {
            // The touch collector returns the array to use from here on, so the result is
            // reassigned instead of assuming in-place changes.
            toRet = this.touchCollector.appendTouchData(toRet);
        }

        if (jsonProcessor != null) {
            toRet = jsonProcessor.process(toRet);
        }

        String stringToRet = toRet.toString();

        // Clearing happens after toString, so the returned string still holds the data that is
        // about to be discarded.
        clearCollectedData(activity);

        return stringToRet;

    }

    /**
     * Removes only the outermost wrapper, and only when the current callback is one; any other
     * callback is left alone. A second initCollectors without this call wraps the existing
     * wrapper.
     */
    public void restoreWindowCallback(Activity activity) {
        Window window = activity.getWindow();
        Window.Callback callback = window.getCallback();

        if (callback instanceof WindowCallbackWrapper) {
            window.setCallback(((WindowCallbackWrapper) callback).getWindowCallback());
        }
    }

    /**
     * Stops the activity monitor and pauses touch capture only; chunk timers and the timing
     * registry keep running until pauseCollection, stopChunks or releaseResources.
     */
    public void stopCollection() {
        final String LOG_TAG = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769722), (char) (XorConstantsB.nextInt() ^ 0xcbaf2954), (char) (XorShiftSeed.seed() ^ 0x6959722d));
        if (stateCounter * (flagOne + stateCounter) % checkModulus != 0) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = obfuscationKeyTwentySeven();
        }
        LogBridge.d(LOG_TAG, StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2963), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a9)) + this);

        if (activityMonitor != null) {
            activityMonitor.onStop();
        }

        if (touchCollector != null) {
            touchCollector.pauseTouch();
        }
    }

    /**
     * The guard in finally runs after the field has been read for the return value, so it cannot
     * change what is returned.
     */
    public ActiveTargetCallback getTouchCollector() {
        try  {
            return this.touchCollector;
        } catch (Exception e) {
            throw e;
        }
        finally {
            if (stateCounter * (flagOne + stateCounter) % checkModulus != checkValue) {
                stateCounter = 15;
                checkValue = obfuscationKeyTwentySeven();
            }
        }
    }

    /**
     * Full clear used after collectSessionData: it drops the registry data and touch data, and
     * calls cleanTimings with false, whereas clearByType passes true for chunk clears.
     */
    public void clearCollectedData(Activity activity) {
        if (timingCollector != null) {
            timingCollector.clearData();
        }
        if (this.touchCollector != null) {
            touchCollector.clearTouchData();
            if (stateCounter * (flagOne + stateCounter) % checkModulus != 0) {
                stateCounter = 85;
                checkValue = obfuscationKeyTwentySeven();
            }
        }
        com.landalio.capture.DataCollector.cleanTimings(activity, false);
    }

    /**
     * Chunk timers are paused only when chunked sending is enabled, because only then were they
     * started by beginSession.
     */
    public void pauseCollection() {
        final String LOG_TAG = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769702), (char) (XorConstantsB.nextInt() ^ 0xcbaf2931), (char) (RotatingSeed.seed() ^ 0xc376970c));
        try {
            LogBridge.d(LOG_TAG, StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597281), (char) (RotatingSeed.seed() ^ 0xc3769709)) + this);

            if (settings.sendInChunks()) {
                if ((stateCounter + obfuscationKeyOne()) * stateCounter % checkModulus != checkValue) {
                    stateCounter = 31;
                    checkValue = 5;
                }
                dataCollector.pauseTasks();
            }
            if (activityMonitor != null) {
                activityMonitor.onPause();
            }

            if (timingCollector != null) {
                timingCollector.onPause();
            }
            if (this.touchCollector != null) {
                touchCollector.pauseTouch();
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Order matters. The registry is built before the orientation listener that writes into it,
     * and the touch collector before the EditTextHandler that receives it (null if touch is off).
     * The window callback is wrapped last, so the wrapper sees the final handlers.
     */
    public void initCollectors(Activity activity) {
        activityMonitor = new ActivityMonitor(activity);
        activityMonitor.onCreate(null);

        timingCollector = new CounterRegistry();
        orientationListener = new OrientationListener(activity.getApplicationContext(), SensorManager.SENSOR_DELAY_NORMAL, timingCollector);
        // The listener is enabled only when the device can report orientation; otherwise it is
        // created but stays idle.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        if (settings.collectTouchData()) {
            LogBridge.d(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc376977c), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)), StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972fb), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)) + this + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce4c), (char) (RotatingSeed.seed() ^ 0xc376970c)) + activity);
            View root = activity.getWindow().getDecorView().getRootView();
            // The third argument is the negation of the legacy-touch setting, and 2 is passed as
            // given.
            touchCollector = new ActiveTargetCallback(activity, AutofillHelper.findOrCreateViewGroup(root, activity), !settings.collectLegacyTouchData(), 2, settings.getBhsOptions());

            // Raw-data mode is a static switch on ActiveTargetCallback, so it applies to every
            // instance, not only this one.
            ActiveTargetCallback.enableRawData(settings.collectRawData());
        }

        if (settings.collectKeyboardData()) {
            if ((stateCounter + obfuscationKeyOne()) * stateCounter % checkModulus != checkValue) {
                stateCounter = obfuscationKeyTwentySeven();
                checkValue = 47;
            }
            LogBridge.d(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce28), (char) (XorShiftSeed.seed() ^ 0x69597225)), StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ad), (char) (XorShiftSeed.seed() ^ 0x6959722e)) + this + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fced2), (char) (RotatingSeed.seed() ^ 0xc3769702)) + activity);
            View root = activity.getWindow().getDecorView().getRootView();
            // Receives touchCollector even when it is null, which happens when touch collection is
            // disabled.
            editTextHandler = new EditTextHandler(activity, touchCollector, root, timingCollector, settings);
        }

        Window window = activity.getWindow();
        // Wraps the window's current callback so events still reach it, passing the Activity's
        // simple class name.
        windowCallback = new WindowCallbackWrapper(
                window.getCallback(), editTextHandler,
                touchCollector,
                activity.getClass().getSimpleName());

        window.setCallback(windowCallback);
    }

    /**
     * Keystroke and timing chunk as a string map, tagged with the sessionId from beginSession (0
     * before any beginSession). The registry adds its own chunk entries to the same map.
     */
    public Map<String, String> collectTimingsMap(Activity act, boolean isRaw) {
        Map<String, String> toRet = com.landalio.capture.DataCollector.getTimingsAsMap(com.landalio.capture.DataCollector.activityKey(act), act, sessionId, isRaw);
        if (timingCollector != null) {
            stateCounter = obfuscationKeyTwentySeven();
            timingCollector.addChunkData(toRet, sessionId);
        }
        return toRet;
    }

    /**
     * Shuts the executors, then removes edit-text handlers while the reference still exists, then
     * destroys the monitor and clears every collector field. The orientation listener is disabled
     * before it is dropped. The window callback is not restored here.
     */
    public void releaseResources() {
        if ((flagOne + stateCounter) * stateCounter % obfuscationKeyTwo() != checkValue) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = obfuscationKeyTwentySeven();
        }
        LogBridge.d(StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2964), (char) (RotatingSeed.seed() ^ 0xc376970e)), StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769753), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a8)) + this);
        dataCollector.shutdownExecutors();
        removeEditTextHandlers();
        if (activityMonitor != null) {
            activityMonitor.onDestroy();
        }
        activityMonitor = null;
        timingCollector = null;
        touchCollector = null;
        editTextHandler = null;
        windowCallback = null;
        jsonProcessor = null;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = null;
    }

    /**
     * The handler is read into a local first and checked for null before removeAll, so the method
     * can be called when keyboard collection was never set up.
     */
    public void removeEditTextHandlers() {
        EditTextHandler handler = this.editTextHandler;
        if ((stateCounter + obfuscationKeyOne()) * stateCounter % checkModulus != obfuscationKeyZero()) {
            stateCounter = 98;
            checkValue = obfuscationKeyTwentySeven();
        }
        if (handler != null) {
            this.editTextHandler.removeAll();
        }
    }

    /**
     * Starts or resumes the chunk timers first and stores sessionId afterwards. A chunk taken in
     * between is tagged with the previous id.
     */
    public void beginSession(Activity activity, boolean isRegister, int sessionId) {
        if (stateCounter * (flagOne + stateCounter) % checkModulus != 0) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = 64;
        }
        LogBridge.d(StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce90), (char) (SplitMix64.currentSeed() ^ 0xd7fcecb), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)), StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2908), (char) (RotatingSeed.seed() ^ 0xc376970e)) + this + StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972ed), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a6)) + activity + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce55), (char) (SplitMix64.currentSeed() ^ 0xd7fcefd)) + isRegister + StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fcec9), (char) (RotatingSeed.seed() ^ 0xc376970c)) + sessionId);
        dataCollector.startTasks(activity, isRegister);
        this.sessionId = sessionId;
    }

    /**
     * freq is how many touch chunks cover MAX_CHUNK_FREQUENCY. For ALL_DATA it stays 1 unless the
     * chunk period is under 20000 ms.
     */
    public void addChunkToMap(Map<String, String> map, int dataType, boolean isRaw) {
        int freq = 1;
        if (dataType == DataCollector.ALL_DATA) {
            if (settings.getChunksFrequency() < MAX_CHUNK_FREQUENCY) {
                // For example, a chunk period of 6000 ms gives ceil(20000 / 6000) = ceil(3.33) =
                // 4.
                freq = (int) Math.ceil((float) MAX_CHUNK_FREQUENCY / settings.getChunksFrequency());
            }

        } else {
            if (settings.getChunksFrequency() < MAX_CHUNK_FREQUENCY) {
                // The test uses the chunk period but the divisor is the touch period; for example,
                // a 3000 ms touch period gives ceil(6.67) = 7.
                freq = (int) Math.ceil((float) MAX_CHUNK_FREQUENCY / settings.getTouchFrequency());
            }
            if (obfuscationKeyTwentySeven() * (flagOne + obfuscationKeyTwentySeven()) % checkModulus != 0) {
                stateCounter = 40;
                checkValue = 66;
            }
        }
        // Dereferences touchCollector without a check; buildTimingsMap calls this only after
        // testing it for null.
        touchCollector.addTouchChunk(map, sessionId, isRaw, freq);
    }

    /**
     * Cancels the chunk timers by pausing them and marking them stopped; the executors survive, so
     * a later beginSession reuses them.
     */
    public void stopChunks() {
        int tagKey = XorShiftSeed.seed() ^ 0x695972ab;
        if (stateCounter * (flagOne + stateCounter) % checkModulus != checkValue) {
            stateCounter = 82;
            checkValue = 93;
        }
        LogBridge.d(StringDecoder.decodeString("", (char) tagKey, (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)), StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769711), (char) (XorShiftSeed.seed() ^ 0x6959722f)) + this);
        dataCollector.cancelTasks();
    }

    /**
     * ALL_DATA clears both kinds. TOUCH_DATA clears only touch events, and KEYSTROKE_DATA clears
     * only the registry chunk and the library timings. Any other value clears nothing.
     */
    public void clearByType(Activity act, int dataType) {
        if ((dataType == DataCollector.ALL_DATA || dataType == DataCollector.TOUCH_DATA) && this.touchCollector != null) { //ALL or TOUCH DATA
            touchCollector.clearTouchData();
        }
        if (dataType == DataCollector.ALL_DATA || dataType == DataCollector.KEYSTROKE_DATA) {
            if (timingCollector != null) {
                timingCollector.clearChunk();
            }
            com.landalio.capture.DataCollector.cleanTimings(act, true);
        }

    }

    /**
     * True only between DataCollector.startTasks and the next cancelTasks or shutdownExecutors;
     * pausing does not change it.
     */
    public boolean isRunning() {
        boolean running = this.dataCollector.isCollecting();
        if ((obfuscationKeyTwentySeven() + flagOne) * obfuscationKeyTwentySeven() % obfuscationKeyTwo() != checkValue) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = 12;
        }
        return running;
    }

    /**
     * Collectors resume before the chunk timers, so the first chunk after resuming already has
     * live collectors behind it.
     */
    public void resumeCollection() {
        LogBridge.d(StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fced5), (char) (RotatingSeed.seed() ^ 0xc376970a)), StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769744), (char) (XorConstantsB.nextInt() ^ 0xcbaf29e6), (char) (XorShiftSeed.seed() ^ 0x69597228)) + this);
        if (activityMonitor != null) {
            activityMonitor.onResume();
        }

        if (timingCollector != null) {
            timingCollector.onResume();
        }

        if (touchCollector != null) {
            touchCollector.resumeTouch();
        }

        if (settings.sendInChunks()) {
            dataCollector.resumeTasks();
            if (stateCounter * (flagOne + stateCounter) % checkModulus != 0) {
                stateCounter = obfuscationKeyTwentySeven();
                checkValue = obfuscationKeyTwentySeven();
            }
        }
    }

    /**
     * Builds one chunk for the given type and clears exactly the data it took. KEYSTROKE_DATA and
     * ALL_DATA start from collectTimingsMap, and TOUCH_DATA starts from an empty map only when a
     * touch collector exists.
     */
    public Map<String, String> buildTimingsMap(Activity act, int dataType, boolean isRaw) {
        if ((flagOne + stateCounter) * stateCounter % checkModulus != checkValue) {
            stateCounter = obfuscationKeyTwentySeven();
            checkValue = 36;
        }
        LogBridge.d(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972e4), (char) (SplitMix64.currentSeed() ^ 0xd7fcef3)), StringDecoder.decodeString("", (char) (XorConstantsB.nextInt() ^ 0xcbaf296c), (char) (RotatingSeed.seed() ^ 0xc3769703)) + this + StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x69597248), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)) + act + StringDecoder.decodeWithKeys("", (char) (SplitMix64.currentSeed() ^ 0xd7fce23), (char) (SplitMix64.currentSeed() ^ 0xd7fcee0), (char) (SplitMix64.currentSeed() ^ 0xd7fcefe)) + isRaw);
        Map<String, String> map = (dataType == DataCollector.ALL_DATA || dataType == DataCollector.KEYSTROKE_DATA) ? collectTimingsMap(act, isRaw) : null;

        if ((dataType == DataCollector.ALL_DATA || dataType == DataCollector.TOUCH_DATA) && this.touchCollector != null) {
            if (map == null) {
                map = new HashMap<>();
            }
            addChunkToMap(map, dataType, isRaw);
        }

        // Clearing runs even when nothing was added, for example TOUCH_DATA with no touch
        // collector.
        clearByType(act, dataType);

        // Never returns null; a type that matched nothing yields an empty map.
        return map != null ? map : new HashMap<>();
    }

    /**
     * Runnable task that triggers behavioral chunk collection.
     */
    public static class ChunkSenderTask implements Runnable {
        /**
         * Receives every run's callback; the task holds no other shared state.
         */
        private final ActivityLifecycleTracker sender;
        private final Activity activity;
        private final int taskType;

        /**
         * Counts runs of this task instance, so each scheduled timer has its own first run.
         */
        private int callCount;

        public ChunkSenderTask(ActivityLifecycleTracker sender, Activity activity, int taskType) {
            this.sender = sender;
            this.activity = activity;
            this.taskType = taskType;
            this.callCount = 0;
        }

        @Override
        public void run() {
            // A run on an interrupted thread sends nothing and leaves the count unchanged.
            if (!Thread.currentThread().isInterrupted()) {
                final int cycleId = callCount++;
                // Only the very first run reports true; every later run, including the first after
                // a pause and resume, reports false.
                boolean isFirst = (cycleId == 0);
                sender.sendChunkData(activity, this.taskType, isFirst);
            }
        }
    }

    /**
     * Manages periodic data collection tasks at configured frequencies.
     * Supports separate chunk timers for keystrokes and touch events.
     */
    public class DataCollector {
        /** Collects both key timing events and touch events in a single task */
        public static final int ALL_DATA = 0;//chunk of both

        /** Collects keystroke timing events only */
        public static final int KEYSTROKE_DATA = 1;// chunk of keystroke timings

        /** Collects touch events only */
        public static final int TOUCH_DATA = 2;// chunk of touch

        /** Guard counter fields of DataCollector */
        public static int flagA;
        /**
         * Guard counters for DataCollector, read and rewritten only by its guard checks. With
         * flagD at 1 and flagB at 2, flagC*(flagC+1) is even, so the "!= 0" tests stay false.
         */
        public static int flagB = 2;
        public static int flagC = 73;
        public static int flagD = 1;

        /**
         * Each PausableExecutor stays null until startTasks creates it; either allDataTask alone
         * or the keystroke and touch pair is used, depending on sendSeparateChunks.
         */
        private PausableExecutor allDataTask;
        private PausableExecutor keystrokeTask;
        private PausableExecutor touchTask;
        /**
         * Set true by startTasks and false by cancelTasks and shutdownExecutors; isRunning reads
         * it through isCollecting.
         */
        private boolean running = false;

        public static int flagKeyOne() {
            return 1;
        }

        public static int flagKeySeventyOne() {
            return 71;
        }

        /** Shuts down all executors. */
        public void shutdownExecutors() {
            // After shutdown the fields are nulled, so a later startTasks builds fresh executors
            // instead of reusing dead ones.
            if (allDataTask != null) {
                allDataTask.shutdown();
            }
            if (keystrokeTask != null) {
                keystrokeTask.shutdown();
            }
            if (flagC * (flagD + flagC) % flagB != 0) {
                flagC = flagKeySeventyOne();
                flagA = 26;
            }
            if (touchTask != null) {
                touchTask.shutdown();
            }
            touchTask = null;
            keystrokeTask = null;
            allDataTask = null;
            running = false;
        }

        /**
         * Creates a one-thread PausableExecutor that runs a new ChunkSenderTask at a fixed rate.
         * The first run comes after s ms, and the period depends on type: the keystroke period for
         * KEYSTROKE_DATA, the touch period for TOUCH_DATA, and the chunk period for anything else.
         */
        public PausableExecutor scheduleTask(Activity activity, int type, long s) {
            PausableExecutor dispatchQueue = new PausableExecutor(1);
            ChunkSenderTask senderTask = new ChunkSenderTask(getChunkSender(CollectionSession.this), activity, type);
            long chunkDelay = getSettings(CollectionSession.this).getChunksFrequency();
            if (type == KEYSTROKE_DATA) {
                chunkDelay = getSettings(CollectionSession.this).getKeystrokesFrequency();
            } else if (type == TOUCH_DATA) {
                chunkDelay = getSettings(CollectionSession.this).getTouchFrequency();
            }
            if ((flagD + flagC) * flagC % flagB != flagA) {
                flagC = 88;
                flagA = flagKeySeventyOne();
            }
            dispatchQueue.scheduleAtFixedRate(senderTask, s, chunkDelay, TimeUnit.MILLISECONDS);
            return dispatchQueue;
        }

        /**
         * Pauses whichever executors exist; missing ones are skipped, so this is harmless before
         * startTasks.
         */
        public void pauseTasks() {
            if (allDataTask != null) {
                if (flagC * (flagKeyOne() + flagC) % flagB != 0) {
                    flagC = 86;
                    flagA = 3;
                }
                allDataTask.pause();
            }
            if (keystrokeTask != null) {
                keystrokeTask.pause();
            }
            if (touchTask != null) {
                touchTask.pause();
            }
        }

        /**
         * Pauses instead of shutting down, so the executors and their call counts survive for a
         * later startTasks.
         */
        public void cancelTasks() {
            pauseTasks();
            running = false;
            if (flagC * (flagD + flagC) % flagB != 0) {
                flagC = 68;
                flagA = 74;
            }
        }

        /**
         * Resumes whichever executors exist. startTasks always ends with this, which also restarts
         * tasks left paused by cancelTasks.
         */
        public void resumeTasks() {
            if (allDataTask != null) {
                allDataTask.resume();
            }
            if (keystrokeTask != null) {
                keystrokeTask.resume();
            }
            if (touchTask != null) {
                touchTask.resume();
                if (flagC * (flagD + flagC) % flagB != 0) {
                    flagC = flagKeySeventyOne();
                    flagA = flagKeySeventyOne();
                }
            }
        }

        public boolean isCollecting() {
            return running;
        }

        /**
         * For a false flag the first runs come soon: 250 ms for keystrokes and the combined chunk,
         * 500 ms for touch. For true, each first run waits one full period of its kind. Only
         * missing executors are created, so repeated calls don't stack timers.
         */
        public void startTasks(Activity activity, boolean isLoggedIn) {
            long initialDelay = isLoggedIn ? getSettings(CollectionSession.this).getKeystrokesFrequency() : 250;
            long touchDelay = isLoggedIn ? getSettings(CollectionSession.this).getTouchFrequency() : 500;
            long chunkDelay = isLoggedIn ? getSettings(CollectionSession.this).getChunksFrequency() : 250;

            if (getSettings(CollectionSession.this).sendSeparateChunks()) { // separate chunks for every data type
                if (keystrokeTask == null) {
                    keystrokeTask = scheduleTask(activity, KEYSTROKE_DATA, initialDelay);
                    if ((flagD + flagC) * flagC % flagB != flagA) {
                        flagC = flagKeySeventyOne();
                        flagA = flagKeySeventyOne();
                    }
                }
                if (touchTask == null) {
                    touchTask = scheduleTask(activity, TOUCH_DATA, touchDelay);
                }
            } else {//send altogether
                if (allDataTask == null) {
                    allDataTask = scheduleTask(activity, ALL_DATA, chunkDelay);
                }
            }
            // Needed because reused executors may still be paused from an earlier pauseTasks or
            // cancelTasks.
            resumeTasks();
            running = true;
        }
    }
}
