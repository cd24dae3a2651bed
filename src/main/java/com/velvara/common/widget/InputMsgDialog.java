/*
 * Shows an input dialog with a text field and a send button, tied to the activity passed in.
 * onCreate binds the views and recolours the send button whenever the text changes. It also
 * registers a soft-keyboard listener whose hide callback dismisses the dialog, so closing the
 * keyboard also closes the input. A send tap only calls the listener set through the Builder, and
 * the caller reads or clears the text through getTv_dialog_content.
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.velvara.common.R;
import com.velvara.common.utils.LogUtils;

public class InputMsgDialog extends Dialog implements View.OnClickListener {
    private OnButtonClickListener  sendClickListener;
    /**
     * Used to resolve colours and to register the keyboard listener on that activity.
     */
    private Activity mActivity;

    private EditText content;
    private Button sendMsg;
    public InputMsgDialog(Activity mActivity) {
        super(mActivity, R.style.inputDialog);
        this.mActivity=mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iinput_msg_dialog);
        content = findViewById(R.id.content);
        sendMsg=findViewById(R.id.sendMsg);
        sendMsg.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button colour follows whether the field is empty. Typing "a" gives
                // R.color.color_b32216, and deleting back to empty restores R.color.color_666.
                if(content.getText()!=null&&!TextUtils.isEmpty(content.getText().toString())){
                    sendMsg.setTextColor(mActivity.getResources().getColor(R.color.color_b32216));
                }else {
                    sendMsg.setTextColor(mActivity.getResources().getColor(R.color.color_666));
                }
            }
        });
        // Any keyboard hide reported here dismisses the dialog. keyBoardShow does nothing.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("chen","===键盘隐藏======");
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, send does nothing. Even with one, this code neither dismisses the
        // dialog nor clears the field.
        if (v.getId() == R.id.sendMsg&&sendClickListener!=null) {
            sendClickListener.onClickListener();
        }
    }


    /**
     * Returns the live EditText so the caller can read, clear or focus it. It is null until
     * onCreate has run.
     */
    public EditText getTv_dialog_content() {
        return content;
    }


    public Builder getResourceBuilder() {
        return new Builder();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public class Builder {

        public Builder setSendOnClickListener(OnButtonClickListener mOnClickListener) {
            InputMsgDialog.this.sendClickListener = mOnClickListener;
            return this;
        }

        public Builder setDialogCancelable(boolean flag) {
            InputMsgDialog.this.setCancelable(flag);
            return this;
        }

        /**
         * Controls whether a tap outside the window cancels the dialog.
         */
        public Builder setDialogCanceledOnTouchOutside(boolean flag) {
            InputMsgDialog.this.setCanceledOnTouchOutside(flag);
            return this;
        }

    }

    public interface OnButtonClickListener {
        void onClickListener();
    }

}
