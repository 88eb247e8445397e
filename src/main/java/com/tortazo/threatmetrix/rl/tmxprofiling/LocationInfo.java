/*
 * Reads details of an Android Location (vertical accuracy, provider name and whether the fix is a
 * mock) by calling Location methods through reflection helpers. The methods are looked up once by
 * name into static fields, and each public call passes them to invoke and null-checks the result.
 * A null location gives null or false instead of throwing.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.location.Location;

import java.lang.reflect.Method;

/**
 *<p>
 *  Provides information about the geo-location.
 *</p>
 */
public class LocationInfo extends ReflectionHelper {
    private static final String logTag = LogHelper.getTag(LocationInfo.class);

    /**
     * Looked up once when the class loads and reused by every call.
     */
    private static final Method fromMockProviderMethod = findMethod(Location.class, "isFromMockProvider");
    private static final Method isMockMethod = findMethod(Location.class, "isMock");
    private static final Method hasVerticalAccuracyMethod = findMethod(Location.class, "hasVerticalAccuracy");
    private static final Method verticalAccuracyMetersMethod = findMethod(Location.class,
            "getVerticalAccuracyMeters");

    public static Float getVerticalAccuracy(Location location) {
        if (location == null) {
            return null;
        }
        // Vertical accuracy is read only when this check returns true; a null result counts as no
        // accuracy.
        Boolean bool = (Boolean) invoke(location, hasVerticalAccuracyMethod);
        if (bool != null && bool.booleanValue()) {
            return (Float) invoke(location, verticalAccuracyMetersMethod);
        }
        return null;
    }

    public static String getSource(Location location) {
        // Returns the provider name, or null for a null location.
        return location == null ? null : location.getProvider();
    }

    public static boolean isMockLocation(Location location) {
        if (location == null) {
            LogHelper.d(logTag, "Null context");
            return false;
        }
        // Either reflective check reporting a mock location is enough
        Boolean fromMockProvider = (Boolean) invoke(location, fromMockProviderMethod);
        Boolean isMock = (Boolean) invoke(location, isMockMethod);
        // A null result counts as not mock, so isMock giving null and isFromMockProvider giving
        // true still returns true.
        boolean mock = isMock != null ? isMock.booleanValue() : false;
        boolean mockProvider = fromMockProvider != null ? fromMockProvider.booleanValue() : false;
        return mock || mockProvider;
    }
}
