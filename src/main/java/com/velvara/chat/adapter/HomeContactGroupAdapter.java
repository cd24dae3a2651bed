/*
 * Binds a flat list of three kinds of rows to their own layouts, chosen by each item's view type:
 * groups, departments and contacts. Group rows call the library's expand or collapse at their
 * adapter position, then flip the bean's stored flag so the arrow icon matches on the next bind.
 * Contact rows look back at the previous data item to decide whether to show the letter index
 * header. All contact avatars share one circular RequestOptions built in the constructor. Header
 * views shift adapter positions, so positions are reduced by getHeaderLayoutCount() before data is
 * indexed.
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
import com.velvara.chat.bean.DepartmentBean;
import com.velvara.chat.bean.HomeContactGroupBean;
import com.velvara.sqlite.entity.ContactInfoEntity;

import java.util.List;

public class HomeContactGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Crops to a circle and shows the default picture while loading and when loading fails; it is
     * built once and reused for every contact row.
     */
    private RequestOptions avatarRequestOptions;

    public HomeContactGroupAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: 分组, 1: 部门, 2: 联系人
        addItemType(0, R.layout.item_group);
        addItemType(1, R.layout.item_department);
        addItemType(2, R.layout.item_contact);
        avatarRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())//圆形
                .error(R.mipmap.sigin_default_pic)
                .placeholder(R.mipmap.sigin_default_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts the item to the bean for its type: type 0 needs ContactGroupBean, type 1
        // DepartmentBean and type 2 HomeContactGroupBean, or the cast throws ClassCastException.
        switch (helper.getItemViewType()) {
            case 0:
                final ContactGroupBean mContactGroupBean = (ContactGroupBean) item;
                if (mContactGroupBean != null) {
                    helper.setText(R.id.tv_title, mContactGroupBean.getName() + "")
                            .setText(R.id.tv_num, "（" + mContactGroupBean.getNum() + "）");

                    // The first data row comes right after the headers, so its adapter position
                    // equals the header count; with one header the first group is at position 1.
                    // setGone(id, false) hides its top divider, and every other group shows it.
                    if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
                        helper.setGone(R.id.v_line, false);
                    } else {
                        helper.setGone(R.id.v_line, true);
                    }

                    //记录当前项是否展开
                    if (mContactGroupBean.isItemStatus()) {
                        helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_expand);
                    } else {
                        helper.setImageResource(R.id.iv_arrow, R.mipmap.arrow_collapse);
                    }

                    // The position is read at click time, because expanding an earlier group
                    // shifts this row. The flag is flipped only after expand or collapse, so the
                    // check reads the state before the click.
                    helper.itemView.setOnClickListener(v -> {
                        // 根据记录状态，做出展开或折叠
                        if (mContactGroupBean.isItemStatus()) {
                            collapse(helper.getAdapterPosition());
                        } else {
                            expand(helper.getAdapterPosition());
                        }
                        // 更改记录状态
                        mContactGroupBean.setItemStatus(!mContactGroupBean.isItemStatus());
                    });
                }
                break;
            case 1:
                DepartmentBean mDepartmentBean = (DepartmentBean) item;
                if (mDepartmentBean != null) {
                    helper.setText(R.id.tv_name, mDepartmentBean.getSDeptName() + "")
                            .setText(R.id.tv_content, mDepartmentBean.getNUserNum() + mContext.getString(R.string.contact_person));
                    // Unselected rows are set back to white explicitly, because a recycled view
                    // still has the previous row's highlight.
                    if (mDepartmentBean.isSelected()) {
                        helper.setBackgroundRes(R.id.ll_content, R.color.color_e8e);
                    } else {
                        helper.setBackgroundColor(R.id.ll_content, Color.WHITE);
                    }

                }
                break;

            case 2:
                ContactInfoEntity mContactInfoBean = ((HomeContactGroupBean) item).getmContactInfoBean();
                if (mContactInfoBean != null) {
                    helper.setText(R.id.tv_name, mContactInfoBean.getSName() + "");
                    // An online contact shows a device icon. Away status takes precedence over
                    // platform; "Windows" gives the PC icon and any other non-empty platform gives
                    // the phone icon. An offline contact hides the icon.
                    if (mContactInfoBean.getBIsOnLine()) {
                        helper.setGone(R.id.iv_device, true);
                        if (!TextUtils.isEmpty(mContactInfoBean.getSPlatform())) {
                            if (mContactInfoBean.getBIsDeparture()) {
                                helper.setImageResource(R.id.iv_device, R.mipmap.sign_leave_pc);
                            } else {
                                if (mContactInfoBean.getSPlatform().equals("Windows")) {
                                    helper.setImageResource(R.id.iv_device, R.mipmap.sign_online_pc);
                                } else {
                                    helper.setImageResource(R.id.iv_device, R.mipmap.sign_online_phone);
                                }
                            }
                        }
                    } else {
                        helper.setGone(R.id.iv_device, false);
                    }
                    int headerLayoutCount = getHeaderLayoutCount();
                    // Subtracting the headers turns the adapter position into a data index. With
                    // two headers, a contact at adapter position 5 is data index 3 and is compared
                    // with index 2; the first data row has no previous item.
                    int curItemPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
                    MultiItemEntity preItem = null;
                    if (curItemPosition - 1 >= 0) {
                        preItem = getItem(curItemPosition - 1);
                    }
                    //上一条为联系人且首字母相同时不显示索引字母，否则显示索引
                    if ((preItem instanceof HomeContactGroupBean) && (helper.getAdapterPosition() != headerLayoutCount + 1)
                            && (preItem != null && (((HomeContactGroupBean) preItem).getmContactInfoBean().getLetters()
                            .equals(mContactInfoBean.getLetters())))) {
                        helper.setGone(R.id.tv_index, false).setGone(R.id.v_line, true);
                    } else {
                        helper.setGone(R.id.tv_index, true).setGone(R.id.v_line, false)
                                .setText(R.id.tv_index, mContactInfoBean.getLetters() + "");
                    }

                    // Glide loads the picture address into the avatar view with the shared
                    // circular options; a failed load falls back to the default picture.
                    String sHeadPicNew = mContactInfoBean.getSPicAdd();
                    Glide.with(mContext)
                            .load(sHeadPicNew)
                            .apply(avatarRequestOptions)
                            .into((ImageView) helper.getView(R.id.iv_avatar));
                }
                break;
        }
    }
}
