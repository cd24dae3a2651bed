/*
 * Serializable pair of a department ID and a list of member strings for a department list refresh.
 */
package com.velvara.soho_meeting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门刷新列表bean类
 */
public class DepartmentRefreshBean implements Serializable {
    private String sDeptId;
    private List<String> tMemberList;

    public String getSDeptId() {
        return sDeptId;
    }

    public void setSDeptId(String sDeptId) {
        this.sDeptId = sDeptId;
    }

    public List<String> getTMemberList() {
        return tMemberList;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * this bean.
     */
    public void setTMemberList(List<String> tMemberList) {
        this.tMemberList = tMemberList;
    }
}
