/*
 * Binds each ForumContactBean row of the item_auth_manager list, showing a name, a platform icon,
 * a round avatar and a set of identity tags and action buttons. The constructor builds one Glide
 * option set that every row reuses for the circle crop and default picture. convert then fills the
 * row, and setIdentityView derives every tag and button state from the single identity string.
 * Taps on the authorise, remove and found buttons are only registered here, and the base adapter's
 * child-click listener delivers them to the adapter's owner.
 */
package com.velvara.meeting.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.common.utils.SPUtils;
import com.velvara.constants.IdentityType;
import com.velvara.meeting.R;
import com.velvara.meeting.bean.ForumContactBean;

import java.util.List;

/**
 * item_auth_manager
 */
public class AuthManagerAdapter extends BaseQuickAdapter<ForumContactBean, BaseViewHolder> {

    private String userId;
    /**
     * Built once in the constructor and applied to every avatar load, so rows don't each rebuild
     * the crop and the fallback picture.
     */
    private RequestOptions avatarRequestOptions;

    public AuthManagerAdapter(@Nullable List<ForumContactBean> data) {
        super(R.layout.item_auth_manager, data);
        userId = (String) SPUtils.get("userId", "");
        avatarRequestOptions = RequestOptions
                .bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumContactBean item) {
        String name = item.getsName();
        // All three buttons are registered on every bind, and the visibility set later decides
        // which of them can actually be tapped.
        helper.setText(R.id.tv_name, name)
                .addOnClickListener(R.id.tv_auth_host, R.id.tv_remove, R.id.tv_found);

        // setGone(id, true) makes the view VISIBLE and false makes it GONE. Only an exact,
        // case-sensitive "windows" gets the PC icon, and any other non-empty value, such as
        // "Windows" or "android", gets the phone icon.
        if (!TextUtils.isEmpty(item.getsPlatformInfo())) {
            helper.setGone(R.id.iv_online, true)
                    .setImageResource(R.id.iv_online, item.getsPlatformInfo().equals("windows")
                            ? R.mipmap.sign_online_pc : R.mipmap.sign_online_phone);
        } else helper.setGone(R.id.iv_online, false);

        // A load that fails shows the default picture set as the error image in the shared
        // options.
        Glide.with(mContext)
                .load(item.getsPath())
                .apply(avatarRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        /**
         * TYPE_TheHostManagers 主持人管理者
         * TYPE_Managers        管理者
         * TYPE_TheGuest        嘉宾
         * TYPE_GuestManagers   嘉宾管理者
         * TYPE_BBSTheSpeake    论坛发言人
         * TYPE_TheSpeake       发言人
         */
        setIdentityView(item.getsIdentity(), helper);
    }

    /**
     * Every state is an equals test on identity, so an unknown value hides all four tags, shows
     * authorise with the grant text and white style, and shows remove. An empty identity is treated
     * as an unknown one, so a recycled holder keeps nothing of its last state. Authorise uses setVisible, so
     * when hidden it is INVISIBLE and keeps its space, while tags and remove use GONE. Example:
     * TYPE_GuestManagers shows the guest and host tags, shows authorise with auth_host_back on red
     * with white text, and shows remove. TYPE_Managers shows the manager tag, hides authorise and
     * removes remove.
     */
    private void setIdentityView(String identity, BaseViewHolder helper) {
        if (TextUtils.isEmpty(identity)) {
            identity = "";
        }
        //主持人管理员标签
        helper.setGone(R.id.tv_tag_manager,
                identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        || identity.equals(IdentityType.TYPE_Managers.TYPE));
        //论坛发言人
        helper.setGone(R.id.tv_forum_guests,
                identity.equals(IdentityType.TYPE_BBSTheSpeake.TYPE));
        //嘉宾标签（嘉宾，嘉宾管理员）
        helper.setGone(R.id.tv_tag_guests,
                identity.equals(IdentityType.TYPE_TheGuest.TYPE)
                        || identity.equals(IdentityType.TYPE_GuestManagers.TYPE));
        //主持人标签（主持人管理员，嘉宾管理员，发言人）
        helper.setGone(R.id.tv_tag_host,
                identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        || identity.equals(IdentityType.TYPE_GuestManagers.TYPE)
                        || identity.equals(IdentityType.TYPE_TheSpeake.TYPE));
        //授权，显示权限
        helper.setVisible(R.id.tv_auth_host,
                !identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        && !identity.equals(IdentityType.TYPE_Managers.TYPE)
                        && !identity.equals(IdentityType.TYPE_TheGuest.TYPE)//非嘉宾
                        && !identity.equals(IdentityType.TYPE_BBSTheSpeake.TYPE));//非论坛发言人
        //授权，显示权限文字
        helper.setText(R.id.tv_auth_host,
                !identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        && !identity.equals(IdentityType.TYPE_TheSpeake.TYPE)
                        && !identity.equals(IdentityType.TYPE_GuestManagers.TYPE)
                        ? R.string.auth_host_show
                        : R.string.auth_host_back);
        //授权，授权选中背景
        helper.setBackgroundRes(R.id.tv_auth_host,
                !identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        && !identity.equals(IdentityType.TYPE_TheSpeake.TYPE)
                        && !identity.equals(IdentityType.TYPE_GuestManagers.TYPE)
                        ? R.drawable.auth_white_btn : R.drawable.auth_red_btn);
        //授权，授权选中文字色号
        helper.setTextColor(R.id.tv_auth_host,
                !identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        && !identity.equals(IdentityType.TYPE_TheSpeake.TYPE)
                        && !identity.equals(IdentityType.TYPE_GuestManagers.TYPE)
                        ? ContextCompat.getColor(mContext, R.color.color_333)
                        : ContextCompat.getColor(mContext, R.color.color_white));

        //移除按钮的显示隐藏
        helper.setGone(R.id.tv_remove,
                !identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        && !identity.equals(IdentityType.TYPE_Managers.TYPE)
                        && !identity.equals(IdentityType.TYPE_TheSpeake.TYPE));
    }
}
