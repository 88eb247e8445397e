package com.landalio.rl.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BehavioButtonTouchListenerTest {

    private static void tap(View key, float x, float y) {
        long down = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        SystemClock.sleep(80);
        key.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        SystemClock.sleep(120);
    }

    private static String events(JSONArray events) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < events.length(); i++) {
            out.append('[').append(events.getJSONArray(i).getInt(0)).append(',').append(events.getJSONArray(i).getInt(1)).append(']');
        }
        return out.toString();
    }

    @Test
    public void keypadTypesDeletesClearsAndAnswersTimings() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText pin = new EditText(activity);
        pin.setId(View.generateViewId());
        Button one = new Button(activity), two = new Button(activity), del = new Button(activity), clear = new Button(activity);
        for (View v : new View[]{pin, one, two, del, clear}) root.addView(v);
        activity.setContentView(root);

        BehavioButtonTouchListener keypad = new BehavioButtonTouchListener(activity);
        keypad.registerTextField(pin, "pin", "");
        keypad.registerKeyCode(one, '1');
        keypad.registerKeyCode(two, '2');
        keypad.registerDeleteKey(del);
        keypad.registerClearButton(clear);
        keypad.setCurrentTarget("pin");

        tap(one, 10, 12);
        tap(two, 14, 9);
        tap(one, 11, 10);
        assertEquals("121", pin.getText().toString());
        tap(del, 5, 5);
        assertEquals("12", pin.getText().toString());

        // [header, [type, name, [[action, value, time, ...features]...]], touch rows]; typed characters are
        // masked by their order, delete and clear are 127; the header counts the characters left in the field.
        JSONArray timing = keypad.getTimingJson();
        JSONArray row = timing.getJSONArray(1);
        assertEquals("pin", row.getString(1));
        assertEquals("[0,-1][1,-1][0,-2][1,-2][0,-3][1,-3][0,127][1,127]", events(row.getJSONArray(2)));
        assertEquals(2, timing.getJSONArray(timing.length() - 1).getJSONArray(1).getJSONObject(0).getInt("pin"));
        long pressed = row.getJSONArray(2).getJSONArray(1).getLong(2) - row.getJSONArray(2).getJSONArray(0).getLong(2);
        assertEquals(80, pressed);

        tap(clear, 5, 5);
        assertEquals("", pin.getText().toString());
        timing = keypad.getTimingJson();
        assertEquals(10, timing.getJSONArray(1).getJSONArray(2).length());
        assertEquals(0, timing.getJSONArray(timing.length() - 1).getJSONArray(1).getJSONObject(0).getInt("pin"));

        keypad.restartSession();
        assertEquals(2, keypad.getTimingJson().length());
    }

    @Test
    public void keysInAContainerWorkThroughTheirChildAndOtherTouchesAreIgnored() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText pin = new EditText(activity);
        pin.setId(View.generateViewId());
        Button one = new Button(activity);
        LinearLayout clear = new LinearLayout(activity);
        clear.addView(new ImageView(activity), new LinearLayout.LayoutParams(40, 40));
        for (View v : new View[]{pin, one, clear}) root.addView(v);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        BehavioButtonTouchListener keypad = new BehavioButtonTouchListener(activity);
        keypad.registerTextField(pin, "pin", "");
        keypad.registerKeyCode(one, '1');
        keypad.registerClearButton(clear);
        keypad.setCurrentTarget("pin");

        long down = SystemClock.uptimeMillis();
        one.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = 5;
        coords.y = 5;
        coords.touchMajor = 30;
        coords.touchMinor = 20;
        MotionEvent move = MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 1, props,
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1, 1, 0, 0, 0, 0);
        move.addBatch(down + 20, new MotionEvent.PointerCoords[]{coords}, 0);
        one.dispatchTouchEvent(move);
        SystemClock.sleep(80);
        one.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        SystemClock.sleep(120);
        assertEquals("1", pin.getText().toString());
        // touch major mean of the up event: the move's 30 px (history and current) in mm at 160 dpi, then the 0s of down and up
        JSONArray up = keypad.getTimingJson().getJSONArray(1).getJSONArray(2).getJSONArray(1);
        assertEquals(30 / (160 / 25.4) / 2, up.getJSONArray(6).getDouble(1), 1e-4);

        tap(clear, 5, 5); // the container hands the touch to its icon
        assertEquals("", pin.getText().toString());

        keypad.clearTextFields();
        tap(one, 5, 5); // still listened to, no longer a key
    }
}
