package com.tortazo.threatmetrix.rl;

import android.content.Context;

/**
 * JNI front end of the device-security-health native library. The library is loaded by name in
 * {@link #initialize}; without it every native call throws {@link UnsatisfiedLinkError}, which
 * {@code NativeDataGatherer} catches.
 */
public class DSHNativeGathererHelper {

    /** Loads the native library and initialises it. */
    public boolean initialize(String filesDir, String libName, boolean debuggable, boolean dumpable) {
        System.loadLibrary(libName);
        return init(filesDir, debuggable, dumpable);
    }

    private native boolean init(String filesDir, boolean debuggable, boolean dumpable);

    public native String[] checkPackageURLs(String[] urls);

    public native void initPackageManager();

    public native void findPackages(String[] paths, int timeout, int resultParams);

    public native String[] findPermissions(short[] codes);

    public native short[] findPermissions(String[] permissions);

    public native Object findAllProcs(Context context, Class<?> recordClass, int flags);

    public native Object findRunningProcs(Context context, Class<?> recordClass, int flags);

    public native Object findInstalledProcs(Context context, Class<?> recordClass, int flags);

    public native long getTamperCode(int type);

    public native int waitUntilCancelled();

    public native int cancel();

    public native void finit();
}
