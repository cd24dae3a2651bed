/*
 * One department row: name, department id and member count. Field names are those of the
 * department JSON and of DepartmentBean, so Gson and the field-by-field copy fill it directly.
 */
package com.velvara.sqlite.entity;

/**
 * 部门表实体类
 */
public class DepartmentEntity {
    private Long id;
    private String sDeptName;//部门名称
    private String sDeptId;//部门ID
    private int nUserNum;//部门人数

    public DepartmentEntity(Long id, String sDeptName, String sDeptId, int nUserNum) {
        this.id = id;
        this.sDeptName = sDeptName;
        this.sDeptId = sDeptId;
        this.nUserNum = nUserNum;
    }

    public DepartmentEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
}
