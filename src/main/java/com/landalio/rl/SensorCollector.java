/*
 * Samples one sensor type in short bursts and turns each burst into per-axis statistics frames
 * kept in a bounded queue. After startListening registers the listener, a delayed task starts a
 * poll every 5 seconds, and each poll opens a 500 ms window. A single worker thread feeds the
 * events from each window into nine axis buffers. The first event after the window queues a
 * snapshot that stores one frame and rebuilds the buffers. Because all buffer and queue work runs
 * on that worker in submission order, collectSnapshots reads the queue through it too.
 */
package com.landalio.rl;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.landalio.capture.BoundedQueue;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SensorFilter;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;
import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public class SensorCollector implements SensorEventListener {

    /**
     * Maximum number of frames held in snapshots; passed to BoundedQueue.
     */
    private static final int QUEUE_CAPACITY = 20;
    /**
     * Passed to each buffer's toJsonArray call when summarizing.
     */
    private static final int BATCH_SIZE = 5;
    private static final float SMOOTHING_ALPHA = 0.02f;
    private static final float CUTOFF_HZ = 50.0f;
    /**
     * Delay before the first poll after registration and between later polls.
     */
    private static final int POLL_DELAY_MS = 5_000;
    /**
     * Length of the capture window after each poll. Example: a poll at 10000 ms lets events at
     * 10100 and 10499 be buffered, and an event at 10500 triggers a snapshot stamped 10500.
     */
    private static final long EVENT_WINDOW_MS = 500L;

    // Builds three raw, three high-pass and three low-pass buffers, one per axis.
    private void initializeFilters() {
        // Clearing the flag stops onSensorChanged from buffering or snapshotting until the next
        // poll sets it again.
        collectorRunning.set(false);
        // A new list replaces the old one, so the samples of the finished window are dropped.
        // Positions 0-2, 3-5 and 6-8 hold the raw, high-pass and low-pass banks, and every frame
        // follows that order.
        axisBuffers = new ArrayList<>();
        for (int axis = 0; axis < 3; axis++) {
            AxisBuffer buffer = new AxisBuffer(axis, null);
            axisBuffers.add(buffer);
        }
        for (int axis = 0; axis < 3; axis++) {
            SensorFilter filter = new SensorFilter(SensorFilter.FilterType.HIGH_PASS, 15.0f, CUTOFF_HZ, 1.0f);
            AxisBuffer buffer = new AxisBuffer(axis, filter);
            axisBuffers.add(buffer);
        }
        for (int axis = 0; axis < 3; axis++) {
            SensorFilter filter = new SensorFilter(SensorFilter.FilterType.LOW_PASS, 7.0f, CUTOFF_HZ, 1.0f);
            AxisBuffer buffer = new AxisBuffer(axis, filter);
            axisBuffers.add(buffer);
        }
    }

    /**
     * Collects one axis of the incoming readings, passing them through a filter when one is given;
     * only tasks on the worker thread touch it.
     */
    public static class AxisBuffer {
        private final int axisIndex;
        private final SensorFilter filter;
        public final List<Float> values;

        private AxisBuffer(int axisIndex, SensorFilter filter) {
            this.values = new ArrayList<>();
            this.axisIndex = axisIndex;
            this.filter = filter;
        }

        public void addSample(float[] sensorValues) {
            // The event array must have at least axisIndex + 1 entries, or this throws.
            float reading = sensorValues[axisIndex];
            float filtered = (filter != null) ? filter.apply(reading) : reading;
            values.add(filtered);
        }

        public JSONArray summarize() {
            // One sample or none yields an empty summary, which SnapshotTask counts as no data for
            // this buffer.
            if (values.size() < 2) {
                return new JSONArray();
            }
            SampleStatistics histogram = new SampleStatistics(40, -20.0, 20.0);
            // Values are fed newest first into the statistics object.
            for (int i = values.size() - 1; i >= 0; i--) {
                float v = values.get(i);
                histogram.addValue(v);
            }
            return histogram.toJsonArray(BATCH_SIZE);
        }
    }

    /**
     * Opens a capture window by marking the collector running and recording the start time that
     * onSensorChanged compares against.
     */
    private final class PollingTask implements Runnable {
        @Override
        public void run() {
            LogBridge.d(logTag, StringDecoder.decodeWithKeys("",
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2925),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2984),
                    (char) (SplitMix64.currentSeed() ^ 0xd7fcef9)) + this);
            collectorRunning.set(true);
            lastPollTime = SystemClock.uptimeMillis();
            // After stopListening sets the flag, the next run still opens a window but stops
            // rescheduling itself.
            if (collectorStopped.get()) {
                return;
            }
            // Reposts itself on the main handler, so after the first run on the worker, later
            // polls run on the main looper.
            mainHandler.postDelayed(this, POLL_DELAY_MS);
        }
    }

    public class EventDispatchTask implements Runnable {
        private final float[] eventValues;

        /**
         * Copies the readings so the worker uses this event's values even if the framework reuses
         * the event object after the callback returns.
         */
        private EventDispatchTask(SensorEvent sensorEvent) {
            eventValues = sensorEvent.values.clone();
        }

        @Override
        public void run() {
            // Every buffer receives the same reading and picks its own axis from it.
            for (AxisBuffer axisBuffer : axisBuffers) {
                axisBuffer.addSample(eventValues);
            }
        }
    }

    private final class ClearBuffersTask implements Runnable {
        @Override
        public void run() {
            // Uses the same lock as every other access to snapshots.
            synchronized (snapshots) {
                snapshots.clear();
            }
        }
    }

    private final class InitFiltersTask implements Runnable {
        @Override
        public void run() {
            LogBridge.d(logTag, StringDecoder.decodeString("",
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2958),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf29a2)) + this);
            initializeFilters();
        }
    }

    /**
     * Runs on the main handler after the start delay and moves the first poll onto the worker.
     */
    private final class StartPollingTask implements Runnable {
        @Override
        public void run() {
            worker.submit(pollingTask);
        }
    }

    /**
     * Turns a finished window into one frame: the timestamp followed by the nine summaries in
     * buffer order.
     */
    public class SnapshotTask implements Runnable {
        private final long timestamp;

        private SnapshotTask(long ts) {
            timestamp = ts;
        }

        @Override
        public void run() {
            LogBridge.d(logTag, StringDecoder.decodeWithKeys("",
                    (char) (RotatingSeed.seed() ^ 0xc37697c4),
                    (char) (XorConstantsB.nextInt() ^ 0xcbaf2962),
                    (char) (RotatingSeed.seed() ^ 0xc376970c)) + this);
            JSONArray frame = new JSONArray();
            frame.put(timestamp);
            boolean empty = true;
            for (AxisBuffer axisBuffer : axisBuffers) {
                JSONArray summary = axisBuffer.summarize();
                // A frame is kept if at least one buffer had two or more samples.
                if (summary.length() > 0) {
                    empty = false;
                }
                frame.put(summary);
            }
            if (!empty) {
                synchronized (snapshots) {
                    snapshots.add(frame);
                }
            }
            // Gives the next window fresh buffers. Because the worker runs tasks in order, every
            // event dispatched during this window is already included in the frame.
            worker.submit(initTask);
        }
    }

    /**
     * Reads the queue on the worker, so the copy reflects every task submitted before it.
     */
    private final class SnapshotCollector implements Callable<JSONArray> {
        private SnapshotCollector() { }

        @Override
        public JSONArray call() {
            return collect();
        }

        /**
         * Returns a new array of the stored frames without removing them; reset empties the queue
         * through ClearBuffersTask.
         */
        public JSONArray collect() {
            synchronized (snapshots) {
                JSONArray array = new JSONArray();
                for (JSONArray frame : snapshots) {
                    array.put(frame);
                }
                return array;
            }
        }
    }

    private final Handler mainHandler;
    private final Queue<JSONArray> snapshots;
    private final ExecutorService worker;
    private final Runnable initTask;
    private final Runnable clearTask;
    private final Runnable pollingTask;
    private List<AxisBuffer> axisBuffers;
    private long lastPollTime;
    private AtomicBoolean collectorStopped;
    private final AtomicBoolean collectorRunning;
    private final String logTag;
    private final int sensorType;
    private final Runnable initHandler;

    public SensorCollector(String tag, int type) {
        mainHandler = new Handler(Looper.getMainLooper());
        // One worker thread runs every buffer and queue task in submission order, which the
        // snapshot and reset sequences rely on.
        worker = Executors.newSingleThreadExecutor();
        initHandler = new StartPollingTask();
        snapshots = new BoundedQueue<>(QUEUE_CAPACITY);
        collectorRunning = new AtomicBoolean(false);
        lastPollTime = 0L;
        collectorStopped = new AtomicBoolean(false);
        pollingTask = new PollingTask();
        initTask = new InitFiltersTask();
        clearTask = new ClearBuffersTask();
        logTag = StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc3769712), (char) (XorShiftSeed.seed() ^ 0x69597288), (char) (XorShiftSeed.seed() ^ 0x6959722f)) + tag + StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29af),
                (char) (SplitMix64.currentSeed() ^ 0xd7fce2c), (char) (XorShiftSeed.seed() ^ 0x6959722a));
        LogBridge.d(logTag, StringDecoder.decodeString("",
                (char) (XorConstantsB.nextInt() ^ 0xcbaf29e6),
                (char) (RotatingSeed.seed() ^ 0xc3769709)) + this
                + StringDecoder.decodeString("",
                (char) (RotatingSeed.seed() ^ 0xc376976d),
                (char) (XorShiftSeed.seed() ^ 0x6959722f)) + tag);
        sensorType = type;
        // Builds the first set of buffers before any event can be dispatched.
        worker.submit(initTask);
    }

    public void reset() {
        // Buffers are rebuilt before the stored frames are cleared, both in queue order on the
        // worker.
        worker.submit(initTask);
        worker.submit(clearTask);
    }

    public void startListening(SensorManager manager) {
        LogBridge.d(logTag, StringDecoder.decodeWithKeys("", (char) (RotatingSeed.seed() ^ 0xc37697c3), (char) (RotatingSeed.seed() ^ 0xc3769721), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a5)) + this);
        // Cleared so that polling, once started, keeps rescheduling itself.
        collectorStopped.set(false);
        boolean registered = manager.registerListener(this, manager.getDefaultSensor(sensorType), SensorManager.SENSOR_DELAY_GAME);
        LogBridge.d(logTag, StringDecoder.decodeString("", (char) (SplitMix64.currentSeed() ^ 0xd7fce98), (char) (SplitMix64.currentSeed() ^ 0xd7fcefb)) + this
                + StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf2919), (char) (RotatingSeed.seed() ^ 0xc37697e2), (char) (XorConstantsB.nextInt() ^ 0xcbaf29a0)) + registered);
        if (registered) {
            // Polling starts only if registration succeeded, and the first window opens about 5
            // seconds later.
            mainHandler.postDelayed(initHandler, POLL_DELAY_MS);
        }
    }

    public void stopListening(SensorManager manager) {
        LogBridge.d(logTag, StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769763), (char) (RotatingSeed.seed() ^ 0xc376970e)) + this);
        manager.unregisterListener(this);
        // Cancels a pending start if the delay has not yet elapsed; a poll that is already
        // scheduled leaves its loop through collectorStopped.
        mainHandler.removeCallbacks(initHandler);
        // Rebuilding the buffers also clears collectorRunning, which discards the samples of any
        // open window.
        worker.submit(initTask);
        collectorStopped.set(true);
    }

    public void release() {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Events outside a window are ignored.
        if (collectorRunning.get()) {
            long now = SystemClock.uptimeMillis();
            if (now < lastPollTime + EVENT_WINDOW_MS) {
                worker.submit(new EventDispatchTask(sensorEvent));
            } else {
                // Clearing the flag first means only one snapshot is queued per window, because
                // later events are then ignored.
                collectorRunning.set(false);
                worker.submit(new SnapshotTask(now));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Blocks the caller until the worker has run all earlier tasks and copied the queue. On
     * execution failure or interruption it logs the error and returns an empty array.
     */
    public JSONArray collectSnapshots() {
        try {
            SnapshotCollector collector = new SnapshotCollector();
            Future<JSONArray> future = worker.submit(collector);
            return future.get();
        } catch (ExecutionException exception) {
            LogBridge.e(logTag, exception.getMessage(), exception);
        } catch (InterruptedException interruptedException) {
            LogBridge.e(logTag, interruptedException.getMessage(), interruptedException);
        }
        return new JSONArray();
    }

}
