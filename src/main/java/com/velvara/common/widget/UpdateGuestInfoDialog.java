/*
 * A dialog for editing a guest's entry: it shows the current user's company number, the guest's
 * name and phone, and an on-stage/off-stage choice picked from a drop-down. The caller shows the
 * dialog, fills it through the Builder from getResourceBuilder(), and reads the result back
 * through the getters. The view fields are only bound in onCreate, which runs when the dialog is
 * first shown. So initDate and the getters must run after that, or they dereference null views.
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

public class UpdateGuestInfoDialog extends Dialog implements View.OnClickListener {
    //是否能够显示下拉列表框
    private boolean isShow = false;
    private ImageView onStageImage, offStageImage;
    private OnButtonClickListener mOnLeftButtonClickListener;
    /**
     * Run when OK is tapped; OK itself does not dismiss the dialog, so this listener has to if
     * needed.
     */
    private OnButtonClickListener mOnRightButtonClickListener;
    private TextView tv_ok, code;
    private TextView forumMode, name,phone;
    private LinearLayout modeLayout, onStageLayout, offStageLayout;
    private View v_line_options;

    /**
     * 嘉宾是不是上麦
     */
    private boolean bIsOnstage = true;

    public UpdateGuestInfoDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.dialog_update_guest_info);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        code = (TextView) findViewById(R.id.code);
        phone = (TextView) findViewById(R.id.phone);
        forumMode = (TextView) findViewById(R.id.forumMode);
        onStageImage = (ImageView) findViewById(R.id.onStageImage);
        offStageImage = (ImageView) findViewById(R.id.offStageImage);

        onStageLayout = (LinearLayout) findViewById(R.id.onStageLayout);
        offStageLayout = (LinearLayout) findViewById(R.id.offStageLayout);

        modeLayout = (LinearLayout) findViewById(R.id.modeLayout);

        name = (TextView) findViewById(R.id.name);
        v_line_options = findViewById(R.id.v_line_options);
        tv_ok.setOnClickListener(this);


        forumMode.setOnClickListener(this);
        onStageLayout.setOnClickListener(this);
        offStageLayout.setOnClickListener(this);
        // The same company number is stripped out of the phone text in initDate.
        code.setText(GlobalInstance.getInstance().getUser().getsCompanyNumber());
    }

    @Override
    public void onClick(View v) {
        // The id checks are separate ifs rather than else-if, but a view has one id, so at most
        // one branch runs per click.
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
        // isShow mirrors the drop-down's visibility, so each tap on the mode label flips it open
        // or closed.
        if (v.getId() == R.id.forumMode) {
            if (isShow) {
                modeLayout.setVisibility(View.GONE);
                isShow = false;
            } else {
                modeLayout.setVisibility(View.VISIBLE);
                isShow = true;
            }
        }
        // Picking an option stores the choice, moves the check mark, relabels the mode field and
        // closes the drop-down, leaving isShow false for the next toggle.
        if (v.getId() == R.id.onStageLayout) {
            bIsOnstage = true;
            onStageImage.setVisibility(View.VISIBLE);
            offStageImage.setVisibility(View.INVISIBLE);
            forumMode.setText(getContext().getString(R.string.on_stage));
            isShow = false;
            modeLayout.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.offStageLayout) {
            bIsOnstage = false;
            isShow = false;
            onStageImage.setVisibility(View.INVISIBLE);
            offStageImage.setVisibility(View.VISIBLE);

            forumMode.setText(getContext().getString(R.string.off_stage));
            modeLayout.setVisibility(View.GONE);
        }
    }



    public interface OnButtonClickListener {
        void onClickListener();
    }

    /**
     * A non-static inner class, so its setters write straight into this dialog's fields; each
     * returns the Builder for chaining.
     */
    public class Builder {

        public Builder setRightBtnClickListener(OnButtonClickListener mOnClickListener) {
            mOnRightButtonClickListener = mOnClickListener;
            return this;
        }

        public Builder setDialogCancelable(boolean flag) {
            setCancelable(flag);
            return this;
        }

        /**
         * bIsOnstage is set before the views, so getbIsOnstage reflects it even if the user
         * changes nothing.
         */
        public Builder initDate(String nameStr,String phoneStr, boolean isOnstage,String sexStr) {
            bIsOnstage = isOnstage;
            name.setText(nameStr);
            // A leading company number is removed: with company number "88", phone "8801288"
            // becomes "01288"; a null phoneStr throws.
            String companyNumber = GlobalInstance.getInstance().getUser().getsCompanyNumber();
            phone.setText(phoneStr.startsWith(companyNumber) ? phoneStr.substring(companyNumber.length()) : phoneStr);
            if (bIsOnstage) {
                onStageImage.setVisibility(View.VISIBLE);
                offStageImage.setVisibility(View.INVISIBLE);
                forumMode.setText(getContext().getString(R.string.on_stage));
            } else {
                onStageImage.setVisibility(View.INVISIBLE);
                offStageImage.setVisibility(View.VISIBLE);
                forumMode.setText(getContext().getString(R.string.off_stage));
            }
            return this;
        }

    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    public Builder getResourceBuilder() {
        return new Builder();
    }


    /**
     * Reads whatever the view shows at call time, so this is the value set by initDate or any
     * later edit.
     */
    public String getNameText() {
        return name.getText().toString();
    }

    public String getPhoneText() {
        return phone.getText().toString();
    }

    public boolean getbIsOnstage() {
        return bIsOnstage;
    }
}
