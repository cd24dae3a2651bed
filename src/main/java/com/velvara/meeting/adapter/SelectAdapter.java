/*
 * Shows contacts with a name, a round avatar and a device icon derived from their online, platform
 * and departure flags.
 */
package com.velvara.meeting.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.meeting.R;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<ContactInfoEntity, BaseViewHolder> {

    /**
     * Built once and shared by every avatar load, with the default picture as placeholder and
     * error image.
     */
    private RequestOptions avatarRequestOptions;

    public SelectAdapter(List<ContactInfoEntity> datas) {
        super(R.layout.item_select, datas);
        avatarRequestOptions = RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoEntity contactInfoBean) {
        helper.setText(R.id.tv_name, contactInfoBean.getSName());
        Glide.with(mContext)
                .load(contactInfoBean.getSPicAdd())
                .apply(avatarRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        // Online rows show the device icon, and offline rows hide it with GONE.
        if (contactInfoBean.getBIsOnLine()) {
            helper.setGone(R.id.iv_device, true);
            // With an empty platform the icon's image is cleared, so nothing the holder last
            // showed remains.
            if (!TextUtils.isEmpty(contactInfoBean.getSPlatform())) {
                // Departure wins over platform. After that, only an exact, case-sensitive
                // "Windows" gets the PC icon, and any other value gets the phone icon.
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
                helper.setImageResource(R.id.iv_device, 0);
            }
        }else helper.setGone(R.id.iv_device, false);
    }
}
