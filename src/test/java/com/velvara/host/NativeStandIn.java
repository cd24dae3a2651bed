package com.velvara.host;

// Host side's entry into the stand-in library twOneAndroid (stubs/native/twOneAndroid.c); the library is loaded by NativeCaller's own static init, so tests must touch NativeCaller first.
public final class NativeStandIn {
    public static native void post(int code, String payload);
    public static native String sent();
    /** What the 3D view fed the engine ("setSurface:surface", "resize:w,h,vw,vh", "touchBegin:id,x,y", "inputKey:...", "resume:" ...), one a line; clears it. */
    public static native String calls();
}
