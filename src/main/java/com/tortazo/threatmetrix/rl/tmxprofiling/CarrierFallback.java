package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.lang.reflect.Method;

/** The operator as the telephony system properties give it, where the native reader is not there. */
public final class CarrierFallback {
    private static final Method GET = ReflectionHelper.findMethod(
            ReflectionHelper.loadClass(ReflectionHelper.ReflectedClass.SYSTEM_PROPERTIES), "get", String.class);

    private CarrierFallback() {
    }

    public static CarrierInfo lookup() {
        String name = property("gsm.operator.alpha");
        String code = property("gsm.operator.numeric");
        String country = property("gsm.operator.iso-country");
        return name == null && code == null && country == null ? null : new CarrierInfo(name, code, country);
    }

    private static String property(String key) {
        Object value = ReflectionHelper.invoke(null, GET, key);
        return value instanceof String && !((String) value).isEmpty() ? (String) value : null;
    }
}
