/*
 * Reads the size and density of the default display through the window service and reports pixel,
 * dpi and physical-inch figures. The constructor fills display, realSize and metrics once, and the
 * getters only read those fields, returning zero when nothing was captured. The reflective lookup
 * of getDefaultDisplay acts as a gate: if it is null, construction stops and every value stays at
 * its default.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DefaultDisplayInfo extends ReflectionHelper {
    private DisplayMetrics metrics = new DisplayMetrics();
    private Point realSize;
    private Display display;

    /**
     * Holds display information
     */
    public DefaultDisplayInfo(ProfileContext context) {
        if (getDefaultDisplayMethod == null) return;
        try {

            Object wm = context.context.getSystemService(Context.WINDOW_SERVICE);
            if (wm instanceof WindowManager) {
                display = ((WindowManager) wm).getDefaultDisplay();
                // display is assigned before these calls. If getRealSize or getMetrics throws,
                // display stays set while realSize or metrics stay unfilled, and getWidth and
                // getHeight then fall back to getSize.
                realSize = getRealSize();
                display.getMetrics(metrics);
            }
        }
        catch (SecurityException ex) {
            LogHelper.Log.w(logTag, "User refuse granting permission {}", ex.toString());
            ErrorReporter.report(ex);
        } catch (Exception ex) {
            LogHelper.Log.e(logTag, ex.toString());
        }
    }

    private Point getRealSize() {
        Point size = new Point();
        display.getRealSize(size);
        // A zero in either dimension counts as no reading, which makes the width and height
        // getters use getSize instead.
        if (size.x != 0 && size.y != 0) return size;
        else return null;
    }

    public int getWidth() {
        if (display == null) return 0;
        if (realSize != null)
            return realSize.x;
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public int getWidthPixels() {
        return metrics.widthPixels;
    }

    public int getHeightPixels() {
        return metrics.heightPixels;
    }

    public float getLongSideInches() {
        float size = 0;
        // Pixels divided by density give inches, for example 2400 px / 400 dpi = 6.0. The
        // int-by-float division yields Infinity if ydpi is zero.
        if (realSize != null && display != null)
            size = Math.max(realSize.y, realSize.x) / metrics.ydpi;
        return size;
    }

    public float getXDpi() {
        return metrics.xdpi;
    }

    public float getYDpi() {
        return metrics.ydpi;
    }

    public int getHeight() {
        if (display == null) return 0;
        if (realSize != null)
            return realSize.y;
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public float getShortSideInches() {
        float size = 0;

        if (realSize != null && display != null)
            size = (float) (Math.min(realSize.y, realSize.x) / metrics.xdpi);

        return size;
    }

    private static final String logTag = LogHelper.getTag(DefaultDisplayInfo.class);
    /**
     * Static fields initialise in textual order, so the class is loaded before the method lookup
     * uses it, and both finish before any constructor runs.
     */
    private static final Class<?> windowManagerClass = loadClass(ReflectedClass.WINDOW_MANAGER);
    private static final Method getDefaultDisplayMethod = findMethod(windowManagerClass, "getDefaultDisplay");
}
