/*
 * Binds contacts that can be picked when adding people to a group. Contacts that are already
 * members show a separate fixed icon in place of the check mark. When header views are present,
 * the divider is hidden between rows whose index letters differ, by comparing each row with the
 * item before it.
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
 * 功能：群组-添加联系人页面适配器
 */
public class GroupContactAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    private RequestOptions avatarRequestOptions;

    public GroupContactAdapter(List<ContactInfoBean> datas) {
        super(R.layout.item_group_contact, datas);
        this.avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        // The letter index view is always hidden here. isSelected takes priority: such rows always
        // show the unselect icon, and only the others show the checked or normal mark.
        helper.setGone(R.id.tv_index, false)
                .setImageResource(R.id.iv_check,contactInfoBean.isSelected() ?
                        R.mipmap.icon_member_unselect : (contactInfoBean.isChecked() ? R.mipmap.icon_check_select : R.mipmap.icon_check_normal))
                .setText(R.id.tv_name,  contactInfoBean.getSName());
        int headerCount = getHeaderLayoutCount();
        // With no headers, only the row at position 0 hides its divider.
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
                // The adapter position minus the header count gives this row's data index, and one
                // less is the row above. For example, with 1 header and position 3, this reads
                // data index 1. Position equal to the header count is handled above, so the index
                // is never negative here.
                ContactInfoBean preBean = getItem(helper.getAdapterPosition() - headerCount - 1);
                // The same letter as the row above shows the divider. A letter change, such as "A"
                // then "B", hides it and so marks the start of a new block.
                if (contactInfoBean.getLetters().equals(preBean.getLetters())) {
                    helper.setGone(R.id.v_line, true);
                } else {
                    helper.setGone(R.id.v_line, false);
                }
            }
        }
        if(contactInfoBean.isBIsOnLine()){
            helper.setGone(R.id.iv_device, true);
            // When the contact is online, the icon is the leave icon if the contact is away;
            // otherwise a platform of "Windows" gives the PC icon and any other non-empty platform
            // the phone icon. An empty platform leaves the image as it was.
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
        Glide.with(mContext).load(contactInfoBean.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
