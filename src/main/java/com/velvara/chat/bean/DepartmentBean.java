/*
 * Serializable department row for a multi-type list: it carries a name, an id and a member count,
 * plus a selection flag that screens can toggle.
 */
package com.velvara.chat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DepartmentBean implements MultiItemEntity, Serializable {

    private String sDeptName;
    private String sDeptId;
    private int nUserNum;
    private boolean isSelected;


    public String getSDeptName() {
        return sDeptName;
    }

    public void setSDeptName(String sDeptName) {
        this.sDeptName = sDeptName;
    }

    public String getSDeptId() {
        return sDeptId;
    }

    public void setSDeptId(String sDeptId) {
        this.sDeptId = sDeptId;
    }

    public int getNUserNum() {
        return nUserNum;
    }

    public void setNUserNum(int nUserNum) {
        this.nUserNum = nUserNum;
    }

    @Override
    public int getItemType() {
        // Always 1. This keeps department rows apart from the 0 and 2 types that
        // HomeContactGroupBean reports, so the adapter can give them their own layout.
        return 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
