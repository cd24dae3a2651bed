/*
 * Binds a contact list that mixes three row kinds, picked by item type: 0 is an expandable group
 * heading, 1 is a department row, and 2 is a single contact. Contact rows arrive as
 * ContactGroupBean objects that wrap a ContactInfoBean. Tapping a group heading calls the base
 * adapter's expand or collapse at that row and then flips the bean's own status flag, so the arrow
 * drawn on the next bind matches. Contact rows compare their index letter with the item just
 * before them to decide whether to show a letter heading or a plain divider.
 */
package com.velvara.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvara.chat.R;
import com.velvara.chat.bean.ContactGroupBean;
import com.velvara.chat.bean.ContactInfoBean;
import com.velvara.chat.bean.DepartmentBean;

import java.util.List;

/**
 * 功能：联系人一级列表页面适配器
 */
public class ContactGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Built once in the constructor and reused for every avatar: a round crop, with the default
     * picture shown while loading and on failure.
     */
    private RequestOptions avatarRequestOptions;

    public ContactGroupAdapter(List<MultiItemEntity> data) {
        // Each type number must match what the items report as their item type, or the base
        // adapter cannot pick a layout for them.
        super(data);
        //群组item类型
        addItemType(0, R.layout.item_group);
        //部门item类型
        addItemType(1, R.layout.item_department);
        //联系人item类型
        addItemType(2, R.layout.item_contact);

        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // The view type is the item type that was mapped to a layout in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                ContactGroupBean mContactGroupBean = (ContactGroupBean) item;
                if (mContactGroupBean != null) {
                    helper.setText(R.id.tv_title, mContactGroupBean.getName() + "")
                            .setText(R.id.tv_num, "（" + mContactGroupBean.getNum() + "）");
                    // setGone takes a visible flag, so false hides the view: the first data row,
                    // which sits just after any header views, draws no divider above it.
                    if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setGone(R.id.v_line, true);
                    }
                    if (mContactGroupBean.isItemStatus()) {
                        helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_expand);
                    } else {
                        helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_collapse);
                    }
                    // The listener is set again on every bind, so it always refers to the bean now
                    // shown in this holder.
                    helper.itemView.setOnClickListener(view -> {
                        if (mContactGroupBean.isItemStatus()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                        // The flag is flipped after expand or collapse, so the call is chosen from
                        // the state the bean had before the tap.
                        mContactGroupBean.setItemStatus(!mContactGroupBean.isItemStatus());
                    });
                }
                break;
            case 1:
                DepartmentBean mDepartmentBean = (DepartmentBean) item;
                if (mDepartmentBean != null) {
                    helper.setText(R.id.tv_name, mDepartmentBean.getSDeptName() + "")
                            .setText(R.id.tv_content, mDepartmentBean.getNUserNum() + mContext.getString(R.string.contact_person));

                    // A selected row gets the highlight colour; the else branch resets it to white
                    // because recycled views keep the previous row's background.
                    if (mDepartmentBean.isSelected()) {
                        helper.setBackgroundRes(R.id.ll_content, R.color.color_e8e);
                    } else {
                        helper.setBackgroundColor(R.id.ll_content, Color.WHITE);
                    }
                }
                break;
            case 2:
                // Contact rows hold a ContactGroupBean rather than a ContactInfoBean, so the
                // contact is taken from the wrapper.
                ContactInfoBean mContactInfoBean = ((ContactGroupBean) item).getmContactInfoBean();
                if (mContactInfoBean != null) {
                    helper.setText(R.id.tv_name, mContactInfoBean.getSName() + "");
                    if (mContactInfoBean.isSelected()) {
                        helper.setBackgroundRes(R.id.ll_content, R.color.color_e8e);
                    } else {
                        helper.setBackgroundColor(R.id.ll_content, Color.WHITE);
                    }
                    // The device icon shows only for online contacts. When the contact is away it
                    // shows the leave icon; otherwise a platform of exactly "Windows" gives the PC
                    // icon and any other non-empty platform gives the phone icon. An empty
                    // platform leaves the icon visible with its current image.
                    if (mContactInfoBean.isBIsOnLine()) {
                        helper.setGone(R.id.iv_device, true);
                        if (!TextUtils.isEmpty(mContactInfoBean.getSPlatform())) {
                            if (mContactInfoBean.isBIsDeparture()) {
                                helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);
                            } else if (mContactInfoBean.getSPlatform().equals("Windows")) {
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

                    // headerTopCount is the adapter position of the second data row. For example,
                    // with one header view it is 2, which is data index 1.
                    int headerTopCount = getHeaderLayoutCount() + 1;
                    // The adapter position minus the header count is this row's data index, and
                    // one less is the previous item. With 1 header and this row at position 3, the
                    // lookup reads data index 1. For the first data row the index is -1 and the
                    // base adapter returns null.
                    MultiItemEntity mMultiItemEntity = getItem(helper.getAdapterPosition() - getHeaderLayoutCount() - 1);
                    // A contact that comes right after a department starts a new block, so it
                    // shows its letter heading and hides the divider.
                    if (mMultiItemEntity instanceof DepartmentBean) {
                        helper.setGone(R.id.tv_index, true)
                                .setGone(R.id.v_line, false)
                                .setText(R.id.tv_index, mContactInfoBean.getLetters() + "");
                    } else if (helper.getAdapterPosition() == headerTopCount || mMultiItemEntity == null || !((ContactGroupBean) mMultiItemEntity).getmContactInfoBean().getLetters().equals(mContactInfoBean.getLetters())) {
                        // A letter heading is shown at the second data row, when there is no
                        // previous item, or when the previous contact's letter differs. For
                        // example, a previous "A" and a current "B" give a "B" heading.
                        helper.setGone(R.id.tv_index, true)
                                .setGone(R.id.v_line, false)
                                .setText(R.id.tv_index, mContactInfoBean.getLetters() + "");
                    } else {
                        // The same letter as the row above: no heading, only a divider.
                        helper.setGone(R.id.tv_index, false)
                                .setGone(R.id.v_line, true);
                    }
                    Glide.with(mContext).load(mContactInfoBean.getSPicAdd()).apply(avatarRequestOptions).into((ImageView) helper.getView(R.id.iv_avatar));
                }
                break;
        }
    }
}
