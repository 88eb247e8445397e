package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection that never throws: a class, method or call that is not there gives null, so the callers
 * fall back to what they can read otherwise.
 */
public class ReflectionHelper {
    private static final String logTag = LogHelper.getTag(ReflectionHelper.class);

    /** The platform classes read through reflection. */
    public enum ReflectedClass {
        WINDOW_MANAGER("android.view.WindowManager"),
        STAT_FS("android.os.StatFs"),
        SYSTEM_PROPERTIES("android.os.SystemProperties");

        final String className;

        ReflectedClass(String className) {
            this.className = className;
        }
    }

    public static Class<?> loadClass(ReflectedClass reflectedClass) {
        try {
            return Class.forName(reflectedClass.className);
        } catch (ClassNotFoundException | LinkageError e) {
            LogHelper.d(logTag, "No class " + reflectedClass.className);
            return null;
        }
    }

    public static Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        if (cls == null || name == null || name.isEmpty()) {
            return null;
        }
        try {
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    public static Object invoke(Object target, Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            LogHelper.d(logTag, method.getName() + " failed: " + e);
            return null;
        }
    }

    public static Object newInstance(Class<?> cls, Class<?>[] parameterTypes, Object[] args) {
        if (cls == null) {
            return null;
        }
        try {
            Constructor<?> constructor = cls.getConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            LogHelper.d(logTag, cls.getName() + " not created: " + e);
            return null;
        }
    }
}
