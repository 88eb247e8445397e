/*
 * Wraps an Android Context so callers can open files in app-private storage and read the package
 * name.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ProfileContext {
    public final Context context;

    public ProfileContext(Context context) {
        this.context = context;
    }

    public FileOutputStream openOutputFile(String fileName) throws FileNotFoundException {
        // Mode 0 is Context.MODE_PRIVATE, which creates or truncates the file in the app's own
        // storage instead of appending.
        return this.context.openFileOutput(fileName, 0);
    }

    public String getPackageName() {
        return this.context.getPackageName();
    }
}
