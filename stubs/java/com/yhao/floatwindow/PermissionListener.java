// Plain stand-in for the unserved library FloatWindow (com.yhao.floatwindow): only the members the app calls.
package com.yhao.floatwindow;

/** Told whether the overlay permission needed for the floating window was granted. */
public interface PermissionListener {
    void onSuccess();

    void onFail();
}
