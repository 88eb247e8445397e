package com.landalio.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.widget.EditText;

import com.landalio.rl.android.DrawView;
import com.landalio.rl.android.LogBridge;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The static per-activity store: the text fields watched in each activity and their timings, page names,
 * the last keyboard touch, the key-down overlay of each activity and the collection options.
 */
public class DataCollector {
    private static final String TAG = DataCollector.class.getSimpleName();
    public static boolean monitoringEnabled = true;
    // Kept as the settings give them; this SDK collects no location itself.
    private static boolean locationEnabled;
    private static boolean contextEnabled;
    private static boolean excludeData;
    private static long options = -1;
    private static final AtomicInteger chunkCounter = new AtomicInteger();
    private static final Map<String, ViewDelegates> fields = new HashMap<>();
    private static final Map<String, String> pageNames = new HashMap<>();
    private static final Map<String, KeySample> lastDowns = new HashMap<>();
    private static final Map<Activity, DrawView> keyDownViews = new WeakHashMap<>();

    private DataCollector() {
    }

    public static String activityKey(Activity activity) {
        return activity.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(activity));
    }

    public static synchronized void storeLocation(boolean enabled) {
        locationEnabled = enabled;
    }

    public static synchronized void storeContext(boolean enabled) {
        contextEnabled = enabled;
    }

    public static synchronized void storeOptions(long bhsOptions, boolean exclude) {
        options = bhsOptions;
        excludeData = exclude;
    }

    public static void resetCounters() {
        chunkCounter.set(0);
    }

    public static synchronized void recordPageName(String name, Activity activity) {
        pageNames.put(activityKey(activity), name);
    }

    public static synchronized String getPageName(Activity activity) {
        String name = pageNames.get(activityKey(activity));
        return name != null ? name : activity.getClass().getSimpleName();
    }

    static synchronized void addMonitor(String key, EditTextMonitor monitor) {
        ViewDelegates delegates = fields.get(key);
        if (delegates == null) {
            delegates = new ViewDelegates();
            fields.put(key, delegates);
        }
        delegates.editTextDelegates.add(monitor);
    }

    private static synchronized List<EditTextMonitor> monitors(String key) {
        ViewDelegates delegates = fields.get(key);
        return delegates == null ? new ArrayList<EditTextMonitor>() : new ArrayList<>(delegates.editTextDelegates);
    }

    static synchronized void dropIfEmpty(EditText field) {
        for (ViewDelegates delegates : fields.values()) {
            List<EditTextMonitor> copy = new ArrayList<>(delegates.editTextDelegates);
            for (EditTextMonitor monitor : copy) {
                if (monitor.getEditText() == field && !monitor.hasData()) {
                    delegates.editTextDelegates.remove(monitor);
                }
            }
        }
    }

    // The page, then [name, type, key events, focus events] for each field that has data.
    public static JSONArray getTimingsAsJSON(String key, Activity activity) {
        JSONArray fieldData = new JSONArray();
        if (!excludeData) {
            for (EditTextMonitor monitor : monitors(key)) {
                if (monitor.hasData()) {
                    fieldData.put(monitor.toJson());
                }
            }
        }
        JSONArray timings = new JSONArray().put(new JSONArray().put(getPageName(activity)).put(fieldData));
        if (contextEnabled) {
            new JsonPayloadBuilder(activity).appendDeviceInfo(timings);
        }
        return timings;
    }

    // A chunk carries the page's timings when a field has data, and always on the first send.
    public static Map<String, String> getTimingsAsMap(String key, Activity activity, int sessionId, boolean isRaw) {
        Map<String, String> chunk = new HashMap<>();
        JSONArray timings = getTimingsAsJSON(key, activity);
        if (isRaw || timings.optJSONArray(0).optJSONArray(1).length() > 0) {
            chunk.put("page", getPageName(activity));
            chunk.put("timings_" + sessionId + "_" + chunkCounter.getAndIncrement(), timings.toString());
        }
        return chunk;
    }

    // Clears the collected timings; unless only a sent chunk is cleared, fields no longer on screen go too.
    public static void cleanTimings(Activity activity, boolean chunkOnly) {
        String key = activityKey(activity);
        for (EditTextMonitor monitor : monitors(key)) {
            monitor.clearData();
            if (!chunkOnly && monitor.getEditText() == null) {
                synchronized (DataCollector.class) {
                    ViewDelegates delegates = fields.get(key);
                    if (delegates != null) {
                        delegates.editTextDelegates.remove(monitor);
                    }
                }
            }
        }
    }

    public static synchronized void cleanAll(Activity activity) {
        String key = activityKey(activity);
        fields.remove(key);
        lastDowns.remove(key);
    }

    // DrawView reports a touch outside the app's window: on the soft keyboard.
    public static synchronized void setLastDown(Context context, long time, float pressure) {
        Activity activity = AutofillHelper.findActivity(context);
        if (activity != null) {
            lastDowns.put(activityKey(activity), new KeySample(time, pressure));
        }
    }

    static synchronized KeySample takeLastDown(String key) {
        return lastDowns.remove(key);
    }

    // Adds a DrawView overlay that watches touches outside the activity's window.
    public static synchronized void addKeyDownListener(Context context) {
        Activity activity = AutofillHelper.findActivity(context);
        if (activity == null || keyDownViews.containsKey(activity)) {
            return;
        }
        DrawView view = new DrawView(activity, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSPARENT);
        try {
            activity.getWindowManager().addView(view, params);
            keyDownViews.put(activity, view);
        } catch (RuntimeException e) {
            LogBridge.w(TAG, "key-down overlay not added: " + e.getMessage());
        }
    }

    public static synchronized boolean removeKeyDownListener(Context context) {
        Activity activity = AutofillHelper.findActivity(context);
        DrawView view = activity == null ? null : keyDownViews.remove(activity);
        if (view == null) {
            return false;
        }
        try {
            activity.getWindowManager().removeViewImmediate(view);
        } catch (RuntimeException e) {
            LogBridge.w(TAG, "key-down overlay not removed: " + e.getMessage());
        }
        return true;
    }

    public static void release(Context context) {
        removeKeyDownListener(context);
        Activity activity = AutofillHelper.findActivity(context);
        if (activity != null) {
            synchronized (DataCollector.class) {
                lastDowns.remove(activityKey(activity));
            }
        }
    }
}
