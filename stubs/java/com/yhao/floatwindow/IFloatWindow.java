// Plain stand-in for the unserved library FloatWindow (com.yhao.floatwindow): only the members the app calls.
package com.yhao.floatwindow;

/** The floating window that FloatWindow.get() returns. */
public interface IFloatWindow {
    boolean isShowing();
}
