/*
 * Top-level row of an expandable contact list that acts either as a collapsible heading, whose
 * children are DepartmentBean rows, or as a single contact row. Only whether a ContactInfoEntity
 * is set decides which role it plays, and the item type the adapter sees follows from that.
 */
package com.velvara.chat.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvara.sqlite.entity.ContactInfoEntity;

/**
 * @DEC:Group 在这种可折叠树形结构中充当父节点的对象
 */

public class HomeContactGroupBean extends AbstractExpandableItem<DepartmentBean> implements MultiItemEntity {

    /**
     * itemStatus : true/false
     * name : 第一行
     * num : 2
     */

    private boolean itemStatus;
    private String name;
    /**
     * Count shown with the heading; it is set on its own and not computed from the sub items.
     */
    private int num;

    /**
     * 通讯录联系人对象
     */
    private ContactInfoEntity mContactInfoBean;

    public HomeContactGroupBean() {

    }

    /**
     * Builds a heading row; the contact stays null, so the item type is 0.
     */
    public HomeContactGroupBean(boolean itemStatus, String name) {
        this.itemStatus = itemStatus;
        this.name = name;
    }

    /**
     * Builds a contact row; a non-null contact makes the item type 2, while a null argument leaves
     * it a heading.
     */
    public HomeContactGroupBean(ContactInfoEntity mContactInfoBean) {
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

    public ContactInfoEntity getmContactInfoBean() {
        return mContactInfoBean;
    }

    public void setmContactInfoBean(ContactInfoEntity mContactInfoBean) {
        this.mContactInfoBean = mContactInfoBean;
    }

    @Override
    public int getItemType() {
        // Example: new HomeContactGroupBean(true, "first") gives 0 and new
        // HomeContactGroupBean(entity) gives 2; DepartmentBean uses 1, so the three row kinds
        // never share a type.
        return mContactInfoBean == null ? 0 : 2;
    }

    @Override
    public int getLevel() {
        // Always 0, which places every such row at the root of the expandable tree, above its
        // DepartmentBean children.
        return 0;
    }

}
