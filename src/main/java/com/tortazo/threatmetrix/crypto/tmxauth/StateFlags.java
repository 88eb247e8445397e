package com.tortazo.threatmetrix.crypto.tmxauth;

public class StateFlags {
    public static boolean debugEnabled;
    public static boolean sslEnabled;
    public static boolean traceEnabled;
    public static int versionCode;

    private StateFlags() {
    }
}
