/*
 * Shows a general tip dialog with a title, a message, a left (cancel) button and a right (confirm)
 * button. onCreate binds the views and click handling. getResourceBuilder returns an inner Builder
 * whose setters write straight into those views, so they work only after the dialog is created,
 * usually after show(). Each setter returns the Builder for chaining, and onlyOneBtn reduces the
 * dialog to the confirm button alone.
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.velvara.common.R;

public class MessageTipDialog extends Dialog implements View.OnClickListener {
    /**
     * Both stay null until set through the Builder. A null listener makes that button's tap do
     * nothing.
     */
    private OnButtonClickListener mOnRightButtonClickListener, mOnLeftButtonClickListener;
    private TextView tv_cancel, tv_ok ,tv_content,tv_title;
    private View v_line_options;

    public MessageTipDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_app);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_content = findViewById(R.id.tv_content);
        v_line_options = findViewById(R.id.v_line_options);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm only notifies. Closing the dialog is left to the listener.
        if (v.getId() == R.id.tv_ok && mOnRightButtonClickListener != null) {
            mOnRightButtonClickListener.onClickListener();
        }
        // Cancel dismisses first, then notifies. With no left listener, the tap neither dismisses
        // nor notifies.
        if (v.getId() == R.id.tv_cancel && mOnLeftButtonClickListener != null) {
            dismiss();
            mOnLeftButtonClickListener.onClickListener();
        }
    }


    public TextView getBtn_cancel() {
        return tv_cancel;
    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    public TextView getTv_dialog_content() {
        return tv_content;
    }


    /**
     * Each call returns a new Builder. All Builders act on this same dialog, so settings from any
     * of them accumulate.
     */
    public Builder getResourceBuilder() {
        return new Builder();
    }

    /**
     * Every setter changes a view of the enclosing dialog at once rather than storing a value for
     * later. Before onCreate those views are still null.
     */
    public class Builder {
        public Builder setContentTextRes(@StringRes int resId) {
            MessageTipDialog.this.tv_content.setText(MessageTipDialog.this.getContext().getResources().getString(resId));
            return this;
        }

        /**
         * Shows plain text whose links are not clickable. A String argument always selects this
         * overload over the CharSequence one.
         */
        public Builder setContentText(String text) {
            MessageTipDialog.this.tv_content.setText(text);
            return this;
        }
        public Builder setTitleText(String text) {
            MessageTipDialog.this.tv_title.setText(text);
            return this;
        }
        /**
         * Reached with non-String text such as a spanned string. LinkMovementMethod makes its
         * clickable spans respond to taps.
         */
        public Builder setContentText(CharSequence text) {
            MessageTipDialog.this.tv_content.setText(text);
            MessageTipDialog.this.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            // On API 23 and up, the highlight drawn when a link is tapped is made transparent.
            if(Build.VERSION.SDK_INT>=23){
                MessageTipDialog.this.tv_content.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            }
            return this;
        }
        /**
         * Takes a resolved colour value, not a colour resource id.
         */
        public Builder setContentColor(@ColorInt int colorId) {
            MessageTipDialog.this.tv_content.setTextColor(colorId);
            return this;
        }

        /**
         * TextView.setTextSize(float) reads the size as scaled pixels (sp), so 14f means 14sp.
         */
        public Builder setContentSize(float size) {
            MessageTipDialog.this.tv_content.setTextSize(size);
            return this;
        }

        public Builder setLeftButtonTextRes(@StringRes int resId) {
            MessageTipDialog.this.tv_cancel.setText(MessageTipDialog.this.getContext().getResources().getString(resId));
            return this;
        }

        public Builder setLeftButtonText(String text) {
            MessageTipDialog.this.tv_cancel.setText(text);
            return this;
        }

        /**
         * Expects a resolved colour int. Use setLeftButtonColorRes when holding an R.color id,
         * since passing an id here paints an arbitrary colour.
         */
        public Builder setLeftButtonColor(@ColorInt int colorId) {
            MessageTipDialog.this.tv_cancel.setTextColor(colorId);
            return this;
        }

        /**
         * Hides cancel and the divider between the buttons. The left listener can then no longer
         * be reached by a tap.
         */
        public Builder onlyOneBtn(){
            MessageTipDialog.this.tv_cancel.setVisibility(View.GONE);
            MessageTipDialog.this.v_line_options.setVisibility(View.GONE);
            return this;
        }

        /**
         * Resolves the colour resource through the dialog's context before applying it.
         */
        public Builder setLeftButtonColorRes(@ColorRes int colorRes) {
            MessageTipDialog.this.tv_cancel.setTextColor(MessageTipDialog.this.getContext().getResources().getColor(colorRes));
            return this;
        }

        public Builder setLeftButtonSize(float size) {
            MessageTipDialog.this.tv_cancel.setTextSize(size);
            return this;
        }

        /**
         * Replaces the button's whole background with the drawable resource.
         */
        public Builder setLeftButtonBackground(@DrawableRes int resId) {
            MessageTipDialog.this.tv_cancel.setBackgroundResource(resId);
            return this;
        }

        public Builder setLeftBtnClickListener(OnButtonClickListener mOnClickListener) {
            MessageTipDialog.this.mOnLeftButtonClickListener = mOnClickListener;
            return this;
        }

        public Builder setRightButtonTextRes(@StringRes int resId) {
            MessageTipDialog.this.tv_ok.setText(MessageTipDialog.this.getContext().getResources().getString(resId));
            return this;
        }

        public Builder setRightButtonText(String text) {
            MessageTipDialog.this.tv_ok.setText(text);
            return this;
        }

        public Builder setRightButtonColor(@ColorInt int colorId) {
            MessageTipDialog.this.tv_ok.setTextColor(colorId);
            return this;
        }

        public Builder setRightButtonColorRes(@ColorRes int colorRes) {
            MessageTipDialog.this.tv_ok.setTextColor(MessageTipDialog.this.getContext().getResources().getColor(colorRes));
            return this;
        }

        public Builder setRightButtonSize(float size) {
            MessageTipDialog.this.tv_ok.setTextSize(size);
            return this;
        }

        public Builder setRightButtonBackground(@DrawableRes int resId) {
            MessageTipDialog.this.tv_ok.setBackgroundResource(resId);
            return this;
        }

        public Builder setRightBtnClickListener(OnButtonClickListener mOnClickListener) {
            MessageTipDialog.this.mOnRightButtonClickListener = mOnClickListener;
            return this;
        }

        /**
         * With false, the back key no longer closes the dialog either.
         */
        public Builder setDialogCancelable(boolean flag) {
            MessageTipDialog.this.setCancelable(flag);
            return this;
        }

        /**
         * Controls whether a touch outside the window cancels the dialog.
         */
        public Builder setDialogCanceledOnTouchOutside(boolean flag) {
            MessageTipDialog.this.setCanceledOnTouchOutside(flag);
            return this;
        }

    }

    public interface OnButtonClickListener {
        void onClickListener();
    }

}
