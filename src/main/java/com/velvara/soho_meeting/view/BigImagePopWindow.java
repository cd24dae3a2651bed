/*
 * Shows one image at full width in a popup that closes when tapped, and dims the host activity's
 * window while the popup is open. Constructing the popup already changes the window alpha, and the
 * dismiss listener restores it, so the two must stay paired.
 */
package com.velvara.soho_meeting.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velvara.common.utils.GlideUtils;
import com.velvara.soho_meeting.R;

public class BigImagePopWindow extends PopupWindow {
    private View view;
    private ImageView bigImage;
    public BigImagePopWindow(Activity context, String url, Bitmap bitmap) {
            super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_big_image, null);
        setContentView(view);
        bigImage = view.findViewById(R.id.bigImage);
        // The url takes priority, and the bitmap is used only when url is null. Either path shows
        // the placeholder until loading finishes.
        if(url!=null) {
            GlideUtils.INSTANCE.loadImage(context, url, R.mipmap.business_holder_bg, bigImage);
        } else {
            GlideUtils.INSTANCE.loadImage(context, bitmap, R.mipmap.business_holder_bg, bigImage);
        }
        bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // With focusable and outside-touchable both set, taps outside the popup can dismiss it,
        // and that dismissal also runs the alpha restore.
        setFocusable(true);
        //设置popwindow动画
        setAnimationStyle(R.style.pop_animation);
        //设置popwindow背景
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // An alpha of 0.1 makes the whole activity window nearly transparent until dismiss runs.
        // This happens at construction time, even if the popup is never shown.
        lp.alpha = 0.1f;
        context.getWindow().setAttributes(lp);
        //设置popwindow消失的监听
        this.setOnDismissListener(()->{
                WindowManager.LayoutParams lp1 = context.getWindow().getAttributes();
                lp1.alpha = 1f;
                context.getWindow().setAttributes(lp1);
        });
        //设置popwindow背景色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }
}
