package com.velvara.host;

// Host side's entry into the stand-in library twOneAndroid (stubs/native/twOneAndroid.c); the library is loaded by NativeCaller's own static init, so tests must touch NativeCaller first.
public final class NativeStandIn {
    public static native void post(int code, String payload);
    public static native String sent();
}
