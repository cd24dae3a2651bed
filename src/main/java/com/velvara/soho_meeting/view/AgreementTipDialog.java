/*
 * Shows an agreement notice dialog with two clickable agreement links in its body and two buttons
 * that call caller-supplied listeners. onCreate inflates the layout, finds the views, then builds
 * the linked text, so getResourceBuilder() is only usable after the dialog has been created. The
 * Builder has no build step: each setter styles a view or stores a listener on the dialog at once.
 * The link ranges are located by adding up the lengths of separate string resources.
 */
package com.velvara.soho_meeting.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvara.soho_meeting.R;

/**
 * 用户协议对话框
 */

public class AgreementTipDialog extends Dialog implements View.OnClickListener {
    /**
     * Like the buttons, this is assigned only in onCreate, and initProtocol dereferences it.
     */
    private TextView tv_content_2;
    private TextView tv_ok;
    private TextView tv_cancel;
    public AgreementTipDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_app);
        // The buttons are resolved through a different R class than tv_content_2, so the layout
        // has to carry ids from both.
        tv_cancel = findViewById(com.quavifen.yl.R.id.tv_cancel);
        tv_ok = findViewById(com.quavifen.yl.R.id.tv_ok);
        tv_content_2 = findViewById(R.id.tv_content_2);
        // This must follow the findViewById calls, because initProtocol writes into tv_content_2.
        initProtocol();
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When a listener exists, OK returns right after calling it and does not dismiss, so the
        // listener decides whether the dialog closes.
        if(v.getId()== com.quavifen.yl.R.id.tv_ok){
            if(mOnRightButtonClickListener!=null) {
                mOnRightButtonClickListener.onClickListener();
                return;
            }
        }
        if(v.getId()== com.quavifen.yl.R.id.tv_cancel) {
            // Cancel closes the dialog before the listener runs. If no listener was registered,
            // the tap is ignored and the dialog stays up.
            if(mOnLeftButtonClickListener!=null) {
                dismiss();
                mOnLeftButtonClickListener.onClickListener();
            }
        }
    }
    public TextView getBtn_cancel() {
        return tv_cancel;
    }

    public TextView getBtn_ok() {
        return tv_ok;
    }

    /**
     * One argument-free callback serves both buttons. The setter used to register it is the only
     * thing that tells the buttons apart.
     */
    public interface OnButtonClickListener {
        void onClickListener();
    }

    /**
     * Both stay null until set through the Builder, and a null listener makes its button inert.
     */
    private OnButtonClickListener mOnLeftButtonClickListener;
    private OnButtonClickListener mOnRightButtonClickListener;

    /**
     * Each call creates another inner Builder bound to this dialog, so separate builders change
     * the same views and fields.
     */
    public Builder getResourceBuilder() {
        return new Builder();
    }

    public class Builder {

        public Builder setLeftButtonText(String text) {
            tv_cancel.setText(text);
            return this;
        }

        public Builder setLeftButtonTextRes(int resourceId) {

            tv_cancel.setText(getContext().getResources().getString(resourceId));
            return this;
        }

        public Builder setLeftButtonColor(int color) {
            tv_cancel.setTextColor(color);
            return this;
        }

        /**
         * This collapses the cancel view entirely, which leaves OK as the only tappable button.
         */
        public Builder onlyOneBtn(){
            tv_cancel.setVisibility(View.GONE);
            return this;
        }

        public Builder setLeftButtonColorRes(int colorResource) {
            tv_cancel.setTextColor(getContext().getResources().getColor(colorResource));
            return this;
        }

        public Builder setLeftButtonSize(float textSize) {
            tv_cancel.setTextSize(textSize);
            return this;
        }

        public Builder setLeftButtonBackground(int resId) {
            tv_cancel.setBackgroundResource(resId);
            return this;
        }
        /**
         * Storing a listener here is also what enables cancel at all, because onClick skips the
         * dismiss when it is null.
         */
        public Builder setLeftBtnClickListener(OnButtonClickListener listener) {
            mOnLeftButtonClickListener = listener;
            return this;
        }

        public Builder setRightButtonTextRes(int resourceId) {
            tv_ok.setText(getContext().getResources().getString(resourceId));
            return this;
        }

        public Builder setRightButtonText(String text) {
            tv_ok.setText(text);
            return this;
        }

        public Builder setRightButtonColor(int color) {
            tv_ok.setTextColor(color);
            return this;
        }

        public Builder setRightButtonColorRes(int colorResource) {
            tv_ok.setTextColor(getContext().getResources().getColor(colorResource));
            return this;
        }

        public Builder setRightButtonSize(float textSize) {
            tv_ok.setTextSize(textSize);
            return this;
        }

        public Builder setRightButtonBackground(int resId) {
            tv_ok.setBackgroundResource(resId);
            return this;
        }
        public Builder setRightBtnClickListener(OnButtonClickListener listener) {
            mOnRightButtonClickListener = listener;
            return this;
        }

        //设置dialog是否可以取消
        public Builder setDialogCancelable(boolean isCancelable) {
            // This is applied directly to the dialog, so the change holds even if the Builder is
            // thrown away.
            setCancelable(isCancelable);
            return this;
        }

        //设置dialog是否点击空白部分取消dialog
        public Builder setDialogCanceledOnTouchOutside(boolean cancel) {
            setCanceledOnTouchOutside(cancel);

            return this;
        }

    }

    /**
     * Colours and links two parts of agreement_content_2, each opening the webView route with its
     * own URL. The offsets assume the string is agreement_content_2_1, then login_protocol_2, then
     * login_protocol_3, then login_protocol_4, joined in that order. Editing one resource without
     * the others shifts the links.
     */
    private void initProtocol() {
        ForegroundColorSpan foreBlueSpan_1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_b32216));
        ForegroundColorSpan foreGreenSpan_1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_b32216));
        SpannableStringBuilder ssb = new SpannableStringBuilder(getContext().getString(R.string.agreement_content_2));
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                try {
                    // Exceptions from routing are caught and printed, so a missing route does not
                    // crash the dialog.
                    ARouter.getInstance().build("/chat/webView")
                            .withString("url", "http://h5.agreements.example/privacies/CloudBuildingService.html")
                            .navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
               ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                try {
                    ARouter.getInstance().build("/chat/webView")
                            .withString("url", "http://h5.agreements.example/privacies/CloudBuildingPrivacyAndroid.html")
                            .navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is cleared only on API 23 and above, unlike the first link, which
                // clears it on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setUnderlineText(false);
                }

            }
        };



        int protocol1_end = getContext().getString(R.string.agreement_content_2_1).length();

        int protocol_2_end =getContext().getString(R.string.login_protocol_2).length();


        int protocol_3_end = getContext().getString(R.string.login_protocol_3).length();

        int protocol_4_end = getContext().getString(R.string.login_protocol_4).length();


        // Example: with lengths 12, 8, 2 and 8, the first link spans [12,20) and the second spans
        // [22,30). If agreement_content_2 is shorter than 30 chars, setSpan throws
        // IndexOutOfBoundsException.
        ssb.setSpan(foreBlueSpan_1, protocol1_end, protocol1_end + protocol_2_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan, protocol1_end, protocol1_end + protocol_2_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foreGreenSpan_1, protocol1_end + protocol_2_end + protocol_3_end, protocol1_end + protocol_2_end + protocol_3_end + protocol_4_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan2, protocol1_end + protocol_2_end + protocol_3_end, protocol1_end + protocol_2_end + protocol_3_end + protocol_4_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置内容
        tv_content_2.setText(ssb);
        //没有这句话点击事件不会生效哦
        tv_content_2.setMovementMethod(LinkMovementMethod.getInstance());
        // getColor on a Context requires API 23. On newer devices the highlight is made
        // transparent, so tapping a link shows no tint.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            tv_content_2.setHighlightColor(getContext().getColor(android.R.color.transparent));

    }
}
