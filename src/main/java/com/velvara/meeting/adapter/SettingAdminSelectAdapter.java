/*
 * Fills item_settng_adamin_select rows with a contact's full name, a check icon from isCheck and a
 * round Glide avatar. It also sets an online-device icon using the same departure and platform
 * rules as SettingAdminAdapter, but without the name and account shortening or the divider
 * handling.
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

/**
 * 设置管理员adapter
 */
public class SettingAdminSelectAdapter extends BaseQuickAdapter<ContactInfoEntity, BaseViewHolder> {
    /**
     * Shared for all rows: circle crop, with the default picture used as placeholder and on error.
     */
    private RequestOptions avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.sigin_default_pic).placeholder(R.mipmap.sigin_default_pic);

    public SettingAdminSelectAdapter(List<ContactInfoEntity> datas) {
        super(R.layout.item_settng_adamin_select, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoEntity contactInfoBean) {
        // The name is shown as stored, not shortened.
        helper.setText(R.id.tv_name, contactInfoBean.getSName());
        helper.setImageResource(R.id.iv_check, contactInfoBean.isCheck() ? R.mipmap.icon_admini_select : R.mipmap.icon_admini_unselect);
        Glide.with(mContext).load(contactInfoBean.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));

        if (contactInfoBean.getBIsOnLine()) {
            // true makes the device icon visible; an offline contact has it set to gone instead.
            helper.setGone(R.id.iv_device, true);
            if (!TextUtils.isEmpty(contactInfoBean.getSPlatform())) {
                // 是否已经离开
                if (contactInfoBean.getBIsDeparture()) {
                    // Departure wins over platform, so a departed contact always gets the leave
                    // icon.
                    helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);
                } else {
                    // 是否在Windows上在线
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
    }
}
