package com.landalio.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimingCollectorTest {

    private static void press(TimingCollector c, int target, int key, long time, RunningStats pressure, RunningStats size) {
        RunningStats none = new RunningStats();
        c.registerEvent(0, target, key, time, 1, 2, 3, 4, pressure, size, none, none, none, none, none, none, none, none, -1);
        c.registerEvent(1, target, key, time + 90, 1, 2, 3, 4, pressure, size, none, none, none, none, none, none, none, none, -1);
    }

    private static String values(TimingCollector c) throws Exception {
        JSONArray events = c.getJSONTiming(new JSONArray(), null, null).getJSONArray(1).getJSONArray(2);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < events.length(); i++) {
            out.append(events.getJSONArray(i).getInt(1)).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void targetsRegisterOnceAndKeysAreMaskedByTheirOrder() throws Exception {
        TimingCollector c = new TimingCollector();
        c.registerTarget("pin", "", 7);
        c.registerTarget("pin", "", 8);      // same name
        c.registerTarget("other", "", 7);    // same id
        c.registerTarget("typed", "value", 9); // only the (lost, "") target type is accepted
        assertEquals("pin", c.getFieldName(7));
        assertNull(c.getFieldName(8));
        assertNull(c.getTargetType(9));

        RunningStats none = new RunningStats();
        press(c, 7, 'a', 100, none, none);
        press(c, 7, 'b', 300, none, none);
        press(c, 7, '\t', 500, none, none);  // control characters keep their code
        press(c, 7, 127, 700, none, none);   // delete
        press(c, 7, -5, 900, none, none);    // clear
        press(c, 3, 'x', 1100, none, none);  // unknown target: dropped
        assertEquals("-1 -1 -2 -2 9 9 127 127 127 127", values(c));

        c.registerCharacterDeleteEvent(7);
        c.clearDataIntegrity(7);
        c.registerCharacterDeleteEvent(7);
        c.clearTimingData();
        assertEquals(2, c.getJSONTiming(new JSONArray(), null, null).length());
    }

    @Test
    public void pressureGivesTouchFeaturesAndSizeGivesKeyFeatures() throws Exception {
        TimingCollector c = new TimingCollector();
        c.useCompactSensorFormat(true);
        c.noAccSensor = true;
        c.noGyroSensor = true;
        c.registerTarget("pin", "", 7);
        RunningStats pressure = new RunningStats();
        for (double p : new double[]{0.2, 0.4, 0.6}) {
            pressure.addSample(p);
        }
        RunningStats size = new RunningStats();
        for (double s : new double[]{0.1, 0.3}) {
            size.addSample(s);
        }
        press(c, 7, 'a', 100, pressure, new RunningStats());
        press(c, 7, 'b', 300, new RunningStats(), size);
        // [action, value, time, [12, x, y, width, height], [0, mean], [1, variance]]: pressure readings give the
        // touch features, size readings (with no pressure spread) the key features
        JSONArray events = c.getJSONTiming(new JSONArray(), null, null).getJSONArray(1).getJSONArray(2);
        assertEquals("[0,-1,100,[12,1,2,3,4],[0,0.4],[1,0.04]]", events.getJSONArray(0).toString());
        assertEquals("[0,-2,300,[12,1,2,3,4],[0,0.2],[1,0.02]]", events.getJSONArray(2).toString());
        // the header counts the features that no event of a field had (here no hold readings: 17 to 20)
        JSONArray missing = c.getJSONTiming(new JSONArray(), null, null).getJSONArray(0).getJSONObject(3).getJSONArray("");
        assertEquals("[[],[2,3,13,14,15,16,17,18,19,20]]", missing.getJSONArray(0).getJSONArray(2).toString());
    }
}
