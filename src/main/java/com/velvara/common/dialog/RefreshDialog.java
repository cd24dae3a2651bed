/*
 * A cancelable loading dialog whose layout and message view are bound in onCreate; callers can
 * then set or hide the message, clear the window background or apply a window animation.
 */
package com.velvara.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvara.common.R;

public class RefreshDialog extends Dialog {
    private TextView tvContent;

    public RefreshDialog(Context context) {
        super(context);
    }

    public RefreshDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // The back key cancels it, but taps outside the dialog do not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        tvContent = findViewById(R.id.tv_loading);
    }

    /**
     * tvContent is only assigned once onCreate has run, which happens on the first show(), so call
     * this after showing the dialog.
     */
    public void setContentMessage(String contentMessage) {
        if (!TextUtils.isEmpty(contentMessage)) {
            tvContent.setText(contentMessage);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            // An empty or null message hides the text view; a later non-empty message sets the
            // text and makes the view visible again.
            tvContent.setVisibility(View.GONE);
        }
    }

    public void showBackgroundTransparent() {
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setWindowAnimation() {
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.PopWindowAnimStyle);
        }
    }
}
