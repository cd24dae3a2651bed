/*
 * Lists contact search results in the contact row layout, with the letter index header always
 * hidden. Each row sets its divider by comparing letters with the previous data item, shows the
 * device icon from online, away and platform state, and loads a circular avatar through one
 * RequestOptions built in the constructor.
 */
package com.velvara.chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.chat.R;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<ContactInfoEntity, BaseViewHolder> {
    private RequestOptions avatarRequestOptions;

    public SearchAdapter(List<ContactInfoEntity> datas) {
        super(R.layout.item_contact, datas);
        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())//圆形
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoEntity contactInfoBean) {
        helper.setGone(R.id.tv_index, false)
                .setText(R.id.tv_name,!TextUtils.isEmpty(contactInfoBean.getSName())?contactInfoBean.getSName():"");

        // With no headers, only position 0 hides the divider and every later row shows it. With
        // headers, a row shows the divider only when its letters equal those of the data item at
        // adapter position minus headers minus 1. With one header, position 2 is compared with
        // index 0.
        int headerLayoutCount = getHeaderLayoutCount();
        if (headerLayoutCount == 0) {
            if (helper.getAdapterPosition() == headerLayoutCount) {
                helper.setGone(R.id.v_line, false);
            } else {
                helper.setGone(R.id.v_line, true);
            }
        } else {
            //非首条且与上一条首字母相同时显示分割线，否则隐藏
            if (helper.getAdapterPosition() != headerLayoutCount && contactInfoBean.getLetters()
                    .equals(getItem(helper.getAdapterPosition() - headerLayoutCount - 1).getLetters())) {
                helper.setGone(R.id.v_line, true);
            } else {
                helper.setGone(R.id.v_line, false);
            }
        }

        // Online shows the away icon first, then the PC icon for "Windows" or the phone icon for
        // other non-empty platforms; offline hides the device icon.
        if (contactInfoBean.getBIsOnLine()) {
            helper.setGone(R.id.iv_device, true);
            if (!TextUtils.isEmpty(contactInfoBean.getSPlatform())) {
                if (contactInfoBean.getBIsDeparture()) {
                    helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);
                } else {
                    if (contactInfoBean.getSPlatform().equals("Windows")) {
                        helper.setImageResource(R.id.iv_device, R.mipmap.sign_online_pc);
                    } else {
                        helper.setImageResource(R.id.iv_device, R.mipmap.sign_online_phone);
                    }
                }
            } else {
                helper.setGone(R.id.iv_device, false);
            }
        } else {
            helper.setGone(R.id.iv_device, false);
        }

        // Glide loads the picture address with the shared circular options; a missing or failed
        // image falls back to the default picture.
        String sHeadPicNew = contactInfoBean.getSPicAdd();
        Glide.with(mContext)
                .load(sHeadPicNew)
                .apply(avatarRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
