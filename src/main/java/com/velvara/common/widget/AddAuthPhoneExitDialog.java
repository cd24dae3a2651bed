/*
 * Shows a confirmation dialog for an existing person. onCreate fills the company-number label from
 * the current user, and Builder.initDate then writes the phone number, name and sex into read-only
 * labels. Builder calls must follow show() or create(), because the views are found in onCreate.
 * Ok forwards to the listener set through the Builder and leaves closing the dialog to it, while
 * cancel always dismisses.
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
public class AddAuthPhoneExitDialog extends Dialog implements View.OnClickListener {

    private OnButtonClickListener mOnLeftButtonClickListener;
    private OnButtonClickListener mOnRightButtonClickListener;
    private TextView tv_cancel, tv_ok, code, phone, name, sex;
    private View v_line_options;

    public AddAuthPhoneExitDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_auth_exiit);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        code = (TextView) findViewById(R.id.code);
        phone = (TextView) findViewById(R.id.phone);
        sex = (TextView) findViewById(R.id.sex);
        name = (TextView) findViewById(R.id.name);
        v_line_options = findViewById(R.id.v_line_options);

        tv_ok.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        code.setText(GlobalInstance.getInstance().getUser().getsCompanyNumber());

    }

    //监听控制
    @Override
    public void onClick(View v) {
        // The ok listener runs while the dialog stays open.
        if (v.getId() == R.id.tv_ok) {
            if (mOnRightButtonClickListener != null) {
                mOnRightButtonClickListener.onClickListener();
            }
        }
        // Cancel dismisses without any callback.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }


    public TextView getBtn_ok() {
        return tv_ok;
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

        public Builder initDate(String phoneStr, String nameStr, String sexStr) {
            // A leading company number is removed from the phone string;
            // for example, company 86 and phone 8613900 show as 13900, and a null phoneStr throws.
            String companyNumber = GlobalInstance.getInstance().getUser().getsCompanyNumber();
            phone.setText(phoneStr.startsWith(companyNumber) ? phoneStr.substring(companyNumber.length()) : phoneStr);
            name.setText(nameStr);

            // Only the exact string 1 maps to male; any other value, including 2 or an empty
            // string, shows female, and a null sexStr throws NullPointerException.
            if (sexStr.equals("1")) {
                sex.setText(getContext().getString(R.string.sex_male));
            } else {
                sex.setText(getContext().getString(R.string.sex_female));
            }
            return this;
        }

    }


}
