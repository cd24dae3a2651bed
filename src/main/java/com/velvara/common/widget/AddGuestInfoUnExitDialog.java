/*
 * Shows a form dialog for adding a person. The name is typed in, the current user's company number
 * is shown in code, and a tap on sex opens a male/female chooser. onCreate binds every view and
 * listener, so initDate and the getters that read views need the dialog created first, normally by
 * show(). All taps go through onClick, which toggles the chooser, records the choice in sexNumber,
 * or passes the confirm tap to the right listener. Callers read the result back through
 * getNameText, getSexText, getPhoneText and getModeText.
 */
package com.velvara.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvara.common.R;
import com.velvara.common.utils.GlobalInstance;

/**
 * 增加人员（未在通讯录）
 **/
public class AddGuestInfoUnExitDialog extends Dialog implements View.OnClickListener {
    private OnButtonClickListener mOnRightButtonClickListener, mOnLeftButtonClickListener;
    private TextView tv_ok;
    private TextView code;//号码
    private ImageView maleImage;//选择男生角标
    private ImageView femaleImage;//选择女生角标
    private TextView sex;
    private EditText name;
    private TextView phone;
    private TextView forumMode;
    private LinearLayout maleLayout;//选择男生
    private LinearLayout femaleLayout;//选择女生
    private LinearLayout sexLayout;//选择性别
    private View v_line_options;
    /**
     * Mirrors whether sexLayout is visible, so the sex tap can toggle it. Every path that hides
     * the layout also resets this to false.
     */
    private boolean isShow = false;
    private int mode = 0;
    /**
     * getSexText reports this value. It changes on a maleLayout or femaleLayout tap or in
     * initDate, and otherwise stays 1.
     */
    private int sexNumber = 1;//1 为男 2 为女


    public AddGuestInfoUnExitDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_guest_unexit);
        tv_ok = findViewById(R.id.tv_ok);
        code = findViewById(R.id.code);
        phone = findViewById(R.id.phone);
        sex = findViewById(R.id.sex);
        forumMode = findViewById(R.id.forumMode);
        maleImage = findViewById(R.id.maleImage);
        femaleImage = findViewById(R.id.femaleImage);
        maleLayout = findViewById(R.id.maleLayout);
        femaleLayout = findViewById(R.id.femaleLayout);
        sexLayout = findViewById(R.id.sexLayout);
        name = findViewById(R.id.name);
        v_line_options = findViewById(R.id.v_line_options);
        tv_ok.setOnClickListener(this);
        sex.setOnClickListener(this);
        forumMode.setOnClickListener(this);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        // Shows the current user's company number. initDate strips that same number from the phone
        // it displays.
        code.setText(GlobalInstance.getInstance().getUser().getsCompanyNumber());


    }

    @Override
    public void onClick(View v) {
        // The confirm tap only notifies. The dialog stays open until the listener dismisses it.
        if (v.getId() == R.id.tv_ok && mOnRightButtonClickListener != null) {
            mOnRightButtonClickListener.onClickListener();
        }
        if (v.getId() == R.id.tv_cancel && mOnLeftButtonClickListener != null) {
            dismiss();
            mOnLeftButtonClickListener.onClickListener();
        } else if (v.getId() == R.id.sex) {
            if (isShow) {
                sexLayout.setVisibility(View.GONE);
                isShow = false;
            } else {
                sexLayout.setVisibility(View.VISIBLE);
                isShow = true;
            }
        } else if (v.getId() == R.id.maleLayout) {
            sexNumber = 1;
            sex.setText(getContext().getText(R.string.sex_male));
            maleImage.setVisibility(View.VISIBLE);
            isShow = false;
            sexLayout.setVisibility(View.GONE);
            femaleImage.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.femaleLayout) {
            sexNumber = 2;
            sex.setText(getContext().getText(R.string.sex_female));
            isShow = false;
            sexLayout.setVisibility(View.GONE);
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

    public String getSexText() {
        // Turns sexNumber into text, so the result is always "1" or "2".
        return sexNumber + "";
    }

    public String getPhoneText() {
        return phone.getText().toString();
    }

    public String getModeText() {
        return forumMode.getText().toString();
    }

    /**
     * Each call returns a fresh Builder bound to this dialog. The Builder holds no state of its
     * own.
     */
    public Builder getResourceBuilder() {
        return new Builder();
    }

    public class Builder {

        public Builder setRightBtnClickListener(OnButtonClickListener mOnClickListener) {
            AddGuestInfoUnExitDialog.this.mOnRightButtonClickListener = mOnClickListener;
            return this;
        }

        public Builder setDialogCancelable(boolean flag) {
            AddGuestInfoUnExitDialog.this.setCancelable(flag);
            return this;
        }

        public Builder initDate(String nameStr, String phoneStr, boolean bIsOnstage, String sexStr) {
            name.setText(nameStr);
            // A leading company number is removed. With number "86" and phone "8613800", the field
            // shows "13800". phoneStr must be non-null.
            String companyNumber = GlobalInstance.getInstance().getUser().getsCompanyNumber();
            phone.setText(phoneStr.startsWith(companyNumber) ? phoneStr.substring(companyNumber.length()) : phoneStr);
            if (bIsOnstage) {
                forumMode.setText(getContext().getString(R.string.on_stage));
            } else {
                forumMode.setText(getContext().getString(R.string.off_stage));
            }
            // Only "1" shows the male label, and any other value shows female; sexStr must be
            // non-null. The label and sexNumber are set together, so getSexText matches the
            // label until the next chooser tap.
            if (sexStr.equals("1")) {
                sexNumber = 1;
                sex.setText(getContext().getString(R.string.sex_male));
            } else {
                sexNumber = 2;
                sex.setText(getContext().getString(R.string.sex_female));
            }
            return this;
        }

    }

    public interface OnButtonClickListener {
        void onClickListener();
    }
}
