/*
 * Reads block figures for a filesystem path through a class and methods that are looked up
 * reflectively once, in static fields. The constructor builds one instance for the path. Each
 * getter tries the long-returning method first, then the int-returning one, and returns 0 when
 * neither is found or both yield null.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.lang.reflect.Method;

public class StatFsReader extends ReflectionHelper {
    /**
     * If this is null, the constructor skips instantiation and statFs stays null.
     */
    private static final Class<?> statFsClass = ReflectionHelper.loadClass(ReflectionHelper.ReflectedClass.STAT_FS);
    private static final Method getBlockSizeMethod = ReflectionHelper.findMethod(statFsClass, "getBlockSize");
    /**
     * Any of these lookups may be null, so each getter checks before invoking.
     */
    private static final Method getBlockSizeLongMethod = ReflectionHelper.findMethod(statFsClass, "getBlockSizeLong");
    private static final Method getAvailableBlocksMethod = ReflectionHelper.findMethod(statFsClass, "getAvailableBlocks");
    private static final Method getAvailableBlocksLongMethod = ReflectionHelper.findMethod(statFsClass, "getAvailableBlocksLong");
    private static final Method getBlockCountMethod = ReflectionHelper.findMethod(statFsClass, "getBlockCount");
    private static final Method getBlockCountLongMethod = ReflectionHelper.findMethod(statFsClass, "getBlockCountLong");
    /**
     * This is null when the class did not load.
     */
    private final Object statFs;

    public StatFsReader(String path) {
        Object obj = null;
        if (statFsClass != null) {
            obj = newInstance(statFsClass, new Class[]{String.class}, new Object[]{path});
        }
        this.statFs = obj;
    }

    public long getAvailableBlocks() {
        Long l;
        if (getAvailableBlocksLongMethod != null) {
            // The long variant is preferred because it can hold counts above the int range. A null
            // result falls through to the int variant.
            l = (Long) invoke(this.statFs, getAvailableBlocksLongMethod);
            if (l != null) {
                return l.longValue();
            }
        }
        if (getAvailableBlocksMethod != null) {
            Integer num = (Integer) invoke(this.statFs, getAvailableBlocksMethod);
            if (num != null) {
                // Widening keeps the value unchanged, so an int result of 4096 returns 4096L.
                return (long) num.intValue();
            }
        }
        // A 0 here means no method gave a value, not necessarily an empty filesystem.
        return 0;
    }

    /**
     * Uses the same long-then-int fallback as getAvailableBlocks.
     */
    public long getBlockSize() {
        Long l;
        if (getBlockSizeLongMethod != null) {
            l = (Long) invoke(this.statFs, getBlockSizeLongMethod);
            if (l != null) {
                return l.longValue();
            }
        }
        if (getBlockSizeMethod != null) {
            Integer num = (Integer) invoke(this.statFs, getBlockSizeMethod);
            if (num != null) {
                return (long) num.intValue();
            }
        }
        // A 0 here can mean both lookups failed rather than a real size.
        return 0;
    }

    /**
     * Uses the same fallback order, so a large count returns from the long branch.
     */
    public long getBlockCount() {
        Long l;
        if (getBlockCountLongMethod != null) {
            l = (Long) invoke(this.statFs, getBlockCountLongMethod);
            if (l != null) {
                return l.longValue();
            }
        }
        if (getBlockCountMethod != null) {
            Integer num = (Integer) invoke(this.statFs, getBlockCountMethod);
            if (num != null) {
                return (long) num.intValue();
            }
        }
        // A 0 here means neither count method produced a value.
        return 0;
    }
}
