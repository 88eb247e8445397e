package com.landalio.rl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.landalio.capture.CollectionSettings;
import com.landalio.capture.RunningStats;
import com.landalio.rl.TokenCodes;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LandaLioRulesTest {

    @After
    public void stop() {
        LandaLioClient.stopCollection();
    }

    private static int keyEvents(String data) throws Exception {
        JSONArray fields = new JSONArray(data).getJSONArray(0).getJSONArray(1);
        int count = 0;
        for (int i = 0; i < fields.length(); i++) {
            count += fields.getJSONArray(i).getJSONArray(2).length();
        }
        return count;
    }

    @Test
    public void runningStatsKeepMeanSampleVarianceOutliersAndWindow() {
        RunningStats stats = new RunningStats();
        for (double x : new double[]{1, 2, 3, 4}) {
            stats.addSample(x);
        }
        assertEquals(2.5, stats.getMean(), 1e-9);
        assertEquals(5.0 / 3.0, stats.getVariance(), 1e-9);

        RunningStats outliers = new RunningStats();
        for (double x : new double[]{10, 10, 10, 10, 40}) {
            outliers.addSample(x);
        }
        assertEquals(1, outliers.getHighCount());
        assertEquals(40.0, outliers.getHighMean(), 1e-9);
        assertEquals(0, outliers.getLowCount());

        // a window of two: the third sample weighs as much as the two before it together
        RunningStats window = new RunningStats();
        window.addSampleWithLimit(0, 2);
        window.addSampleWithLimit(0, 2);
        window.addSampleWithLimit(10, 2);
        assertEquals(5.0, window.getMean(), 1e-9);
        assertEquals(2, window.getCount());
    }

    @Test
    public void tokenCodesCoverZeroToTwentyAndRejectTheRest() {
        for (int code = 0; code <= 20; code++) {
            assertTrue(TokenCodes.isValidCode(code));
        }
        assertFalse(TokenCodes.isValidCode(21));
        assertFalse(TokenCodes.isValidCode(-1));
        assertEquals("", TokenCodes.codeToName(21));
        assertEquals(-1, TokenCodes.parseTokenCode("no such token"));
        assertFalse(TokenCodes.isValidName("no such token"));
    }

    @Test
    public void settingsChooseWholeSeparateOrCombinedChunks() {
        CollectionSettings whole = new CollectionSettings(true);
        assertFalse(whole.sendInChunks());
        CollectionSettings combined = new CollectionSettings(true);
        combined.setChunksFrequency(1000);
        assertTrue(combined.sendInChunks());
        assertFalse(combined.sendSeparateChunks());
        CollectionSettings separate = new CollectionSettings(true);
        separate.setKeystrokesAndTouchFrequency(1000, 2000);
        assertTrue(separate.sendInChunks());
        assertTrue(separate.sendSeparateChunks());
        CollectionSettings keysOnly = new CollectionSettings(true);
        keysOnly.setKeystrokesAndTouchFrequency(1000, 0);
        assertFalse(keysOnly.sendInChunks());
    }

    @Test
    public void fieldsAddedLaterAreWatchedAfterClearRegistrationsAndIgnoredActivitiesGiveNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LandaLioClient.startCollection(new LandaLioCollector(new CollectionSettings(false), null, null), app);
        LandaLioClientTest.FormActivity activity = Robolectric.buildActivity(LandaLioClientTest.FormActivity.class).setup().get();
        EditText late = new EditText(activity);
        ((LinearLayout) activity.name.getParent()).addView(late);
        late.append("z");
        assertEquals(0, keyEvents(LandaLioClient.getData(activity)));

        LandaLioClient.clearRegistrations(activity);
        late.append("z");
        assertEquals(2, keyEvents(LandaLioClient.getData(activity)));
        LandaLioClient.stopCollection();

        CollectionSettings ignoring = new CollectionSettings(true);
        ignoring.setIgnoredActivities(Collections.singleton("FormActivity"));
        LandaLioClient.startCollection(new LandaLioCollector(ignoring, null, null), app);
        LandaLioClientTest.FormActivity ignored = Robolectric.buildActivity(LandaLioClientTest.FormActivity.class).setup().get();
        ignored.name.append("a");
        assertEquals("", LandaLioClient.getData(ignored));
    }

    @Test
    public void aConnectorTakesTheWholeDataInsteadOfGetData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> sent = new ArrayList<>();
        ILandaLioConnector connector = new ILandaLioConnector() {
            @Override
            public void sendData(String data) {
                sent.add(data);
            }

            @Override
            public void setNewJourneyId(String journeyId) {
            }
        };
        LandaLioClient.startCollection(new LandaLioCollector(new CollectionSettings(true), connector, null), app);
        LandaLioClientTest.FormActivity activity = Robolectric.buildActivity(LandaLioClientTest.FormActivity.class).setup().get();
        activity.name.append("a");
        assertEquals("", LandaLioClient.getData(activity));
        // without the permission the code checks (a lost literal, "") nothing is sent
        LandaLioClient.sendData(activity);
        assertTrue(sent.isEmpty());
        shadowOf(app).grantPermissions("");
        activity.name.append("b");
        LandaLioClient.sendData(activity);
        assertEquals(1, sent.size());
        assertEquals(2, keyEvents(sent.get(0)));
    }

    @Test
    public void separateTimersSendKeystrokesAndTouchesInTheirOwnChunks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        CollectionSettings settings = new CollectionSettings(true);
        settings.setKeystrokesAndTouchFrequency(100, 100);
        List<Map<String, String>> chunks = new CopyOnWriteArrayList<>();
        LandaLioClient.startCollection(new LandaLioCollector(settings, null, chunks::add), app);
        LandaLioClientTest.FormActivity activity = Robolectric.buildActivity(LandaLioClientTest.FormActivity.class).setup().get();
        activity.name.append("a");
        View decor = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 50, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 10, 50, 0));

        boolean typed = false;
        boolean touched = false;
        for (int i = 0; i < 100 && !(typed && touched); i++) {
            Thread.sleep(50);
            for (Map<String, String> chunk : chunks) {
                String timings = null;
                boolean touches = false;
                for (Map.Entry<String, String> entry : chunk.entrySet()) {
                    timings = entry.getKey().startsWith("timings_") ? entry.getValue() : timings;
                    touches |= entry.getKey().startsWith("touches_");
                }
                assertFalse(timings != null && touches);
                typed |= timings != null && keyEvents(timings) > 0;
                touched |= touches;
            }
        }
        assertTrue(typed && touched);
    }
}
