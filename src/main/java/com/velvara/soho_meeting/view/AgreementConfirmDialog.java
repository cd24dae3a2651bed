/*
 * Shows a confirmation dialog whose body text holds two tappable agreement links and whose two
 * buttons pass taps on to listeners the caller supplies. The views are only found in onCreate, so
 * the dialog must be created (for example by show()) before getResourceBuilder() is used. Every
 * Builder method writes straight to those views or to the dialog's listener fields. initProtocol
 * colours and links two ranges of the content string, and it finds their positions from the
 * lengths of other string resources.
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

public class AgreementConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * These stay null until onCreate runs, so any Builder call made earlier throws a
     * NullPointerException.
     */
    private TextView tv_content;
    private TextView tv_ok;
    private TextView tv_cancel;
    public AgreementConfirmDialog(Activity mActivity) {
        super(mActivity, R.style.dialog);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_confirm_app);
        // The button ids come from a different R class than the content view's id, so the inflated
        // layout must define views that match both.
        tv_cancel = findViewById(com.quavifen.yl.R.id.tv_cancel);
        tv_ok = findViewById(com.quavifen.yl.R.id.tv_ok);
        tv_content = findViewById(R.id.tv_content);
        // initProtocol needs tv_content to be found already, which is why it runs after the
        // lookups.
        initProtocol();
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The OK button only calls its listener and leaves dismissing to that listener. Without a
        // listener the tap falls through to the cancel check, does not match, and nothing happens.
        if(v.getId()== com.quavifen.yl.R.id.tv_ok){
            if(mOnRightButtonClickListener!=null) {
                mOnRightButtonClickListener.onClickListener();
                return;
            }
        }
        if(v.getId()== com.quavifen.yl.R.id.tv_cancel) {
            // Cancel dismisses first and then notifies, but only when a listener is set. Without
            // one, the dialog stays open.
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
     * Both buttons share this single callback type. It carries no arguments, so a listener only
     * knows which button fired it by which setter registered it.
     */
    public interface OnButtonClickListener {
        void onClickListener();
    }

    /**
     * These are set only through the Builder. A null value means the matching button does nothing.
     */
    private OnButtonClickListener mOnLeftButtonClickListener;
    private OnButtonClickListener mOnRightButtonClickListener;

    /**
     * Each call returns a new Builder, but every Builder writes to this same dialog, so settings
     * from several builders add up.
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
         * GONE hides the cancel view and removes the space it took. Its listener can remain set,
         * but it can no longer be tapped.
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
            // This changes the dialog itself right away. Nothing is held back waiting for a build
            // step.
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
     * Builds the body text. Both agreement ranges get the same colour and a click handler that
     * opens the webView route with a URL extra. The offsets are the lengths of separate string
     * resources, so agreement_confirm_content must be exactly the prefix, the first link text, the
     * middle text and the second link text joined in that order.
     */
    private void initProtocol() {
        ForegroundColorSpan foreBlueSpan_1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_b32216));
        ForegroundColorSpan foreGreenSpan_1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_b32216));
        SpannableStringBuilder ssb = new SpannableStringBuilder(getContext().getString(R.string.agreement_confirm_content));

        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                try {
                    // Routing errors are caught and printed, so a failed navigation leaves the
                    // dialog open instead of crashing.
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
                // Unlike the first link, this one turns off the underline only on API 23 and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setUnderlineText(false);
                }

            }
        };



        int protocol1_end = getContext().getString(R.string.agreement_confirm_content_1).length();

        int protocol_2_end =getContext().getString(R.string.login_protocol_2).length();


        int protocol_3_end = getContext().getString(R.string.login_protocol_3).length();

        int protocol_4_end = getContext().getString(R.string.login_protocol_4).length();


        // Example: with a 10-char prefix, a 6-char first link, a 3-char middle and a 6-char second
        // link, the first range is [10,16) and the second is [19,25). If the content is shorter
        // than 25 chars, setSpan throws.
        ssb.setSpan(foreBlueSpan_1, protocol1_end, protocol1_end + protocol_2_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan, protocol1_end, protocol1_end + protocol_2_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foreGreenSpan_1, protocol1_end + protocol_2_end + protocol_3_end, protocol1_end + protocol_2_end + protocol_3_end + protocol_4_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan2, protocol1_end + protocol_2_end + protocol_3_end, protocol1_end + protocol_2_end + protocol_3_end + protocol_4_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置内容
        tv_content.setText(ssb);
        //没有这句话点击事件不会生效哦
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Context.getColor needs API 23, which is why this check exists. The transparent highlight
        // hides the tint a tapped span would otherwise show.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            tv_content.setHighlightColor(getContext().getColor(android.R.color.transparent));

    }
}
