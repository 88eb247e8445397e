package com.tortazo.threatmetrix.rl;

import android.content.ContentResolver;
import android.content.Context;

/**
 * JNI front end of the strong-authentication native library. The library is loaded by name on
 * first initialisation; without it every native call throws {@link UnsatisfiedLinkError}, which
 * {@code AuthSession} catches.
 */
public class AuthNativeGathererHelper {

    /** Loads the native library and initialises it with the given resource path. */
    public boolean s00730073s0073s0073(String libraryName, String resourcePath) {
        System.loadLibrary(libraryName);
        return init(resourcePath);
    }

    private native boolean init(String resourcePath);

    public native String sha256HexEncode(byte[] data);

    public native String[] attestStrongID(String gatherType, String taskToken, Context context, int versionCode);

    public native byte[] sign(byte[] data, ContentResolver resolver);

    public native int cancel();

    public native long getTamperCode(int code);
}
