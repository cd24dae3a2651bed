/*
 * Fills item_setting_admin_person rows with contacts: a shortened name followed by a shortened
 * account in parentheses, a check icon from isCheck, a divider hidden on the first data row, an
 * online-device icon and a round avatar loaded with Glide. getName and getAccount only shape the
 * label text, and both return "" for empty input so the label never contains "null".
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

public class SettingAdminAdapter extends BaseQuickAdapter<ContactInfoEntity, BaseViewHolder> {
    /**
     * Built once per adapter and reused for every avatar: circle crop, with the default picture
     * shown while loading and on error.
     */
    private RequestOptions avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.sigin_default_pic).placeholder(R.mipmap.sigin_default_pic);

    public SettingAdminAdapter(List<ContactInfoEntity> datas) {
        super(R.layout.item_setting_admin_person, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoEntity contactInfoBean) {
        helper.setText(R.id.tv_name, getName(contactInfoBean.getSName()) + getAccount(contactInfoBean.getsAccount())).setImageResource(R.id.iv_check, contactInfoBean.isCheck() ? R.mipmap.icon_admini_select : R.mipmap.icon_admini_unselect);
        // Adapter positions count header views, so the first data row sits at headerCount; with
        // one header, the item at position 1 gets no divider.
        int headerCount = getHeaderLayoutCount();
        if (helper.getAdapterPosition() == headerCount) {
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.v_line, true);
        }

        if (contactInfoBean.getBIsOnLine()) {
            // setGone with true makes the view visible and false makes it gone, so the device icon
            // appears only for online contacts.
            helper.setGone(R.id.iv_device, true);
            // An online contact with an empty platform has no known device, so its icon is hidden.
            if (!TextUtils.isEmpty(contactInfoBean.getSPlatform())) {
                // 是否已经离开
                if (contactInfoBean.getBIsDeparture()) {
                    // Departure is checked first, so a departed contact gets the leave icon
                    // whatever its platform.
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

        Glide.with(mContext).load(contactInfoBean.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
    }

    /**
     * Accounts longer than 8 characters keep their first and last four, so "1234567890" becomes
     * "(1234...7890)"; shorter ones are only wrapped in parentheses.
     */
    private String getAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }

        StringBuilder s = new StringBuilder();
        if (account.length() > 8) {
            s = new StringBuilder();
            s.append("(");
            s.append(account.substring(0, 4));
            s.append("...");
            s.append(account.substring(account.length() - 4, account.length()));
            s.append(")");
        } else {
            s.append("(");
            s.append(account);
            s.append(")");
        }

        return s.toString();
    }

    /**
     * Names longer than 10 characters keep their first and last five, so "abcdefghijkl" becomes
     * "abcde...hijkl".
     */
    private String getName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        StringBuilder s = new StringBuilder();
        if (name.length() > 10) {
            s = new StringBuilder(name.substring(0, 5));
            s.append("...");
            s.append(name.substring(name.length() - 5, name.length()));
        } else {
            s.append(name);
        }

        return s.toString();
    }
}
