/*
 * Shows a password-entry dialog with a title, one editable field and cancel/confirm buttons.
 * onCreate binds the views and routes both button taps through onClick. The Builder then writes
 * the title, hint, prefilled text and button styling straight into those views, so it must be used
 * after the dialog is created. The confirm listener gets no arguments, so it reads the typed value
 * through getText.
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.velvara.common.R;

public class MettingPassDialog extends Dialog implements View.OnClickListener {
    /**
     * Both stay null until set via the Builder. A null listener leaves its button inert.
     */
    private OnButtonClickListener mOnRightButtonClickListener, mOnLeftButtonClickListener;
    private TextView tv_cancel, tv_ok, tv_title;
    private EditText pass;
    private View v_line_options;


    public MettingPassDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metting_password);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        pass = findViewById(R.id.pass);
        tv_title = findViewById(R.id.tv_title);
        v_line_options = findViewById(R.id.v_line_options);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm leaves the dialog open, so the listener can check getText and dismiss only when
        // it accepts the value.
        if (v.getId() == R.id.tv_ok && mOnRightButtonClickListener != null) {
            mOnRightButtonClickListener.onClickListener();
        }
        // Cancel dismisses before notifying. Without a left listener, the tap does nothing at all.
        if (v.getId() == R.id.tv_cancel && mOnLeftButtonClickListener != null) {
            dismiss();
            mOnLeftButtonClickListener.onClickListener();
        }
    }

    /**
     * Returns the field's current text, which is an empty string when nothing was typed.
     */
    public String getText() {
        return pass.getText().toString();
    }

    public TextView getBtn_cancel() {
        return tv_cancel;
    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    /**
     * Returns the same EditText that getText reads, so callers can change it directly.
     */
    public EditText getTv_dialog_content() {
        return pass;
    }


    public Builder getResourceBuilder() {
        return new Builder();
    }

    /**
     * Setters act at once on the enclosing dialog's views and return the Builder for chaining.
     */
    public class Builder {
        /**
         * setContentText and this method prefill the field itself, so the user sees and can edit
         * that text. setHide instead sets the hint shown only while the field is empty.
         */
        public Builder setContentTextRes(@StringRes int resId) {
            MettingPassDialog.this.pass.setText(MettingPassDialog.this.getContext().getResources().getString(resId));
            return this;
        }

        public Builder setContentText(String text) {
            MettingPassDialog.this.pass.setText(text);
            return this;
        }

        public Builder setContentColor(@ColorInt int colorId) {
            MettingPassDialog.this.pass.setTextColor(colorId);
            return this;
        }

        /**
         * The size is read as scaled pixels (sp).
         */
        public Builder setContentSize(float size) {
            MettingPassDialog.this.pass.setTextSize(size);
            return this;
        }

        public Builder setLeftButtonTextRes(@StringRes int resId) {
            MettingPassDialog.this.tv_cancel.setText(MettingPassDialog.this.getContext().getResources().getString(resId));
            return this;
        }

        public Builder setLeftButtonText(String text) {
            MettingPassDialog.this.tv_cancel.setText(text);
            return this;
        }

        public Builder setTitle(String text) {
            MettingPassDialog.this.tv_title.setText(text);
            return this;
        }

        public Builder setHide(String text) {
            MettingPassDialog.this.pass.setHint(text);
            return this;
        }

        public Builder setLeftButtonColor(@ColorInt int colorId) {
            MettingPassDialog.this.tv_cancel.setTextColor(colorId);
            return this;
        }

        /**
         * Removes cancel and the divider. Back and outside taps then follow the cancelable flags.
         */
        public Builder onlyOneBtn(){
            MettingPassDialog.this.tv_cancel.setVisibility(View.GONE);
            MettingPassDialog.this.v_line_options.setVisibility(View.GONE);
            return this;
        }

        /**
         * Takes an R.color id and resolves it through the dialog's context. setLeftButtonColor
         * takes the resolved value instead.
         */
        public Builder setLeftButtonColorRes(@ColorRes int colorRes) {
            MettingPassDialog.this.tv_cancel.setTextColor(MettingPassDialog.this.getContext().getResources().getColor(colorRes));
            return this;
        }

        public Builder setLeftButtonSize(float size) {
            MettingPassDialog.this.tv_cancel.setTextSize(size);
            return this;
        }

        public Builder setLeftButtonBackground(@DrawableRes int resId) {
            MettingPassDialog.this.tv_cancel.setBackgroundResource(resId);
            return this;
        }

        public Builder setLeftBtnClickListener(OnButtonClickListener mOnClickListener) {
            MettingPassDialog.this.mOnLeftButtonClickListener = mOnClickListener;
            return this;
        }

        public Builder setRightButtonTextRes(@StringRes int resId) {
            MettingPassDialog.this.tv_ok.setText(MettingPassDialog.this.getContext().getResources().getString(resId));
            return this;
        }

        public Builder setRightButtonText(String text) {
            MettingPassDialog.this.tv_ok.setText(text);
            return this;
        }

        public Builder setRightButtonColor(@ColorInt int colorId) {
            MettingPassDialog.this.tv_ok.setTextColor(colorId);
            return this;
        }

        /**
         * Takes an R.color id and resolves it before applying. setRightButtonColor takes a
         * resolved colour int.
         */
        public Builder setRightButtonColorRes(@ColorRes int colorRes) {
            MettingPassDialog.this.tv_ok.setTextColor(MettingPassDialog.this.getContext().getResources().getColor(colorRes));
            return this;
        }

        public Builder setRightButtonSize(float size) {
            MettingPassDialog.this.tv_ok.setTextSize(size);
            return this;
        }

        public Builder setRightButtonBackground(@DrawableRes int resId) {
            MettingPassDialog.this.tv_ok.setBackgroundResource(resId);
            return this;
        }

        public Builder setRightBtnClickListener(OnButtonClickListener mOnClickListener) {
            MettingPassDialog.this.mOnRightButtonClickListener = mOnClickListener;
            return this;
        }

        /**
         * With false, the back key no longer closes the dialog.
         */
        public Builder setDialogCancelable(boolean flag) {
            MettingPassDialog.this.setCancelable(flag);
            return this;
        }

        /**
         * Controls whether a touch outside the window cancels the dialog.
         */
        public Builder setDialogCanceledOnTouchOutside(boolean flag) {
            MettingPassDialog.this.setCanceledOnTouchOutside(flag);
            return this;
        }

    }

    public interface OnButtonClickListener {
        void onClickListener();
    }

}
