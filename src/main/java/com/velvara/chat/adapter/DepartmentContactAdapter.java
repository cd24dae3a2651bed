/*
 * Binds a flat list of contacts, one fixed layout per row, with a name, a round avatar loaded by
 * Glide, and a device icon that shows only while the contact is online. When the contact is
 * online, the icon is the leave icon if the contact is away; otherwise a platform of "Windows"
 * gives the PC icon and any other non-empty platform gives the phone icon.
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
 *功能：联系人列表页面适配器
 */
public class DepartmentContactAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    private RequestOptions avatarRequestOptions;

    public DepartmentContactAdapter(List<ContactInfoBean> datas) {
        super(R.layout.item_department_contact, datas);
        // Shared by all rows: a round crop, with the default picture used as both placeholder and
        // error image.
        this.avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        helper.setText(R.id.tv_name, contactInfoBean.getSName());
        if (contactInfoBean.isBIsOnLine()) {
            helper.setGone(R.id.iv_device, true);
            // When the platform is empty, the icon is hidden.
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
        } else {
            helper.setGone(R.id.iv_device, false);
        }
        Glide.with(mContext).load(contactInfoBean.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
