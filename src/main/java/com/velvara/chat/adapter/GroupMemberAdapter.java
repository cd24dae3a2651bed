/*
 * Binds a group's member grid, where the list may carry two action entries alongside real members.
 * Type 1 draws an "add member" tile and type 2 a "remove member" tile, both with fixed icons and
 * no device badge. Any other type is a real member with a name, a round avatar and the usual
 * online and platform icon. The type field alone decides which branch runs, so the caller must set
 * it on the action entries it adds.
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

/**
 * 功能：群组-群成员页面适配器
 */
public class GroupMemberAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    private RequestOptions avatarRequestOptions;

    public GroupMemberAdapter(List<ContactInfoBean> datas) {
        super(R.layout.item_group_member, datas);
        this.avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        // Action tiles use a string resource for the label and load their drawable without the
        // round-crop options.
        if (contactInfoBean.getType() == 1) { //添加群成员
            helper.setText(R.id.tv_name, R.string.group_member_add);
            // The device icon is hidden explicitly, because a recycled view may still show a
            // member's badge.
            helper.setGone(R.id.iv_device, false);
            Glide.with(mContext).load(R.mipmap.icon_member_add).into((ImageView) helper.getView(R.id.iv_avatar));
        } else if (contactInfoBean.getType() == 2) {//移除群成员
            helper.setText(R.id.tv_name, R.string.group_member_del);
            helper.setGone(R.id.iv_device, false);
            Glide.with(mContext).load(R.mipmap.icon_member_delet).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            // Real members use the shared round-crop options, with the default picture shown while
            // loading and on error.
            helper.setText(R.id.tv_name, contactInfoBean.getSName());
            Glide.with(mContext).load(contactInfoBean.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));

            // When the member is online, the icon is the leave icon if the member is away;
            // otherwise a platform of "Windows" gives the PC icon and any other non-empty platform
            // the phone icon. When offline, the icon is hidden.
            if(contactInfoBean.isBIsOnLine()){
                helper.setGone(R.id.iv_device, true);
                if (!TextUtils.isEmpty(contactInfoBean.getSPlatform())) {
                    if (contactInfoBean.isBIsDeparture()) {
                        helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);
                    } else if (contactInfoBean.getSPlatform().equals("Windows")) {
                        helper.setImageResource(R.id.iv_device, R.mipmap.sign_online_pc);
                    } else {
                        helper.setImageResource(R.id.iv_device, R.mipmap.sign_online_phone);
                    }
                } else {
                    helper.setGone(R.id.iv_device, false);
                }
            }else{
                helper.setGone(R.id.iv_device, false);
            }
        }
    }
}
