/*
 * Binds ContactInfoBean rows to one layout, in either a selection mode or a removal mode fixed by
 * the constructor's isDel flag. Each row's check icon comes from two bean flags, its divider from
 * comparing letters with the previous data item, and its device icon from online, away and
 * platform state. Taps on the remove button are registered as child clicks through
 * addOnClickListener, so the owning screen handles them.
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

public class LandGroupContactAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {
    /**
     * When true, rows show iv_remove and hide iv_check; when false, the reverse. It is set only in
     * the constructor.
     */
    private boolean isDel;
    private RequestOptions avatarRequestOptions;

    public LandGroupContactAdapter(List<ContactInfoBean> datas, boolean isDel) {
        super(R.layout.item_land_group_contact, datas);
        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())//圆形
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
        this.isDel = isDel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        helper.setGone(R.id.tv_index, false)
                .setImageResource(R.id.iv_check, contactInfoBean.isSelected() ?
                        R.mipmap.icon_member_unselect : contactInfoBean.isChecked() ? R.mipmap.icon_check_select : R.mipmap.icon_check_normal)
                .setGone(R.id.iv_check, !isDel)
                .setGone(R.id.iv_remove, isDel)
                .addOnClickListener(R.id.iv_remove)
                .setText(R.id.tv_name, contactInfoBean.getSName());

        // With no headers, only position 0 hides the divider and every later row shows it,
        // whatever its letters. With headers, the previous data item is at adapter position minus
        // headers minus 1; with one header, adapter position 3 is compared with data index 1.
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

        // Online shows the device icon: the away icon first, then the PC icon for "Windows", the
        // phone icon for other non-empty platforms. Offline hides it.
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

        String sHeadPicNew = contactInfoBean.getSPicAdd();
        Glide.with(mContext)
                .load(sHeadPicNew)
                .apply(avatarRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
