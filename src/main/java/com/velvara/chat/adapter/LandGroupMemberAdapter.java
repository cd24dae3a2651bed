/*
 * Shows group members in a grid-style item layout, where beans of type 1 or 2 act as add-member
 * and remove-member action cells rather than people. Action cells load a fixed icon and hide the
 * device indicator. Member cells show the name, a circular avatar and the online device icon,
 * decided from the same online, away and platform flags used by the contact adapters.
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

public class LandGroupMemberAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    /**
     * Circular crop with the default picture as placeholder and error image; only member cells use
     * it.
     */
    private RequestOptions avatarRequestOptions;

    public LandGroupMemberAdapter(List<ContactInfoBean> datas) {
        super(R.layout.item_land_group_member, datas);
        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())//圆形
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        // 1: 添加成员按钮, 2: 删除成员按钮
        if (contactInfoBean.getType() == 1) {
            helper.setText(R.id.tv_name, R.string.group_member_add);
            Glide.with(mContext)
                    .load(R.mipmap.icon_member_add)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
            // The device icon is hidden explicitly, because a recycled view may come from a member
            // row that showed it.
            helper.setGone(R.id.iv_device, false);
        } else if (contactInfoBean.getType() == 2) {
            helper.setText(R.id.tv_name, R.string.group_member_del);
            Glide.with(mContext)
                    .load(R.mipmap.icon_member_delet)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setGone(R.id.iv_device, false);
        } else {
            helper.setText(R.id.tv_name, contactInfoBean.getSName());

            String sHeadPicNew = contactInfoBean.getSPicAdd();
            Glide.with(mContext)
                    .load(sHeadPicNew)
                    .apply(avatarRequestOptions)
                    .into((ImageView) helper.getView(R.id.iv_avatar));

            // An online member shows the away icon if away, else the PC icon for "Windows" or the
            // phone icon for another non-empty platform. An offline member hides the icon.
            if (contactInfoBean.isBIsOnLine()) {
                helper.setGone(R.id.iv_device, true);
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
        }
    }
}
