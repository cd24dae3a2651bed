/*
 * Shows each contact's name and round avatar in item_setting_permission rows. This adapter binds
 * no click handling or selection state.
 */
package com.velvara.meeting.adapter;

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

public class SettingPermissionAdapter extends BaseQuickAdapter<ContactInfoEntity, BaseViewHolder> {
    /**
     * Circle crop for every avatar, with the default picture used while loading and on error.
     */
    RequestOptions avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.sigin_default_pic).placeholder(R.mipmap.sigin_default_pic);

    public SettingPermissionAdapter(List<ContactInfoEntity> data) {
        super(R.layout.item_setting_permission, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactInfoEntity item) {
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_name, item.getSName() + "");
        Glide.with(mContext).load(item.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
