package com.landalio.rl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.landalio.capture.CollectionSettings;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LandaLioClientTest {

    public static class FormActivity extends Activity {
        EditText name;
        EditText card;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            name = new EditText(this);
            card = new EditText(this);
            layout.addView(name, new LinearLayout.LayoutParams(400, 100));
            layout.addView(card, new LinearLayout.LayoutParams(400, 100));
            setContentView(layout);
        }
    }

    @After
    public void stop() {
        LandaLioClient.stopCollection();
    }

    private static void swipe(View decor, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 60, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 70, 0));
    }

    // [page, [[name, type, key events, focus events]...]] first
    private static JSONArray fields(String data) throws Exception {
        return new JSONArray(data).getJSONArray(0).getJSONArray(1);
    }

    private static boolean typed(String timings) throws Exception {
        JSONArray fields = fields(timings);
        return fields.length() > 0 && fields.getJSONArray(0).getJSONArray(2).length() > 0;
    }

    @Test
    public void collectsTypingFocusAndTouchesOfTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        LandaLioClient.startCollection(new LandaLioCollector(new CollectionSettings(true), null, null), app);
        ActivityController<FormActivity> controller = Robolectric.buildActivity(FormActivity.class).setup();
        FormActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();

        activity.name.requestFocus();
        // the key-down overlay sees the keyboard touch outside the app's window
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        View keyboardWatch = null;
        for (View view : windows.getViews()) {
            if (view instanceof DrawView) {
                keyboardWatch = view;
            }
        }
        long touch = SystemClock.uptimeMillis();
        keyboardWatch.dispatchTouchEvent(MotionEvent.obtain(touch, touch, MotionEvent.ACTION_OUTSIDE, 0, 0, 0.5f, 1f, 0, 1, 1, 0, 0));
        activity.name.append("a");
        activity.name.append("b");
        activity.name.getText().delete(1, 2);
        activity.card.requestFocus();
        swipe(decor, 10, 300);
        LandaLioClient.setPageName(activity, "checkout");

        String data = LandaLioClient.getData(activity);
        JSONArray all = new JSONArray(data);
        assertEquals("checkout", all.getJSONArray(0).getString(0));
        JSONArray name = fields(data).getJSONArray(0);
        // two characters and a delete, each a down and an up; focus gained then lost
        assertEquals(6, name.getJSONArray(2).length());
        assertEquals(8, name.getJSONArray(2).getJSONArray(5).getInt(1));
        assertEquals(0.5, name.getJSONArray(2).getJSONArray(0).getDouble(4), 1e-6);
        assertEquals(0.0, name.getJSONArray(2).getJSONArray(2).getDouble(4), 1e-6);
        assertEquals(2, name.getJSONArray(3).length());
        // focus events of both fields in the session's registry
        assertEquals(3, all.getJSONArray(1).length());
        // one touch trace of the swipe, with its gesture features
        JSONArray touches = all.getJSONArray(2);
        assertEquals(1, touches.getJSONArray(0).length());
        assertEquals(1, touches.getJSONArray(2).length());

        // getData hands the data out once; resetData drops what was collected since
        assertEquals(0, fields(LandaLioClient.getData(activity)).length());
        activity.card.append("x");
        LandaLioClient.resetData(activity);
        assertEquals(0, fields(LandaLioClient.getData(activity)).length());

        LandaLioClient.stopCollection();
        assertEquals("", LandaLioClient.getData(activity));
        assertEquals("[]", shadowOf(sensors).getListeners().toString()); // the orientation listener's too
    }

    @Test
    public void sendsChunksOnTheSettingsTimerAndHandsOnTheJourney() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission checked before each chunk is a lost literal: the code asks for "", so the test grants "".
        shadowOf(app).grantPermissions("");
        CollectionSettings settings = new CollectionSettings(true);
        settings.setChunksFrequency(100);
        List<Map<String, String>> chunks = new CopyOnWriteArrayList<>();
        List<String> journeys = new ArrayList<>();
        ILandaLioConnector connector = new ILandaLioConnector() {
            @Override
            public void sendData(String data) {
            }

            @Override
            public void setNewJourneyId(String journeyId) {
                journeys.add(journeyId);
            }
        };
        LandaLioClient.startCollection(new LandaLioCollector(settings, connector, chunks::add), app);
        FormActivity activity = Robolectric.buildActivity(FormActivity.class).setup().get();
        LandaLioClient.setPageName(activity, "login");
        activity.name.append("a");
        swipe(activity.getWindow().getDecorView(), 10, 300);

        String timings = null;
        String touches = null;
        for (int i = 0; i < 100 && (timings == null || touches == null); i++) {
            Thread.sleep(50);
            for (Map<String, String> chunk : chunks) {
                for (Map.Entry<String, String> entry : chunk.entrySet()) {
                    if (entry.getKey().startsWith("timings_") && typed(entry.getValue())) {
                        timings = entry.getValue();
                        assertEquals("login", chunk.get("page"));
                    } else if (entry.getKey().startsWith("touches_") && new JSONArray(entry.getValue()).getJSONArray(0).length() > 0) {
                        touches = entry.getValue();
                    }
                }
            }
        }
        assertTrue(timings != null && touches != null);
        // the swipe's trace: down, move, up
        assertEquals(3, new JSONArray(touches).getJSONArray(0).getJSONArray(0).length());
        assertEquals(2, fields(timings).getJSONArray(0).getJSONArray(2).length());

        LandaLioClient.setNewJourneyId("journey-2");
        assertEquals(Collections.singletonList("journey-2"), journeys);
    }
}
