/*
 * Asks for a guest's phone number and a forum mode, either on stage or off stage, chosen from a
 * drop-down panel opened by tapping the mode label. onClick keeps modeLayout's visibility, the
 * isShow flag, the two check images and bIsOnstage consistent. The ok listener reads the entry
 * back through getPhoneText and getIsOnstage. The code label is filled from the current user in
 * onCreate, which runs on the first show() or create(), and builder calls must come after it.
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
public class AddGuestInfoDialog extends Dialog implements View.OnClickListener {

    private OnButtonClickListener mOnLeftButtonClickListener;
    private OnButtonClickListener mOnRightButtonClickListener;
    private TextView tv_cancel, tv_ok, code, phone, forumMode;
    private View v_line_options;
    /**
     * Tracks whether modeLayout is visible, so the label tap knows whether to open or close it.
     */
    private boolean isShow = false;
    /**
     * Mode returned by getIsOnstage; it starts true, so a guest counts as on stage if no row is
     * ever picked.
     */
    private boolean bIsOnstage = true;

    public AddGuestInfoDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    /**
     * Declared after the constructor but, like the other views, assigned only in onCreate.
     */
    private LinearLayout onStageLayout, offStageLayout, modeLayout;
    private ImageView onStageImage, offStageImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_guest_info);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        code = (TextView) findViewById(R.id.code);
        phone = (TextView) findViewById(R.id.phone);

        forumMode = (TextView) findViewById(R.id.forumMode);
        onStageImage = (ImageView) findViewById(R.id.onStageImage);
        offStageImage = (ImageView) findViewById(R.id.offStageImage);
        onStageLayout = (LinearLayout) findViewById(R.id.onStageLayout);
        offStageLayout = (LinearLayout) findViewById(R.id.offStageLayout);
        modeLayout = (LinearLayout) findViewById(R.id.modeLayout);

        v_line_options = findViewById(R.id.v_line_options);

        tv_ok.setOnClickListener(this);
        forumMode.setOnClickListener(this);
        onStageLayout.setOnClickListener(this);
        offStageLayout.setOnClickListener(this);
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
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.forumMode) {
            // Each tap on the mode label flips the panel. isShow must match the real visibility,
            // which is why the row handlers also reset it.
            if (isShow) {
                modeLayout.setVisibility(View.GONE);
                isShow = false;
            } else {
                modeLayout.setVisibility(View.VISIBLE);
                isShow = true;
            }
        } else if (v.getId() == R.id.onStageLayout) {
            // Picking a row records the mode, swaps the check images (INVISIBLE keeps their layout
            // space), writes the label and closes the panel. It also resets isShow so the next
            // label tap opens the panel again.
            bIsOnstage = true;
            onStageImage.setVisibility(View.VISIBLE);
            offStageImage.setVisibility(View.INVISIBLE);
            forumMode.setText(getContext().getString(R.string.on_stage));
            isShow = false;
            modeLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.offStageLayout) {
            bIsOnstage = false;
            onStageImage.setVisibility(View.INVISIBLE);
            offStageImage.setVisibility(View.VISIBLE);
            forumMode.setText(getContext().getString(R.string.off_stage));
            isShow = false;
            modeLayout.setVisibility(View.GONE);
        }
    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    public String getPhoneText() {
        return phone.getText().toString();
    }

    /**
     * Reflects the last row picked, or true if none was picked.
     */
    public boolean getIsOnstage() {
        return bIsOnstage;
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

    }


}
