/*
 * Lists contacts for picking one for a seat, each row showing a shortened name and account, a
 * round avatar and a check icon. The caller passes the IDs that already hold a seat and sets
 * checkContactInfoEntity to the picked contact. convert compares each row against both to choose
 * the icon and the seat badge.
 */
package com.velvara.meeting.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.common.utils.GlideUtils;
import com.velvara.meeting.R;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SeatSelectContactAdapter extends BaseQuickAdapter<ContactInfoEntity, BaseViewHolder> {
    private RequestOptions avatarRequestOptions;
    /**
     * These are the user IDs that already hold a seat. The list is kept by reference, so the
     * caller's changes show after a rebind.
     */
    private ArrayList<String> selectId;
    /**
     * Written by the caller and matched against rows by user ID, not by object identity.
     */
    public ContactInfoEntity checkContactInfoEntity = null;

    public SeatSelectContactAdapter(List<ContactInfoEntity> datas, ArrayList<String> selectId) {
        super(R.layout.item_seat_select, datas);
        this.selectId = selectId;
        avatarRequestOptions = RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoEntity contactInfoBean) {
        // The shortened name and account are joined with no space, for example
        // "abcde...hijkl(abcd...ghij)".
        helper.setText(R.id.tv_name, getName(contactInfoBean.getSName()) + getAccount(contactInfoBean.getsAccount()))
                .setImageResource(R.id.iv_check, contactInfoBean.isCheck() ?
                        R.mipmap.icon_admini_select : R.mipmap.icon_admini_unselect);

        GlideUtils.INSTANCE.loadCircleImage(mContext,
                contactInfoBean.getSPicAdd(),
                R.mipmap.sigin_default_pic,
                (ImageView) helper.getView(R.id.iv_avatar));


        // The picked contact gets the check icon, and every other row gets the unpicked one.
        if (checkContactInfoEntity!=null && checkContactInfoEntity.getSUserID().equals(contactInfoBean.getSUserID())){
            helper.setImageResource(R.id.iv_check, R.mipmap.select_guest_check);
        }else {
            helper.setImageResource(R.id.iv_check, R.mipmap.select_guest_bocheck);
        }

        // This check runs last, so a user who already has a seat shows the badge and the uncheck
        // icon even when it is the picked contact.
        if (selectId.contains(contactInfoBean.getSUserID())) {
            helper.setVisible(R.id.hasSeat,true);
        helper.setImageResource(R.id.iv_check, R.mipmap.select_guest_uncheck);}else {
            helper.setVisible(R.id.hasSeat,false);
        }

    }

    /**
     * Empty or null gives "". An account longer than 8 keeps its first and last 4 characters, so
     * "abcdefghij" becomes "(abcd...ghij)". One of 8 or fewer is wrapped whole, as in "(abc)".
     */
    private String getAccount(String account) {
        if (TextUtils.isEmpty(account)) return "";
        StringBuilder s = new StringBuilder();
        if (account.length() > 8) {
            s = new StringBuilder().append("(")
                    .append(account.substring(0, 4)).append("...")
                    .append(account.substring(account.length() - 4, account.length())).append(")");

        } else s.append("(").append(account).append(")");

        return s.toString();
    }

    /**
     * A name longer than 10 keeps its first and last 5 characters, so the 12-character
     * "abcdefghijkl" becomes "abcde...hijkl". A name of 10 or fewer is kept whole, and empty or
     * null gives "".
     */
    private String getName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        StringBuilder s = new StringBuilder();
        if (name.length() > 10) {
            s = new StringBuilder(name.substring(0, 5))
                    .append("...")
                    .append(name.substring(name.length() - 5, name.length()));
        } else s.append(name);
        return s.toString();
    }
}
