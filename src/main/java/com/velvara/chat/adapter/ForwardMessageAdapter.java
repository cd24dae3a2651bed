/*
 * Binds recent chats offered as forward targets. These can be single contacts or groups, so the
 * name and avatar are chosen by whether the message carries a group id or a group name.
 * Multi-select mode, shared by all rows and changeable through setMoreSel, controls whether the
 * check icon is visible; its image follows the bean's selected flag. Divider and device icon rules
 * match the contact forward list.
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
import com.velvara.chat.bean.ChatMessageBean;

import java.util.List;

public class ForwardMessageAdapter extends BaseQuickAdapter<ChatMessageBean, BaseViewHolder> {

    private RequestOptions avatarRequestOptions;
    /**
     * Read on every bind; changing it only affects rows that are bound afterwards.
     */
    private boolean isMoreSel;

    public ForwardMessageAdapter(List<ChatMessageBean> datas, boolean isMoreSel) {
        super(R.layout.item_forward_person, datas);
        this.isMoreSel = isMoreSel;
        this.avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    public void setMoreSel(boolean moreSel) {
        isMoreSel = moreSel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatMessageBean mChatMessageBean) {
        // A non-empty group name wins over the person's name, so group chats show their group
        // title.
        helper.setText(R.id.tv_name, !TextUtils.isEmpty(mChatMessageBean.getsGroupName())?mChatMessageBean.getsGroupName():mChatMessageBean.getsName())
                .setGone(R.id.iv_check, isMoreSel)
                .setImageResource(R.id.iv_check, mChatMessageBean.isSelected() ? R.mipmap.icon_check_select : R.mipmap.icon_check_normal);
        int headerCount = getHeaderLayoutCount();
        // The first data row after the header views hides its divider.
        if (helper.getAdapterPosition() == headerCount){
            helper.setGone(R.id.v_line, false);
        }else{
            helper.setGone(R.id.v_line, true);
        }
        // The device icon depends on the online flag. A group chat still goes through this check
        // using the same bean fields.
        if(mChatMessageBean.isbIsOnLine()){
            helper.setGone(R.id.iv_device, true);
            if (!TextUtils.isEmpty(mChatMessageBean.getsPlatform())) {
                if (mChatMessageBean.isbIsDeparture()) {
                    helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);
                } else if (mChatMessageBean.getsPlatform().equals("Windows")) {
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

        // The name and the avatar use different tests: the name looks at the group name, while the
        // avatar looks at the group id. A non-empty group id gets the fixed group picture without
        // the round crop; everything else gets the person's picture with it.
        if(!TextUtils.isEmpty(mChatMessageBean.getsGroupID())){
            Glide.with(mContext).load(R.mipmap.icon_group_avatar).into((ImageView) helper.getView(R.id.iv_avatar));
        }else{
            Glide.with(mContext).load(mChatMessageBean.getsPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
