package com.landalio.capture;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.rl.MotionRecorder;
import com.landalio.rl.SensorCollector;
import com.landalio.rl.TouchRecorder;
import com.landalio.rl.android.LogBridge;
import com.landalio.rl.android.SyncedJSONArray;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The touch collection of one activity: the window's touches go to a TouchRecorder (traces), each finished
 * gesture to MotionRecorder.extractFeatures (swipe features), the motion sensors to the MotionRecorder and a
 * SensorCollector (windowed summaries) while the activity is resumed.
 */
public class ActiveTargetCallback {
    private static final String TAG = ActiveTargetCallback.class.getSimpleName();
    private static final int[] MOTION_SENSORS = {Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LIGHT};
    private static final AtomicInteger chunkCounter = new AtomicInteger();
    private static volatile boolean rawData;
    private final Activity activity;
    private final int payloadType;
    private final SensorManager sensorManager;
    private final TouchRecorder touchRecorder;
    private final MotionRecorder motionRecorder;
    private final SensorCollector sensorCollector;
    private final SyncedJSONArray gestures = new SyncedJSONArray();
    private List<TouchPoint> gesture;
    private boolean paused = true;
    private volatile boolean targetMatched = true;

    public ActiveTargetCallback(Activity activity, ViewGroup root, boolean bsdkTouch, int payloadType, long options) {
        this.activity = activity;
        this.payloadType = payloadType;
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.touchRecorder = new TouchRecorder(bsdkTouch, root, null);
        this.motionRecorder = new MotionRecorder(activity, root, null);
        this.sensorCollector = new SensorCollector(activity.getClass().getSimpleName(), Sensor.TYPE_ACCELEROMETER);
    }

    public static void resetAll() {
        chunkCounter.set(0);
    }

    public static void enableRawData(boolean enabled) {
        rawData = enabled;
        MotionRecorder.recording = enabled;
    }

    // The deepest visible view under (x, y), in the coordinates of root; null if none.
    public static View findViewAt(View root, int x, int y) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = findViewAt(child, x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY());
                    return found != null ? found : child;
                }
            }
        }
        return null;
    }

    public void applyTo(ViewGroup root) {
        touchRecorder.rootView = root;
        motionRecorder.mainView = root;
    }

    public void attach(ViewGroup overlay) {
        touchRecorder.overlayRoot = overlay;
        motionRecorder.touchView = overlay;
    }

    public void detach() {
        touchRecorder.overlayRoot = null;
        motionRecorder.touchView = null;
    }

    public void handleTouch(MotionEvent event) {
        if (paused) {
            return;
        }
        if (targetMatched) {
            touchRecorder.handleMotionEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            gesture = new ArrayList<>();
        }
        if (gesture == null) {
            return;
        }
        gesture.addAll(TouchPoint.collectPoints(event, event.getActionIndex()));
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            List<TouchPoint> finished = gesture;
            gesture = null;
            try {
                gestures.put(motionRecorder.extractFeatures(finished));
            } catch (RuntimeException e) {
                LogBridge.e(TAG, "gesture features: " + e.getMessage(), e);
            }
        }
    }

    // The keypad's active field is, or is not, of the type whose touch traces are kept.
    public void onTargetMatched() {
        targetMatched = true;
    }

    public void onTargetMismatched() {
        targetMatched = false;
    }

    public void pauseTouch() {
        paused = true;
        gesture = null;
        if (sensorManager != null) {
            sensorManager.unregisterListener(motionRecorder);
            sensorCollector.stopListening(sensorManager);
        }
        MotionRecorder.sensorsReady.set(false);
    }

    public void resumeTouch() {
        paused = false;
        if (sensorManager == null) {
            return;
        }
        boolean accelerometer = false;
        boolean magnetometer = false;
        for (int type : MOTION_SENSORS) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null && sensorManager.registerListener(motionRecorder, sensor, SensorManager.SENSOR_DELAY_GAME)) {
                accelerometer |= type == Sensor.TYPE_ACCELEROMETER;
                magnetometer |= type == Sensor.TYPE_MAGNETIC_FIELD;
            }
        }
        MotionRecorder.sensorsReady.set(accelerometer && magnetometer);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sensorCollector.startListening(sensorManager);
        }
    }

    public void clearTouchData() {
        touchRecorder.clearBuffers();
        gestures.clear();
        motionRecorder.resetStats();
        sensorCollector.reset();
    }

    public void clear() {
        gesture = null;
        clearTouchData();
    }

    // [touch traces, keypad traces, gesture features, sensor summaries(, raw traces, raw motion)]
    private JSONArray touchData(boolean withSensors, boolean raw) {
        JSONArray data = new JSONArray()
                .put(touchRecorder.collectBatches(false))
                .put(touchRecorder.collectBatches(true))
                .put(gestures.getJSONArray())
                .put(withSensors ? sensorCollector.collectSnapshots() : new JSONArray());
        if (raw) {
            data.put(touchRecorder.takeBatches()).put(motionRecorder.motionLog);
        }
        return data;
    }

    public JSONArray appendTouchData(JSONArray collected) {
        collected.put(touchData(true, rawData));
        return new JsonPayloadBuilder(activity, payloadType).appendDeviceInfo(collected);
    }

    // Sensor summaries go with every freq-th touch chunk.
    public void addTouchChunk(Map<String, String> chunk, int sessionId, boolean isRaw, int freq) {
        int n = chunkCounter.getAndIncrement();
        JSONArray data = touchData(n % Math.max(freq, 1) == 0, isRaw || rawData);
        chunk.put("touches_" + sessionId + "_" + n, data.toString());
    }
}
