/*
 * Builds a full-width popup from the same input layout that InputMsgDialog uses. It is focusable,
 * so its field can take typing, and it closes on an outside touch. It sets the activity window's
 * alpha to 1 both when built and when dismissed, so the screen behind ends at full opacity.
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velvara.common.R;

public class InputMsgPop extends PopupWindow {
    private View view;
    private EditText content;
    private Button sendMsg;

    public InputMsgPop(Activity context){
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.iinput_msg_dialog, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha=1f;
        context.getWindow().setAttributes(lp);
        setOnDismissListener(() -> {
            WindowManager.LayoutParams l = context.getWindow().getAttributes();
            l.alpha=1f;
            context.getWindow().setAttributes(l);
        });
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        content = view.findViewById(R.id.content);
        sendMsg=view.findViewById(R.id.sendMsg);

    }

    /**
     * Overrides PopupWindow.getContentView to return the input field rather than the inflated root
     * view.
     */
    @Override
    public EditText getContentView(){
        return content;
    }
}
