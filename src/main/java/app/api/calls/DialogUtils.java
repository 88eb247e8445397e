package app.api.calls;

import android.app.Activity;
import android.app.Dialog;

import java.util.Map;
import java.util.WeakHashMap;

/** The dialog each activity shows, held until it is released. */
public final class DialogUtils {
    private static final Map<Activity, Dialog> shown = new WeakHashMap<>();

    private DialogUtils() {
    }

    public static synchronized void hold(Activity owner, Dialog dialog) {
        shown.put(owner, dialog);
    }

    public static synchronized Dialog release(Activity owner) {
        return shown.remove(owner);
    }
}
