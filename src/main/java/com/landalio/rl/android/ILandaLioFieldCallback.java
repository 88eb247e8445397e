package com.landalio.rl.android;

import android.widget.EditText;

/**
 * Lets the host decide, per field, whether it is monitored, its type and its name.
 * A null answer leaves the decision to the collection settings.
 */
public interface ILandaLioFieldCallback {
    Boolean shouldBeMonitored(EditText field);

    String getFieldType(EditText field);

    String getFieldName(EditText field);
}
