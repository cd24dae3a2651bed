/*
 * Binds a room's participant list in one of two layouts fixed at construction: live mode shows
 * video and screen-share switch buttons, and the other mode shows a voice check box. Resource IDs
 * for the avatar fallback and the device icons are looked up by name when a holder is created and
 * kept in fields that convert reads. This works because RecyclerView always creates a holder
 * before it binds one. Each bind derives the device icon from the online, platform and departure
 * flags, the tags from one identity string, and the button styles from two integer states.
 */
package com.velvara.meeting.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.common.utils.LogUtils;
import com.velvara.constants.IdentityType;
import com.velvara.meeting.R;
import com.velvara.meeting.bean.RoomContactInfoBean;

import java.util.List;

/**
 * item_room_contact
 */
public class RoomContactAdapter extends BaseQuickAdapter<RoomContactInfoBean, BaseViewHolder> {

    /**
     * Set in onCreateViewHolder and read in convert, these stay 0 until the first holder is
     * created.
     */
    private int onLinePcResId;
    private int onLinePhoneResId;
    private int leavePcResId;
    private RequestOptions avatarRequestOptions;
    /**
     * Fixed for the adapter's lifetime, it chooses the live switch buttons over the voice check
     * box.
     */
    private boolean isLive;

    public RoomContactAdapter(@Nullable List<RoomContactInfoBean> data, boolean isLive) {
        super(R.layout.item_room_contact, data);
        this.isLive = isLive;
    }

    /**
     * The lookups run after super.onCreateViewHolder, where the base adapter takes mContext from
     * the parent, so the context is ready here. getIdentifier resolves each mipmap name against
     * this app's package and returns 0 for a name it cannot find.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder mBaseViewHolder = super.onCreateViewHolder(parent, viewType);

        int avatarPicResId = mContext.getResources()
                .getIdentifier("sigin_default_pic", "mipmap", mContext.getPackageName());

        onLinePcResId = mContext.getResources()
                .getIdentifier("sign_online_pc", "mipmap", mContext.getPackageName());

        onLinePhoneResId = mContext.getResources()
                .getIdentifier("sign_online_phone", "mipmap", mContext.getPackageName());

        leavePcResId = mContext.getResources()
                .getIdentifier("sign_leave_pc", "mipmap", mContext.getPackageName());

        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(avatarPicResId)
                .placeholder(avatarPicResId);

        return mBaseViewHolder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomContactInfoBean item) {
        //是否视频会议
        helper.setGone(R.id.ll_mike, !isLive)
                .setGone(R.id.ll_live, isLive)
                .setGone(R.id.tv_index, false)
                .setText(R.id.tv_name, item.getsName());

        // Offline hides both the icon and the screen switch. Online with an empty platform hides
        // both. Otherwise the switch starts visible. A
        // departure shows the leave icon and keeps the switch, an exact "Windows" shows the PC
        // icon and keeps it, and any other platform gets the phone icon and hides it. Example:
        // online, "Android", not departed gives the phone icon and no screen switch.
        if (item.isbIsOnLine()) {
            helper.setGone(R.id.iv_device, true);
            if (!TextUtils.isEmpty(item.getsPlatform())) {
                helper.setGone(R.id.tv_screen_switch, true);
                if (item.isbIsDeparture()) {
                    helper.setImageResource(R.id.iv_device, leavePcResId);
                } else {
                    if (item.getsPlatform().equals("Windows")) {
                        helper.setImageResource(R.id.iv_device, onLinePcResId);
                    } else {
                        helper.setImageResource(R.id.iv_device, onLinePhoneResId);
                        helper.setGone(R.id.tv_screen_switch, false);
                    }
                }
            } else helper.setGone(R.id.iv_device, false).setGone(R.id.tv_screen_switch, false);
        } else {
            helper.setGone(R.id.iv_device, false);
            helper.setGone(R.id.tv_screen_switch, false);
        }

        LogUtils.d("chen", "====setIdentityView12121212121=====" + item.getsIdentity());
        // An empty identity hides all the tags.
        setIdentityView(item.getsIdentity(), helper);
        Glide.with(mContext)
                .load(item.getsPicAdd())
                .apply(avatarRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        // Both switches map states 0 to 3 the same way. State 0 is a white border with 333 text
        // and the open label, and 1 is a red fill with white text and the open label. States 2 and
        // 3 are a red border with white text, carrying the opening and closing labels. Any other
        // value matches no case, so the button keeps the look it had at the last bind.
        if (isLive) {
            switch (item.getLiveOpenCloseIng()) {
                case 0:
                    helper.setBackgroundRes(R.id.tv_live_switch, R.drawable.shape_enter_white_border)
                            .setTextColor(R.id.tv_live_switch,
                                    ContextCompat.getColor(mContext, R.color.color_333))
                            .setText(R.id.tv_live_switch, R.string.room_live_open_video);
                    break;
                case 1:
                    helper.setBackgroundRes(R.id.tv_live_switch, R.drawable.red_btn_bg)
                            .setTextColor(R.id.tv_live_switch,
                                    ContextCompat.getColor(mContext, R.color.color_white))
                            .setText(R.id.tv_live_switch, R.string.room_live_open_video);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.tv_live_switch, R.drawable.shape_enter_red_border)
                            .setTextColor(R.id.tv_live_switch,
                                    ContextCompat.getColor(mContext, R.color.color_white))
                            .setText(R.id.tv_live_switch, R.string.room_live_open_ing);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_live_switch, R.drawable.shape_enter_red_border)
                            .setTextColor(R.id.tv_live_switch,
                                    ContextCompat.getColor(mContext, R.color.color_white))
                            .setText(R.id.tv_live_switch, R.string.room_live_close_ing);
                    break;
            }
            switch (item.getShareOpenCloseIng()) {
                case 0:
                    helper.setBackgroundRes(R.id.tv_screen_switch, R.drawable.shape_enter_white_border)
                            .setTextColor(R.id.tv_screen_switch,
                                    ContextCompat.getColor(mContext, R.color.color_333))
                            .setText(R.id.tv_screen_switch, R.string.room_live_open_screen);
                    break;
                case 1:
                    helper.setBackgroundRes(R.id.tv_screen_switch, R.drawable.red_btn_bg)
                            .setTextColor(R.id.tv_screen_switch,
                                    ContextCompat.getColor(mContext, R.color.color_white))
                            .setText(R.id.tv_screen_switch, R.string.room_live_open_screen);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.tv_screen_switch, R.drawable.shape_enter_red_border)
                            .setTextColor(R.id.tv_screen_switch,
                                    ContextCompat.getColor(mContext, R.color.color_white))
                            .setText(R.id.tv_screen_switch, R.string.room_live_open_ing);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_screen_switch, R.drawable.shape_enter_red_border)
                            .setTextColor(R.id.tv_screen_switch,
                                    ContextCompat.getColor(mContext, R.color.color_white))
                            .setText(R.id.tv_screen_switch, R.string.room_live_close_ing);
                    break;
            }
            // Clicks are registered only in live mode, and the screen switch is registered even
            // when the device logic above hid it.
            helper.addOnClickListener(R.id.tv_screen_switch, R.id.tv_live_switch);
        } else {
            // The check box mirrors isbIsVoice, and without voice the image beside it turns
            // INVISIBLE and keeps its space.
            helper.setChecked(R.id.cb_switch, item.isbIsVoice())
                    .addOnClickListener(R.id.cb_switch);
            //有语音时显示图片
            helper.setVisible(R.id.cb_switch_image,item.isbIsVoice());

        }
    }


    /**
     * These are the authorisation list's tag rules without the buttons. The manager tag is for
     * host managers and managers, and the guest tag for guests and guest managers. The forum tag
     * is for forum speakers, and the host tag for host managers, guest managers and speakers. Each
     * tag uses GONE, so a hidden tag takes no space.
     */
    private void setIdentityView(String identity, BaseViewHolder helper) {
        if (TextUtils.isEmpty(identity)) {
            helper.setGone(R.id.tv_tag_manager, false)
                    .setGone(R.id.tv_tag_guests, false)
                    .setGone(R.id.tv_forum_guests, false)
                    .setGone(R.id.tv_tag_host, false);
            return;
        }
        //主持人管理员标签
        helper.setGone(R.id.tv_tag_manager,
                identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        || identity.equals(IdentityType.TYPE_Managers.TYPE));
        //嘉宾标签（嘉宾，嘉宾管理员）
        helper.setGone(R.id.tv_tag_guests,
                identity.equals(IdentityType.TYPE_TheGuest.TYPE)
                        || identity.equals(IdentityType.TYPE_GuestManagers.TYPE));
        //论坛发言人
        helper.setGone(R.id.tv_forum_guests,
                identity.equals(IdentityType.TYPE_BBSTheSpeake.TYPE));
        //主持人标签（主持人管理员，嘉宾管理员，发言人）
        helper.setGone(R.id.tv_tag_host,
                identity.equals(IdentityType.TYPE_TheHostManagers.TYPE)
                        || identity.equals(IdentityType.TYPE_GuestManagers.TYPE)
                        || identity.equals(IdentityType.TYPE_TheSpeake.TYPE));
    }

}
