/*
 * Shows a contact list with one row per contact: the name, a circular avatar, a divider that
 * depends on the previous contact's letters, and, for online contacts, a device icon chosen from
 * the platform and departure flag.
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
import com.velvara.chat.bean.ContactInfoBean;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {
    private RequestOptions avatarRequestOptions;

    public ContactAdapter(List<ContactInfoBean> datas) {
        super(R.layout.item_contact, datas);
        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        // The index letter is always hidden, and a missing name shows as empty text.
        helper.setGone(R.id.tv_index, false)
                .setText(R.id.tv_name,
                        !TextUtils.isEmpty(contactInfoBean.getSName()) ? contactInfoBean.getSName() : "");
        // The data index is the adapter position minus the header count, so getItem(position -
        // headerCount - 1) is the previous contact.
        int headerCount = getHeaderLayoutCount();
        // Without headers only the first row hides its divider; the letter comparison is used only
        // when headers exist.
        if (headerCount == 0) {
            if (helper.getAdapterPosition() == headerCount) {
                helper.setGone(R.id.v_line, false);
            } else {
                helper.setGone(R.id.v_line, true);
            }
        } else {
            if (helper.getAdapterPosition() == headerCount) {
                helper.setGone(R.id.v_line, false);
            } else {
                // With one header, the row at position 3 compares its letters with getItem(1), the
                // contact before it; the divider shows only when both have the same letters.
                if (contactInfoBean.getLetters().equals(getItem(helper.getAdapterPosition() - headerCount - 1).getLetters())) {
                    helper.setGone(R.id.v_line, true);
                } else {
                    helper.setGone(R.id.v_line, false);
                }
            }
        }

        if (contactInfoBean.isBIsOnLine()) {
            helper.setGone(R.id.iv_device, true);
            // An empty platform hides the icon; a departed contact
            // gets the leave icon whatever the platform, "Windows" gets the PC icon, and any other
            // platform gets the phone icon.
            if (!TextUtils.isEmpty(contactInfoBean.getSPlatform())) {
                if (contactInfoBean.isBIsDeparture()) {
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

        Glide.with(mContext).load(contactInfoBean.getSPicAdd())
                .apply(avatarRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
