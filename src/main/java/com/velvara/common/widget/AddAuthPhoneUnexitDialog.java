/*
 * Collects details for a new person. The phone number arrives through Builder.initDate with the
 * company number stripped, and the user types a name. The user also picks a sex from a drop-down
 * panel that opens and closes when the sex label is tapped. The tap handler keeps the panel's
 * visibility, the check images and the sexNumber code in step, and the ok listener reads the
 * result through getNameText, getSexText and getPhoneText. Views exist only after onCreate, which
 * runs on the first show() or create(), so builder calls must come after that.
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvara.common.R;
import com.velvara.common.utils.GlobalInstance;

/**
 * Description: 使用建造者模式配置的dialog
 */
public class AddAuthPhoneUnexitDialog extends Dialog implements View.OnClickListener {

    private OnButtonClickListener mOnLeftButtonClickListener;
    private OnButtonClickListener mOnRightButtonClickListener;
    private TextView tv_cancel, tv_ok, code, phone, name, sex;
    private View v_line_options;
    private ImageView maleImage, femaleImage;
    /**
     * Mirrors whether sexLayout is visible. The label tap flips it, and each choice resets it to
     * false so the next label tap reopens the panel.
     */
    private boolean isShow = false;
    /**
     * Sex code returned by getSexText, 1 for male and 2 for female; it is already 1 before any
     * choice is made.
     */
    private int sexNumber = 1;
    private LinearLayout maleLayout, femaleLayout, sexLayout;

    public AddAuthPhoneUnexitDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_auth_unexiit);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        code = (TextView) findViewById(R.id.code);
        phone = (TextView) findViewById(R.id.phone);
        sex = (TextView) findViewById(R.id.sex);
        maleImage = (ImageView) findViewById(R.id.maleImage);
        femaleImage = (ImageView) findViewById(R.id.femaleImage);
        maleLayout = (LinearLayout) findViewById(R.id.maleLayout);
        femaleLayout = (LinearLayout) findViewById(R.id.femaleLayout);
        sexLayout = (LinearLayout) findViewById(R.id.sexLayout);
        name = (TextView) findViewById(R.id.name);
        v_line_options = findViewById(R.id.v_line_options);
        tv_ok.setOnClickListener(this);
        sex.setOnClickListener(this);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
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
        // The branches after the ok check are chained with else, so at most one of cancel, toggle
        // or choice runs per tap.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.sex) {
            if (isShow) {
                sexLayout.setVisibility(View.GONE);
                isShow = false;
            } else {
                sexLayout.setVisibility(View.VISIBLE);
                isShow = true;
            }
        } else if (v.getId() == R.id.maleLayout) {
            // Choosing male stores code 1, writes the label, shows only the male check image and
            // closes the panel; INVISIBLE keeps the other image's space so the rows do not shift.
            sexNumber = 1;
            sex.setText(getContext().getText(R.string.sex_male));
            maleImage.setVisibility(View.VISIBLE);
            sexLayout.setVisibility(View.GONE);
            isShow = false;
            femaleImage.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.femaleLayout) {
            // Choosing female mirrors the male case with code 2 and the check images swapped.
            sexNumber = 2;
            sex.setText(getContext().getText(R.string.sex_female));
            sexLayout.setVisibility(View.GONE);
            isShow = false;
            maleImage.setVisibility(View.INVISIBLE);
            femaleImage.setVisibility(View.VISIBLE);
        }
    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    public String getNameText() {
        return name.getText().toString();
    }

    /**
     * Turns the stored code into text, so the result is 1 or 2; the exit dialogs' initDate shows 1
     * as male and any other value as female.
     */
    public String getSexText() {
        return sexNumber + "";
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

        public Builder initDate(String phoneStr) {
            // Strips the leading company number; for example,
            // company 86 and phone 8613700 show as 13700.
            String companyNumber = GlobalInstance.getInstance().getUser().getsCompanyNumber();
            phone.setText(phoneStr.startsWith(companyNumber) ? phoneStr.substring(companyNumber.length()) : phoneStr);
            return this;
        }

    }


}
