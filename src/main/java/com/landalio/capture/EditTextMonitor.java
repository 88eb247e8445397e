package com.landalio.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.landalio.rl.android.SyncedJSONArray;

import org.json.JSONArray;

import java.lang.ref.WeakReference;

/**
 * Watches one text field: each change of its text becomes a key down / key up pair in its CaretTracker
 * (the down at the last keyboard touch DataCollector saw, if any), and its focus changes are logged.
 */
public class EditTextMonitor implements TextWatcher {
    private static final int KEY_DOWN = 0;
    private static final int KEY_UP = 1;
    private static final int KEY_DELETE = 8;
    private final WeakReference<EditText> field;
    private final String activityKey;
    private final CaretTracker recorder;
    private final SyncedJSONArray focusEvents = new SyncedJSONArray();
    private String fieldName;
    private String fieldType;
    private boolean registered;

    private EditTextMonitor(String activityKey, EditText field, String fieldType) {
        this.activityKey = activityKey;
        this.field = new WeakReference<>(field);
        this.fieldType = fieldType;
        this.fieldName = "";
        this.recorder = new CaretTracker(fieldType, fieldName, field);
    }

    public static EditTextMonitor create(Context context, EditText field, String fieldType) {
        Activity activity = AutofillHelper.findActivity(context);
        if (activity == null) {
            activity = AutofillHelper.findActivity(field.getContext());
        }
        if (activity == null) {
            return null;
        }
        EditTextMonitor monitor = new EditTextMonitor(DataCollector.activityKey(activity), field, fieldType);
        field.addTextChangedListener(monitor);
        DataCollector.addMonitor(monitor.activityKey, monitor);
        return monitor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!registered || (before == 0 && count == 0)) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        KeySample down = DataCollector.takeLastDown(activityKey);
        int keyCode = count >= before && count > 0 ? s.charAt(start + count - 1) : KEY_DELETE;
        int caret = start + count;
        double pressure = down != null ? down.pressure : 0.0;
        recorder.addKeyEvent(KEY_DOWN, keyCode, down != null ? down.time : now, caret, pressure, down, null);
        recorder.addKeyEvent(KEY_UP, keyCode, now, caret, pressure, down, new KeySample(now, 0f));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void logFocusChange(boolean hasFocus, int reason, Rect rect) {
        focusEvents.put(new JSONArray().put(hasFocus ? 1 : 0).put(reason).put(SystemClock.uptimeMillis()));
    }

    // The window's focus moves the focus of the field that holds it.
    public void onFocusChanged(boolean windowHasFocus) {
        EditText editText = field.get();
        if (editText != null && editText.hasFocus()) {
            logFocusChange(windowHasFocus, 1, new Rect());
        }
    }

    public void remove() {
        EditText editText = field.get();
        if (editText != null) {
            editText.removeTextChangedListener(this);
        }
        recorder.removeEditTextRef();
    }

    public boolean hasData() {
        return recorder.getEvents().length() > 0 || focusEvents.length() > 0;
    }

    public void clearData() {
        recorder.clear();
        focusEvents.clear();
    }

    // [field name, field type, key events, focus events]
    public JSONArray toJson() {
        return new JSONArray().put(fieldName).put(fieldType).put(recorder.getEvents()).put(focusEvents.getJSONArray());
    }

    public CaretTracker getKeyEventRecorder() {
        return recorder;
    }

    public EditText getEditText() {
        return field.get();
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        recorder.setFieldName(fieldName);
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
        recorder.changeFieldType(fieldType);
    }

    public void setRegistered() {
        registered = true;
    }
}
