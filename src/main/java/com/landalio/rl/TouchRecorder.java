/*
 * Records touch gestures as per-pointer traces and, when a trace ends or is cancelled, hands it to
 * a single worker thread that turns it into JSON. handleMotionEvent drives the state: down events
 * open a trace in activeSequences keyed by pointer id, move events append points, up events close
 * one trace and cancel closes all of them. The worker thread is the one that fills touchBatches,
 * bsdkTouchBatches and the batch store. Reads and clears are also queued on that thread, so they
 * run after every trace task submitted before them. activeSequences is used only from the thread
 * calling handleMotionEvent, with no locking.
 */
package com.landalio.rl;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.capture.ActiveTargetCallback;
import com.landalio.capture.BoundedQueue;
import com.landalio.capture.RotatingSeed;
import com.landalio.capture.SplitMix64;
import com.landalio.capture.TouchPoint;
import com.landalio.capture.XorConstantsB;
import com.landalio.capture.XorShiftSeed;
import com.landalio.rl.android.BehavioButtonTouchListener;
import com.landalio.rl.android.LogBridge;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class TouchRecorder {

    private static final String label = StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769762), (char) (RotatingSeed.seed() ^ 0xc3769709));
    private static final int MAX_QUEUE_LENGTH = 100; // Limit for touchBatches and bsdkTouchBatches
    private static final int MAX_BATCH_LENGTH = 100; // Limit for the batch store entries
    /**
     * One worker thread runs queued tasks one at a time in submission order, so the JSON queues
     * and the batch store change in sequence without extra locks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * When true, each finished trace is also summarized into batchStore, in addition to the JSON
     * queues.
     */
    private boolean bsdkEnabled = false;
    /**
     * Stays null until setTouchListener is called; while null, no touch counts as a registered
     * key.
     */
    private BehavioButtonTouchListener touchListener = null;
    /*QUEUE that keeps trace's json's  */
    private Queue<JSONArray> touchBatches = new ConcurrentLinkedQueue<>();
    /*QUEUE that keeps trace's json's for BSDK touches */
    private Queue<JSONArray> bsdkTouchBatches = new ConcurrentLinkedQueue<>();
    public ViewGroup rootView;
    public ViewGroup overlayRoot;
    /**
     * A LinkedHashMap keeps insertion order, so updateSequences visits pointers in the order they
     * went down; the map is not thread-safe.
     */
    private final Map<Integer, TouchPoint.TouchTrace> activeSequences = new LinkedHashMap<>();
    private final BatchStore batchStore = new TouchRecorder.BatchStore();

    /**
     * overlayRoot may be null, in which case hit-testing falls back to rootView.
     */
    public TouchRecorder(boolean bsdkEnabled, ViewGroup rootView, ViewGroup overlayRoot) {
        this.bsdkEnabled = bsdkEnabled;
        this.rootView = rootView;
        this.overlayRoot = overlayRoot;
    }

    /**
     * Truncates the pointer's coordinates to int and hit-tests them in overlayRoot if set, else
     * rootView. It returns the view found only when the listener reports it as a registered key,
     * and null otherwise.
     */
    public View checkIfThisIsACustomKeybEvent(MotionEvent event, int pointerIndex) {
        int xTouch = (int) event.getX(pointerIndex);
        int yTouch = (int) event.getY(pointerIndex);
        ViewGroup customKeyboard = rootView;
        if(overlayRoot != null){
            customKeyboard = overlayRoot;
        }
        View touchedView = ActiveTargetCallback.findViewAt(customKeyboard, xTouch, yTouch);
        View touchedRegisteredKey = null;
        if (touchedView != null && touchListener != null && touchListener.isRegisteredKey(touchedView)) {
            touchedRegisteredKey = touchedView;
        }
        return touchedRegisteredKey;
    }

    /**
     * The clear runs on the worker thread, so traces already queued are stored first and then
     * wiped; this method returns before the clear happens.
     */
    public void clearBuffers() {
        LogBridge.d(StringDecoder.decodeWithKeys("", (char) (XorShiftSeed.seed() ^ 0x6959729c), (char) (RotatingSeed.seed() ^ 0xc37697b2), (char) (RotatingSeed.seed() ^ 0xc376970d)), StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697cf), (char) (SplitMix64.currentSeed() ^ 0xd7fceff)));
        executor.submit(new Runnable() {
            @Override
            public void run() {
                batchStore.clearEntries();
                touchBatches.clear();
                bsdkTouchBatches.clear();
            }
        });
    }

    /**
     * Blocks until the worker has run every earlier task, then copies the chosen queue into a new
     * JSONArray without draining it. On interruption or task failure it logs and returns an empty
     * array.
     */
    public JSONArray collectBatches(boolean isBsdk) {
        try {
            return executor.submit(new Callable<JSONArray>() {
                @Override
                public JSONArray call() {
                    if (isBsdk) {
                        return new JSONArray(bsdkTouchBatches);
                    } else {
                        return new JSONArray(touchBatches);
                    }
                }
            }).get();
        } catch (ExecutionException | InterruptedException e) {
            LogBridge.e(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972a7), (char) (XorShiftSeed.seed() ^ 0x69597225)), e.getMessage(), e);
        }
        return new JSONArray();
    }

    public void endSequence(MotionEvent event, int pointerId, int pointerIndex) {
        // Removing the trace first means a repeated up for the same pointer finds nothing and
        // returns early.
        TouchPoint.TouchTrace touchEventData = activeSequences.remove(pointerId);
        if (touchEventData == null) {
            return;
        }
        // The up event's own points are appended before the trace is handed to the worker thread.
        touchEventData.getEvents().addAll(TouchPoint.collectPoints(event, pointerIndex));
        executor.submit(new BatchSubmitTask(touchEventData));
    }

    /**
     * Blocks in the same way as collectBatches, through BatchStore.snapshotEntries.
     */
    public JSONArray takeBatches() {
        return batchStore.snapshotEntries();
    }

    public void handleMotionEvent(MotionEvent event) {
        final int pointerIndex = event.getActionIndex();
        final int action = event.getActionMasked();
        final int pointerId = event.getPointerId(pointerIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new first-finger down starts a fresh gesture, so traces left open by an
                // earlier gesture are dropped without being submitted.
                if (action == MotionEvent.ACTION_DOWN) {
                    activeSequences.clear();
                }
                // The third argument tells whether the down lands on a registered key.
                TouchPoint.TouchTrace touchEventData = TouchPoint.createTrace(event, pointerIndex, checkIfThisIsACustomKeybEvent(event, pointerIndex) != null);
                activeSequences.put(pointerId, touchEventData);
                break;
            case MotionEvent.ACTION_MOVE:
                updateSequences(action, event);
                break;
            // Cancel submits every open trace with its final points, then empties the map so later
            // moves have nothing to extend.
            case MotionEvent.ACTION_CANCEL:
                updateSequences(action, event);
                activeSequences.clear();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                endSequence(event, pointerId, pointerIndex);
                break;
            // Any other action is logged along with the event and otherwise ignored.
            default:
                LogBridge.w(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769741), (char) (XorShiftSeed.seed() ^ 0x69597225)), StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc3769761), (char) (SplitMix64.currentSeed() ^ 0xd7fcefc)) + event);
        }
    }

    public void setTouchListener(BehavioButtonTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Pointers missing from this event (findPointerIndex gives -1) are skipped.
     */
    public void updateSequences(int action, MotionEvent event) {
        for (Map.Entry<Integer, TouchPoint.TouchTrace> entry : activeSequences.entrySet()) {
            final int pointerId = entry.getKey();
            TouchPoint.TouchTrace touchEventData = entry.getValue();
            if (touchEventData == null) continue;
            final int pointerIndex = event.findPointerIndex(pointerId);
            if (pointerIndex == -1) continue;
            if (action == MotionEvent.ACTION_CANCEL) {
                touchEventData.getEvents().addAll(TouchPoint.collectPoints(event, pointerIndex));
                executor.submit(new BatchSubmitTask(touchEventData));
            } else if (action == MotionEvent.ACTION_MOVE) {
                // The first move after the down is always recorded (the list holds only the down
                // point). After that, a move is recorded only when the last stored point reports
                // that it has moved.
                if (touchEventData.getEvents().size() == 1 || touchEventData.getEvents().get(touchEventData.getEvents().size() - 1).hasMoved(event, pointerIndex)) {
                    touchEventData.getEvents().addAll(TouchPoint.collectPoints(event, pointerIndex));
                }
            }
        }
    }

    public void onAmbiguousButtonTouch(View btn, MotionEvent event) {
        touchListener.onAmbiguousTouch(btn, event);
    }

    /**
     * As an inner class it uses the outer executor, so reads of entries run on the same thread as
     * its writes.
     */
    public class BatchStore {

        /**
         * Holds at most MAX_BATCH_LENGTH (100) trace arrays, as bounded by BoundedQueue.
         */
        private Queue<JSONArray> entries = new BoundedQueue<>(MAX_BATCH_LENGTH);

        /**
         * Stores one JSONArray per trace, with each point's JSON in the original order.
         */
        public void addBatch(List<TouchPoint> batch) {
            JSONArray traceJsonArray = new JSONArray();
            for (TouchPoint point : batch) {
                traceJsonArray.put(point.toJson());
            }
            entries.add(traceJsonArray);
        }

        public void clearEntries() {
            entries.clear();
        }

        public JSONArray snapshotEntries() {
            try {
                // Copies the entry references into a new outer array on the worker thread and
                // blocks until it is done. On failure it logs and returns an empty array.
                return (JSONArray) executor.submit(new Callable() {
                    @Override
                    public JSONArray call() {
                        JSONArray batches = new JSONArray();
                        for (JSONArray entry : entries) {
                            batches.put(entry);
                        }
                        return batches;
                    }

                }).get();
            } catch (ExecutionException | InterruptedException e) {
                LogBridge.e(StringDecoder.decodeWithKeys("", (char) (XorConstantsB.nextInt() ^ 0xcbaf29f8), (char) (XorShiftSeed.seed() ^ 0x695972cf), (char) (SplitMix64.currentSeed() ^ 0xd7fcefa)), e.getMessage(), e);
                return new JSONArray();
            }
        }

        /**
         * Resamples a trace at an even time step of its total duration divided by outputPoints.
         * The batch must not be empty. Example: first time 0, last 1000, outputPoints 10 gives
         * timeSlot 100, so samples are taken at 0, 100, 200 and so on.
         */
        public void addInterpolatedBatch(List<TouchPoint> batch, int outputPoints) {
            final int size = batch.size();
            long totalDuration = batch.get(size - 1).eventTime - batch.get(0).eventTime;
            long timeSlot = totalDuration / outputPoints;
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(batch.get(0).toJson());
            long nextInterpolatedTime = batch.get(0).eventTime;
            // If the duration is shorter than outputPoints milliseconds, timeSlot is 0 and the
            // trace is not stored. Returning here also keeps the loop below from running with a
            // step that never advances.
            if (timeSlot < 1) {
                return;
            }
            // interpolate - but reference count point must go "forward"
            for (int i = 0; i < size - 2; ) {
                TouchPoint start = batch.get(i);
                TouchPoint end = batch.get(i + 1);
                // Emits samples while the sample time lies in [start, end) of the current segment.
                while (start.eventTime <= nextInterpolatedTime && nextInterpolatedTime < end.eventTime) {
                    // Get the interpolated event and convert to JSON
                    TouchPoint interpolatedEvent = TouchPoint.interpolate(start, end, nextInterpolatedTime);
                    jsonArray.put(interpolatedEvent.toJson());
                    // Increment the time step
                    nextInterpolatedTime += timeSlot;
                }
                // The segment index moves forward only once the next sample time reaches the
                // segment's end, so one long segment can yield many samples.
                if (nextInterpolatedTime >= end.eventTime) {
                    i++;
                }
            }
            jsonArray.put(batch.get(size - 1).toJson());
            entries.add(jsonArray);
        }
    }

    /**
     * Task to collect and serialize touch points asynchronously.
     */
    public class BatchSubmitTask implements Runnable {
        /**
         * This is the trace's own list, not a copy, and run clears it when done.
         */
        private final List<TouchPoint> events;
        private final boolean bsdkTouch;

        private BatchSubmitTask(TouchPoint.TouchTrace data) {
            this.bsdkTouch = data.isBsdkTouch();
            this.events = data.getEvents();
        }

        @Override
        public void run() {
            final int batchSize = events.size();
            /* The trace is added twice: to the batch store and to the touch queues */
            if (bsdkEnabled) {
                // Size tiers decide storage. Up to 10 points are stored as is; 11 to 49 are
                // resampled with outputPoints 10; 50 to 149 with 50; 150 to 499 with 150. Traces
                // of 500 or more points are not stored.
                if (batchSize <= 10) {
                    batchStore.addBatch(events);
                } else if (batchSize < 50) {
                    batchStore.addInterpolatedBatch(events, 10 );
                } else if (batchSize >= 50 && batchSize < 150) {
                    batchStore.addInterpolatedBatch(events, 50 );
                } else if (batchSize >= 150 && batchSize < 500) {
                    batchStore.addInterpolatedBatch(events, 150 );
                }
            }
            // Independent of bsdkEnabled, the trace's flag picks the queue. Once a queue holds 100
            // arrays, further traces are dropped until clearBuffers runs, and 100 is also the
            // limit passed to toJsonLimited.
            if (!bsdkTouch) {
                if (touchBatches.size() < MAX_QUEUE_LENGTH) {
                    touchBatches.add(TouchPoint.toJsonLimited(events, MAX_QUEUE_LENGTH));
                }
            } else {
                if (bsdkTouchBatches.size() < MAX_QUEUE_LENGTH) {
                    bsdkTouchBatches.add(TouchPoint.toJsonLimited(events, MAX_QUEUE_LENGTH));
                }
            }
            // The list is emptied only after both JSON forms have been built from it.
            events.clear();
        }
    }

}
