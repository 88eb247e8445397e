package com.landalio.capture;

import android.widget.EditText;

import com.landalio.rl.FieldHandler;
import com.landalio.rl.android.SyncedJSONArray;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Records the key events of one text field: [action, key code, time, caret position, value, down sample, up sample].
 */
public abstract class CaretBaseListener implements FieldHandler {
    protected String TAG;
    protected EditText mEditText;
    private String fieldName;
    private final SyncedJSONArray events = new SyncedJSONArray();

    public CaretBaseListener(String fieldName) {
        this.fieldName = fieldName;
    }

    public abstract String getDTag();

    public void addKeyEvent(int action, int keyCode, long timestamp, int caretPos, double value, KeySample firstSample, KeySample secondSample) {
        try {
            JSONArray event = new JSONArray().put(action).put(keyCode).put(timestamp).put(caretPos).put(value);
            event.put(firstSample != null ? firstSample.toJson() : new JSONArray());
            event.put(secondSample != null ? secondSample.toJson() : new JSONArray());
            events.put(event);
        } catch (JSONException e) {
            // a NaN or infinite value: the event is not kept
        }
    }

    public JSONArray getEvents() {
        return events.getJSONArray();
    }

    public void clear() {
        events.clear();
    }

    // Caret positions mean something only while the field reports a selection.
    public boolean canUseCaretPos(EditText editText) {
        return editText != null && editText.getSelectionStart() >= 0;
    }

    @Override
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public void clearText() {
        clear();
    }
}
