/*
 * Renders the conversation list, one draggable row per ChatMessageBean. The row's kind depends on
 * which IDs are set: a non-empty group ID makes a group chat, user ID "0" a system message, and
 * any other non-empty user ID a one-to-one chat. Every row then gets a send time formatted by how
 * recent it is and an unread badge capped at "99+". Nothing is cached between binds, so every view
 * a row may change is set again on each bind.
 */
package com.velvara.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.chat.R;
import com.velvara.chat.bean.ChatMessageBean;
import com.velvara.common.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseItemDraggableAdapter<ChatMessageBean, BaseViewHolder> {


    public MessageAdapter(List<ChatMessageBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatMessageBean chatMessageBean) {
        // The divider is hidden only on the first data row, whose adapter position equals the
        // header count.
        helper.setGone(R.id.v_line, helper.getAdapterPosition() != getHeaderLayoutCount());

        if (chatMessageBean.isSelected()) {
            helper.setBackgroundRes(R.id.ll_content, R.color.color_e8e);
        } else {
            helper.setBackgroundColor(R.id.ll_content, Color.WHITE);
        }
        // Built on each bind, and only in the one-to-one branch.
        RequestOptions avatarRequestOptions;
        // The group ID is checked first, so a bean with both a group ID and a user ID is shown as
        // a group chat. Group rows hide the device icon and use a fixed avatar without circular
        // cropping.
        if (!TextUtils.isEmpty(chatMessageBean.getsGroupID())) {
            helper.setText(R.id.tv_name, chatMessageBean.getsGroupName())
                    .setText(R.id.tv_content, chatMessageBean.getsMessage())
                    .setGone(R.id.tv_draft, chatMessageBean.isDraftContent())
                    .setGone(R.id.iv_device, false);

            Glide.with(mContext)
                    .load(R.mipmap.icon_group_avatar)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        } else if (!TextUtils.isEmpty(chatMessageBean.getsUserID()) && chatMessageBean.getsUserID().equals("0")) {
            helper.setText(R.id.tv_name, mContext.getString(R.string.chat_system_message))
                    .setGone(R.id.iv_device, false)
                    .setText(R.id.tv_content, chatMessageBean.getsMessage());
            Glide.with(mContext)
                    .load(R.mipmap.icon_message_system)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        } else if (!TextUtils.isEmpty(chatMessageBean.getsUserID())) {
            helper.setText(R.id.tv_name, chatMessageBean.getsName())
                    .setText(R.id.tv_content, chatMessageBean.getsMessage())
                    .setGone(R.id.tv_draft, chatMessageBean.isDraftContent());
            // Online shows the device icon: the away icon first, then the PC icon for "Windows",
            // the phone icon for other non-empty platforms. Offline hides it.
            if (chatMessageBean.isbIsOnLine()) {
                helper.setGone(R.id.iv_device, true);
                if (!TextUtils.isEmpty(chatMessageBean.getsPlatform())) {
                    if (chatMessageBean.isbIsDeparture()) {
                        helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);

                    } else {
                        if (chatMessageBean.getsPlatform().equals("Windows")) {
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

            avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())//圆形
                    .error(R.mipmap.sigin_default_pic)
                    .placeholder(R.mipmap.sigin_default_pic);
            String sHeadPicNew = chatMessageBean.getsPicAdd();
            Glide.with(mContext)
                    .load(sHeadPicNew)
                    .apply(avatarRequestOptions)
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        }
        // The send time is parsed with the full date-time pattern and compared with the current
        // time. In the same year, today gives hour and minute and any other day gives month and
        // day. Another year gives the ONLY_DAY_DIAGONAL pattern. The month is compared as well as
        // the day, because DAY_OF_MONTH alone repeats every month.
        Date mDate = DateTimeUtils.stringToDate(chatMessageBean.getsSendTime(), DateTimeUtils.DatePattern.ALL_TIME);
        Calendar mCalendar = Calendar.getInstance();
        Calendar curCalendar = Calendar.getInstance();

        mCalendar.setTime(mDate);
        if (mCalendar.get(Calendar.YEAR) == curCalendar.get(Calendar.YEAR)) {
            if (mCalendar.get(Calendar.MONTH) == curCalendar.get(Calendar.MONTH) && mCalendar.get(Calendar.DAY_OF_MONTH) == curCalendar.get(Calendar.DAY_OF_MONTH)) {
                helper.setText(R.id.tv_time, DateTimeUtils.dateToString(mCalendar.getTime(), DateTimeUtils.DatePattern.ONLY_HOUR_MINUTE));
            } else {
                helper.setText(R.id.tv_time, DateTimeUtils.dateToString(mCalendar.getTime(), DateTimeUtils.DatePattern.ONLY_MONTH_DAY_DIAGONAL));
            }
        } else {
            helper.setText(R.id.tv_time, DateTimeUtils.dateToString(mCalendar.getTime(), DateTimeUtils.DatePattern.ONLY_DAY_DIAGONAL));
        }

        // The badge is capped at two digits: 150 shows "99+", 5 shows "5", and 0 or below hides
        // it.
        if (chatMessageBean.getUnreadNum() > 99) {
            helper.setGone(R.id.tv_badge, true).setText(R.id.tv_badge, "99+");
        } else if (chatMessageBean.getUnreadNum() > 0) {
            helper.setGone(R.id.tv_badge, true).setText(R.id.tv_badge, String.valueOf(chatMessageBean.getUnreadNum()));
        } else {
            helper.setGone(R.id.tv_badge, false);
        }
    }
}
