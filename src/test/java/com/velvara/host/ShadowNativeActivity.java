// Host-side shadow of android.app.NativeActivity: Robolectric cannot run NativeActivity.onCreate (it casts the class
// loader to dalvik's BaseDexClassLoader), so this does that part as the JVM can: it finds and loads the engine library
// the manifest names (android.app.lib_name), sets the window up as NativeActivity does, then runs Activity.onCreate.
package com.velvara.host;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {
    @RealObject private NativeActivity nativeActivity;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) throws Exception {
        String lib = "main";
        ActivityInfo ai = nativeActivity.getPackageManager().getActivityInfo(nativeActivity.getIntent().getComponent(), PackageManager.GET_META_DATA);
        if (ai.metaData != null && ai.metaData.getString(NativeActivity.META_DATA_LIB_NAME) != null) lib = ai.metaData.getString(NativeActivity.META_DATA_LIB_NAME);
        String path = null; // what BaseDexClassLoader.findLibrary does, over java.library.path
        for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
            File f = new File(dir, System.mapLibraryName(lib));
            if (path == null && f.isFile()) path = f.getAbsolutePath();
        }
        if (path == null) throw new IllegalArgumentException("Unable to find native library " + lib + " in java.library.path");
        System.load(path);
        nativeActivity.getWindow().setFormat(PixelFormat.RGB_565);
        nativeActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Shadow.directlyOn(nativeActivity, Activity.class, "onCreate", ClassParameter.from(Bundle.class, savedInstanceState));
    }
}
