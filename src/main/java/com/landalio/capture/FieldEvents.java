package com.landalio.capture;

import android.widget.EditText;

/**
 * Field lifecycle: a field taken out of the view hierarchy keeps its collected timings until they are sent;
 * one that collected nothing is dropped from the store at once.
 */
public final class FieldEvents {
    private FieldEvents() {
    }

    public static void onFieldRemoved(EditText field) {
        DataCollector.dropIfEmpty(field);
    }
}
