/*
 * Shows one dimmed, centered progress dialog at a time through a static reference shared by every
 * instance, so show, stop and cancel may be called on different instances and still act on the
 * same dialog. show builds a fresh dialog rather than showing the receiver. stop or cancel
 * dismisses it, restores full dim and clears the reference so that the next show can create a new
 * one.
 */
package com.velvara.common.http.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.velvara.common.R;

//进度弹窗

public class CustomProgress extends Dialog {
    static CustomProgress dialog;
    public CustomProgress(Context context) {
        super(context);
    }

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    public  void show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        // Returns early while a dialog exists, so a second call keeps the first dialog and its
        // cancel listener.
        if(dialog!=null)return;
        dialog = new CustomProgress(context, R.style.NiceDialog);
        dialog.setTitle("");
        //填入本地的loading界面xml文件就OK
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        // 设置Align
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

        //弹窗后背景阴影
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dim of 0.2 leaves the screen behind the dialog mostly visible.
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);

        // 显示
        dialog.show();

    }



    public void stop() {
        if (dialog != null) {
            dialog.dismiss();

            //恢复成原来的阴影
            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 1f;
            dialog.getWindow().setAttributes(lp);

            dialog = null;
        }
    }

    @Override
    public void cancel() {
        // After cancelling this dialog, also dismisses the shared one if it exists,
        // resets its dim and clears the reference.
        super.cancel();

        if (dialog!=null) {
            dialog.dismiss();
            //恢复成原来的阴影
            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 1f;
            dialog.getWindow().setAttributes(lp);

            dialog = null;
        }
    }
}
