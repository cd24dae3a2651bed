/*
 * Node of a two-level expandable contact list whose sub-items are DepartmentBean. An instance is a
 * group header, or a contact row when it holds a ContactInfoBean. getItemType reports 2 for a
 * contact row and 0 otherwise, and getLevel is always 0.
 */
package com.velvara.chat.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  描述：好友和部门父级 Bean类.
 */

public class ContactGroupBean extends AbstractExpandableItem<DepartmentBean> implements MultiItemEntity {
    private boolean itemStatus;
    private String name;
    /**
     * Set independently; nothing ties it to the number of sub-items.
     */
    private int num;
    private ContactInfoBean mContactInfoBean;

    public ContactGroupBean() {
    }

    public ContactGroupBean(boolean itemStatus, String name) {
        this.itemStatus = itemStatus;
        this.name = name;
    }

    public ContactGroupBean(ContactInfoBean mContactInfoBean) {
        this.mContactInfoBean = mContactInfoBean;
    }

    public boolean isItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(boolean itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ContactInfoBean getmContactInfoBean() {
        return mContactInfoBean;
    }

    public void setmContactInfoBean(ContactInfoBean mContactInfoBean) {
        this.mContactInfoBean = mContactInfoBean;
    }

    @Override
    public int getItemType() {
        //有联系人信息为子项，否则为分组
        if (mContactInfoBean != null) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
