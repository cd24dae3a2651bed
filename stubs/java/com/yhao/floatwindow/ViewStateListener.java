// Plain stand-in for the unserved library FloatWindow (com.yhao.floatwindow): only the members the app calls.
package com.yhao.floatwindow;

/** Callbacks for the floating window's state changes. */
public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
