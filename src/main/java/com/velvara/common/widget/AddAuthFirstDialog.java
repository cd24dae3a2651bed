/*
 * Shows a two-button dialog with an editable phone field and a read-only label filled with the
 * current user's company number from GlobalInstance. The views are looked up in onCreate, which
 * Dialog runs on the first show() or create(). The Builder returned by getResourceBuilder can
 * therefore only be used after that point, because before it every view field is still null.
 * Builder setters write straight into those views and into the two listener fields that onClick
 * reads. The caller reads the entry back through getText or getTv_dialog_content.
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
import com.velvara.common.utils.GlobalInstance;

/**
 * Description: 使用建造者模式配置的dialog
 */
public class AddAuthFirstDialog extends Dialog implements View.OnClickListener {

    /**
     * Read by onClick for the cancel button; while it is null a cancel tap neither dismisses the
     * dialog nor calls back.
     */
    private OnButtonClickListener mOnLeftButtonClickListener;
    /**
     * Called on an ok tap while the dialog stays open, so this listener has to dismiss the dialog
     * itself if that is wanted.
     */
    private OnButtonClickListener mOnRightButtonClickListener;
    /**
     * Assigned in onCreate and null until then.
     */
    private TextView tv_cancel, tv_ok, code, tv_title;
    private View v_line_options;
    private EditText phone;

    /**
     * Only applies the dialog style resource as the theme; no views exist yet.
     */
    public AddAuthFirstDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_auth_first);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        code = (TextView) findViewById(R.id.firstCode);
        phone = (EditText) findViewById(R.id.phone);
        tv_title = (TextView) findViewById(R.id.tv_title);
        v_line_options = findViewById(R.id.v_line_options);

        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // Fills the code label on each onCreate from the logged-in user held by GlobalInstance, so
        // a user must be set before the dialog is first shown.
        code.setText(GlobalInstance.getInstance().getUser().getsCompanyNumber());

    }

    //监听控制
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            if (mOnRightButtonClickListener != null) {
                mOnRightButtonClickListener.onClickListener();
            }
        }
        // Dismiss runs before the callback, so the listener sees the dialog already closing; with
        // no left listener this branch does nothing.
        if (v.getId() == R.id.tv_cancel) {
            if (mOnLeftButtonClickListener != null) {
                dismiss();
                mOnLeftButtonClickListener.onClickListener();
            }
        }
    }

    /**
     * Returns what the phone field holds now, which is an empty string if nothing was typed or
     * set.
     */
    public String getText() {
        return phone.getText().toString();
    }

    public TextView getBtn_cancel() {
        return tv_cancel;
    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    public EditText getTv_dialog_content() {
        return phone;
    }

    public interface OnButtonClickListener {
        void onClickListener();
    }

    /**
     * 创建构建者
     */
    public Builder getResourceBuilder() {
        // Each call makes a new Builder bound to this dialog; it keeps no state of its own, so
        // several builders act on the same views.
        return new Builder();
    }

    /**
     * 建造者模式 具体实现
     */
    public class Builder {

        //设置显示的中间内容
        public Builder setContentTextRes(@StringRes int resId) {
            // The content setters target the editable phone field, so text set here becomes the
            // initial entry that getText returns unless the user edits it.
            phone.setText(getContext().getResources().getString(resId));
            return this;
        }


        //设置显示的中间内容
        public Builder setContentText(String text) {
            phone.setText(text);
            return this;
        }

        //设置显示的中间内容的颜色
        public Builder setContentColor(@ColorInt int colorId) {
            phone.setTextColor(colorId);
            return this;
        }


        //设置显示的中间内容的大小
        public Builder setContentSize(float size) {
            phone.setTextSize(size);
            return this;
        }

        //设置左边按钮（一般是取消）的默认显示内容
        public Builder setLeftButtonTextRes(@StringRes int resId) {
            tv_cancel.setText(getContext().getResources().getString(resId));
            return this;
        }

        //设置左边按钮（一般是取消）的默认显示内容
        public Builder setLeftButtonText(String text) {
            tv_cancel.setText(text);
            return this;
        }


        public Builder setTitle(String text) {
            tv_title.setText(text);
            return this;
        }

        /**
         * Sets the hint shown while the phone field is empty, not visible text.
         */
        public Builder setHide(String text) {
            phone.setHint(text);
            return this;
        }

        //设置左边按钮（一般是取消）的默认显示内容的颜色
        public Builder setLeftButtonColor(@ColorInt int colorId) {
            tv_cancel.setTextColor(colorId);
            return this;
        }

        //设置靠左的按钮消失
        public Builder onlyOneBtn() {
            // GONE removes the cancel button and its divider from the layout; no builder call
            // makes them visible again.
            tv_cancel.setVisibility(View.GONE);
            v_line_options.setVisibility(View.GONE);
            return this;
        }

        //设置左边按钮（一般是取消）的默认显示内容的颜色
        public Builder setLeftButtonColorRes(@ColorRes int colorRes) {
            // Resolves the colour resource against the dialog context before applying it, unlike
            // setLeftButtonColor, which takes an already resolved ARGB value.
            tv_cancel.setTextColor(getContext().getResources().getColor(colorRes));
            return this;
        }

        //设置左边按钮（一般是取消）的默认显示内容的大小
        public Builder setLeftButtonSize(float size) {
            tv_cancel.setTextSize(size);
            return this;
        }


        //设置左边按钮（一般是取消）的背景
        public Builder setLeftButtonBackground(@DrawableRes int resId) {
            tv_cancel.setBackgroundResource(resId);
            return this;
        }

        //设置左边按钮的监听
        public Builder setLeftBtnClickListener(OnButtonClickListener mOnClickListener) {
            // Only stored here; onClick reads the listener at tap time, so it can be set or
            // replaced any time before the tap.
            mOnLeftButtonClickListener = mOnClickListener;
            return this;
        }

        //设置右边按钮（一般是确定）的默认显示内容
        public Builder setRightButtonTextRes(@StringRes int resId) {
            tv_ok.setText(getContext().getResources().getString(resId));
            return this;
        }

        //设置右边按钮（一般是确定）的默认显示内容
        public Builder setRightButtonText(String text) {
            tv_ok.setText(text);
            return this;
        }

        //设置右边按钮（一般是确定）的默认显示内容的颜色
        public Builder setRightButtonColor(@ColorInt int colorId) {
            tv_ok.setTextColor(colorId);
            return this;
        }

        //设置右边按钮（一般是确定）的默认显示内容的颜色
        public Builder setRightButtonColorRes(@ColorRes int colorRes) {
            tv_ok.setTextColor(getContext().getResources().getColor(colorRes));
            return this;
        }


        //设置右边按钮（一般是确定）的默认显示内容的大小
        public Builder setRightButtonSize(float size) {
            tv_ok.setTextSize(size);
            return this;
        }

        //设置右边按钮（一般是确定）的背景
        public Builder setRightButtonBackground(@DrawableRes int resId) {
            tv_ok.setBackgroundResource(resId);
            return this;
        }

        //设置右边按钮的监听
        public Builder setRightBtnClickListener(OnButtonClickListener mOnClickListener) {
            mOnRightButtonClickListener = mOnClickListener;
            return this;
        }

        //设置dialog是否可取消
        public Builder setDialogCancelable(boolean flag) {
            // Controls whether the back key cancels the dialog.
            setCancelable(flag);
            return this;
        }

        //设置点击空白地方是否可取消
        public Builder setDialogCanceledOnTouchOutside(boolean flag) {
            setCanceledOnTouchOutside(flag);
            return this;
        }

    }


}
