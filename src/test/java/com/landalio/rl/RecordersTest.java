package com.landalio.rl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.landalio.capture.SensorFilter;
import com.landalio.capture.TouchPoint;
import com.landalio.rl.android.BehavioButtonTouchListener;
import com.landalio.rl.android.NavigationListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class RecordersTest {

    private static MotionEvent ev(long down, long t, int action, float x, float y) {
        return MotionEvent.obtain(down, t, action, x, y, 0.5f, 0.1f, 0, 1f, 1f, 0, 0);
    }

    @Test
    public void touchRecorderBatchesTracesAndKeypadTouchesApart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        Button key = new Button(activity);
        root.addView(key, new LinearLayout.LayoutParams(100, 100));
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        BehavioButtonTouchListener keypad = new BehavioButtonTouchListener(activity);
        keypad.registerKeyCode(key, '5');
        TouchRecorder recorder = new TouchRecorder(true, root, null);
        recorder.setTouchListener(keypad);

        long t = SystemClock.uptimeMillis();
        recorder.handleMotionEvent(ev(t, t, MotionEvent.ACTION_DOWN, 50, 50));
        recorder.handleMotionEvent(ev(t, t + 70, MotionEvent.ACTION_UP, 50, 50));
        // a swipe of 21 points, 10 ms apart, outside the keypad
        recorder.handleMotionEvent(ev(t, t + 1000, MotionEvent.ACTION_DOWN, 200, 300));
        for (int i = 1; i < 20; i++) {
            recorder.handleMotionEvent(ev(t, t + 1000 + 10 * i, MotionEvent.ACTION_MOVE, 200 + 5 * i, 300 - 2 * i));
        }
        recorder.handleMotionEvent(ev(t, t + 1200, MotionEvent.ACTION_UP, 300, 260));

        // traces of [time, x, y, pressure, major, minor, size] points, down to up; keypad touches go apart
        assertEquals(1, recorder.collectBatches(true).length());
        JSONArray traces = recorder.collectBatches(false);
        assertEquals(1, traces.length());
        JSONArray swipe = traces.getJSONArray(0);
        assertEquals(21, swipe.length());
        assertEquals("[" + (t + 1050) + ",225,290,0.5,0,0,0.1]", swipe.getJSONArray(5).toString());
        // the store keeps short traces whole and resamples longer ones every duration / 10 ms
        JSONArray stored = recorder.takeBatches();
        assertEquals(2, stored.getJSONArray(0).length());
        JSONArray resampled = stored.getJSONArray(1);
        StringBuilder times = new StringBuilder();
        for (int i = 0; i < resampled.length(); i++) {
            times.append(resampled.getJSONArray(i).getLong(0) - t - 1000).append(' ');
        }
        assertEquals("0 0 20 40 60 80 100 120 140 160 180 200", times.toString().trim());
        assertEquals(250.0, resampled.getJSONArray(6).getDouble(1), 1e-9);
    }

    @Test
    public void motionRecorderExtractsSwipeFeatures() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MotionRecorder recorder = new MotionRecorder(activity, null, null);
        List<TouchPoint> swipe = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            swipe.add(new TouchPoint(0.5f, 0.1f, 20f, 15f, 10 + 12 * i, 300 - 2 * i * i, 1000 + 16L * i));
        }
        recorder.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT))
                .setValues(new float[]{320f}).setTimestamp(1).build());
        // every feature key is a lost literal (""), so each put replaces the last: the light level is what stays
        JSONObject features = recorder.extractFeatures(swipe);
        assertEquals("{\"\":320}", features.toString());
        assertEquals(0, recorder.extractFeatures(new ArrayList<>(swipe.subList(0, 1))).length());
    }

    @Test
    public void sensorCollectorSummarisesWindows() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accel);
        SensorCollector collector = new SensorCollector("acc", Sensor.TYPE_ACCELEROMETER);
        collector.startListening(manager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        collector.collectSnapshots(); // waits for the worker to start polling
        for (int i = 0; i < 20; i++) {
            SensorEvent e = SensorEventBuilder.newBuilder().setSensor(accel)
                    .setValues(new float[]{(float) Math.sin(i), 9.8f + (i % 3), (float) Math.cos(i)}).setTimestamp(i * 20_000_000L).build();
            collector.onSensorChanged(e);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (int i = 0; i < 3; i++) { // events after the window: one frame only
            collector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accel).setValues(new float[]{0, 0, 0}).setTimestamp(1).build());
        }
        // a frame: [time, raw x, raw y, raw z, high-pass x, y, z, low-pass x, y, z], each
        // [mean, std, min, max, skewness, excess kurtosis, median, 20th, 80th percentile]
        JSONArray frames = collector.collectSnapshots();
        assertEquals(1, frames.length());
        JSONArray frame = frames.getJSONArray(0);
        assertEquals(10, frame.length());
        JSONArray rawY = frame.getJSONArray(2);
        assertEquals(9.8, rawY.getDouble(2), 1e-6);
        assertEquals(11.8, rawY.getDouble(3), 1e-6);
        assertEquals(10.75, rawY.getDouble(0), 1e-6);
        SensorFilter lowPass = new SensorFilter(SensorFilter.FilterType.LOW_PASS, 7f, 50f, 1f);
        double sum = 0;
        for (int i = 0; i < 20; i++) {
            sum += lowPass.apply(9.8f + (i % 3));
        }
        assertEquals(sum / 20, frame.getJSONArray(8).getDouble(0), 1e-4); // each reading filtered once
    }

    @Test
    public void navigationListenerLogsFocusAndClipboard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText card = new EditText(activity), cvv = new EditText(activity);
        card.setId(View.generateViewId());
        cvv.setId(View.generateViewId());
        root.addView(card);
        root.addView(cvv);
        activity.setContentView(root);
        BehavioButtonTouchListener keypad = new BehavioButtonTouchListener(activity);
        keypad.registerTextField(card, "card", "");
        keypad.registerTextField(cvv, "cvv", "");
        NavigationListener nav = new NavigationListener(root);
        nav.setBehavioButtonTouchListener(keypad);

        SystemClock.sleep(50);
        card.requestFocus();
        SystemClock.sleep(40);
        cvv.requestFocus();
        cvv.getCustomSelectionActionModeCallback().onActionItemClicked(null, new RoboMenuItem(android.R.id.copy));
        cvv.getCustomInsertionActionModeCallback().onActionItemClicked(null, new RoboMenuItem(android.R.id.paste));

        // [start, 0, t0], [focus, 50, card], [blur, 90, card], [focus, 90, cvv], [copy, 90, field], [paste, 90, field]
        JSONArray events = nav.getEvents();
        assertEquals(6, events.length());
        assertEquals(0, events.getJSONArray(0).getLong(1));
        assertEquals("[50,\"card\"]", tail(events.getJSONArray(1)));
        assertEquals("[90,\"card\"]", tail(events.getJSONArray(2)));
        assertEquals("[90,\"cvv\"]", tail(events.getJSONArray(3)));
        assertEquals(events.getJSONArray(1).get(0), events.getJSONArray(3).get(0));
        assertNotEquals(events.getJSONArray(1).get(0), events.getJSONArray(2).get(0));
        assertNotEquals(events.getJSONArray(4).get(0), events.getJSONArray(5).get(0));
        nav.reset();
        assertEquals(0, nav.getEvents().length());
    }

    private static String tail(JSONArray event) throws Exception {
        return new JSONArray().put(event.get(1)).put(event.get(2)).toString();
    }
}
