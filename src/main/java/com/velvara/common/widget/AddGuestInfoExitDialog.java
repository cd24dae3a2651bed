/*
 * Shows the details of an existing guest. Builder.initDate writes the name, the phone number with
 * the company number removed, the forum mode label and the sex label, and onCreate fills the code
 * label from the current user. There is only an ok button; its listener comes from the Builder and
 * runs without closing the dialog. Views are found in onCreate, so initDate and the other builder
 * calls must follow the first show() or create().
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvara.common.R;
import com.velvara.common.utils.GlobalInstance;

/**
 * Description: 使用建造者模式配置的dialog
 */
public class AddGuestInfoExitDialog extends Dialog implements View.OnClickListener {

    private OnButtonClickListener mOnLeftButtonClickListener;
    private OnButtonClickListener mOnRightButtonClickListener;
    private TextView tv_ok, code, phone, forumMode, name, sex;
    private View v_line_options;
    private boolean isShow = false;
    private int mode = 0;

    public AddGuestInfoExitDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_guest_exit);

        tv_ok = (TextView) findViewById(R.id.tv_ok);

        code = (TextView) findViewById(R.id.code);
        phone = (TextView) findViewById(R.id.phone);
        sex = (TextView) findViewById(R.id.sex);
        forumMode = (TextView) findViewById(R.id.forumMode);
        name = (TextView) findViewById(R.id.name);
        v_line_options = findViewById(R.id.v_line_options);

        tv_ok.setOnClickListener(this);
        forumMode.setOnClickListener(this);
        // Filled on each onCreate from GlobalInstance, so a current user must exist before the
        // dialog is first shown.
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
        if (v.getId() == R.id.tv_cancel) {
            if (mOnLeftButtonClickListener != null) {
                dismiss();
                mOnLeftButtonClickListener.onClickListener();
            }
        }
    }


    public TextView getBtn_ok() {
        return tv_ok;
    }

    public String getNameText() {
        return name.getText().toString();
    }

    /**
     * Returns the displayed label text rather than a code, so the result is whichever localized
     * male or female string initDate chose.
     */
    public String getSexText() {
        return sex.getText().toString();
    }


    public String getPhoneText() {
        return phone.getText().toString();
    }


    public interface OnButtonClickListener {
        void onClickListener();
    }

    /**
     * 创建构建者
     */
    public Builder getResourceBuilder() {
        return new Builder();
    }

    /**
     * 建造者模式 具体实现
     */
    public class Builder {

        //设置右边按钮的监听
        public Builder setRightBtnClickListener(OnButtonClickListener mOnClickListener) {
            mOnRightButtonClickListener = mOnClickListener;
            return this;
        }

        //设置dialog是否可取消
        public Builder setDialogCancelable(boolean flag) {
            setCancelable(flag);
            return this;
        }

        /**
         * The argument order differs from AddAuthPhoneExitDialog.initDate, because name comes
         * before phone here.
         */
        public Builder initDate(String nameStr, String phoneStr, boolean bIsOnstage, String sexStr) {

            name.setText(nameStr);
            // A leading company number is removed; for example, company 86 and phone 8613500
            // show as 13500, and a null phoneStr throws.
            String companyNumber = GlobalInstance.getInstance().getUser().getsCompanyNumber();
            phone.setText(phoneStr.startsWith(companyNumber) ? phoneStr.substring(companyNumber.length()) : phoneStr);
            // The flag picks between the on-stage and off-stage strings, the same resources
            // AddGuestInfoDialog uses for its choice.
            if (bIsOnstage) {
                forumMode.setText(getContext().getString(R.string.on_stage));
            } else {
                forumMode.setText(getContext().getString(R.string.off_stage));
            }
            // Only the string 1 shows male; every other value shows female, and a null sexStr
            // throws NullPointerException.
            if (sexStr.equals("1")) {
                sex.setText(getContext().getString(R.string.sex_male));
            } else {
                sex.setText(getContext().getString(R.string.sex_female));
            }
            return this;
        }

    }


}
