/*
 * Binds the contacts offered as forward targets. Each row shows a name, a round avatar and a check
 * mark that is visible only in multi-select mode. The multi-select flag is shared by all rows and
 * can be changed after construction. The first data row hides its divider, and the device icon
 * follows the contact's online, away and platform fields.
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

public class ForwardContactAdapter extends BaseQuickAdapter<ContactInfoBean, BaseViewHolder> {

    private RequestOptions avatarRequestOptions;
    /**
     * When true, every row shows its check icon, and the icon reflects the contact's checked flag.
     */
    private boolean isMoreSel;

    public ForwardContactAdapter(List<ContactInfoBean> datas, boolean isMoreSel) {
        super(R.layout.item_forward_person, datas);
        this.isMoreSel = isMoreSel;
        this.avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    /**
     * Changes only the field; rows already on screen keep their look until they are bound again,
     * for example after the caller refreshes the adapter.
     */
    public void setMoreSel(boolean moreSel) {
        isMoreSel = moreSel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoBean contactInfoBean) {
        // setGone takes a visible flag, so the check icon follows isMoreSel, and its image is the
        // selected or normal mark from isChecked.
        helper.setText(R.id.tv_name, contactInfoBean.getSName())
                .setGone(R.id.iv_check, isMoreSel)
                .setImageResource(R.id.iv_check, contactInfoBean.isChecked() ? R.mipmap.icon_check_select : R.mipmap.icon_check_normal);
        int headerCount = getHeaderLayoutCount();
        // The data row right after the header views hides its divider; all later rows show it.
        if (helper.getAdapterPosition() == headerCount) {
            helper.setGone(R.id.v_line, false);
        }else{
            helper.setGone(R.id.v_line, true);
        }
        if (contactInfoBean.isBIsOnLine()) {
            helper.setGone(R.id.iv_device, true);
            // Away takes priority over platform. "Windows" gives the PC icon and any other
            // non-empty platform the phone icon. An empty platform leaves the icon's image
            // untouched.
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
