/*
 * Serializable holder for a user's profile and permissions, so it can be written with Java
 * serialization, for example into a Bundle. All values are strings except nSex, and the accessor
 * names mix getS and gets capitalisation, so callers must use the exact names.
 */
package com.velvara.common.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {

    /**
     * sUserID : 1
     * sCompanyName : 公司
     * sPlayerName : 嘉宾
     * sBirthDate : 2018-07-01 00:00:00
     * nSex : 1
     * nAccountType : 1
     * sCompanyNumber : 100102781
     * sPhotoAdd : string
     * nSuperAdmin : string
     * sDeptName : 部门
     * sJob : 岗位
     * sAllAuthName : 权限
     * tAuthId : ["1","2"]
     * sOriginalPicAdd : http://203.0.113.10:9998/share/down.ashx?saveas=D%3a%5cupfile%5cexample.jpg&rand=123
     */

    private String sUserID;
    private String sCompanyName;
    private String sPlayerName;
    private String sBirthDate;
    /**
     * The only numeric field; the account type, super-admin value and every id are strings.
     */
    private int nSex;
    private String nAccountType;
    private String sCompanyNumber;
    private String sPhotoAdd;
    private String nSuperAdmin;
    private String sDeptName;
    private String sJob;
    private String sAllAuthName;
    /**
     * Permission ids as strings, such as "1" and "2", while sAllAuthName carries the permission
     * names as a single string.
     */
    private List<String> tAuthId;
    private String sOriginalPicAdd;

    public String getSUserID() {
        return sUserID;
    }

    public void setSUserID(String sUserID) {
        this.sUserID = sUserID;
    }

    public String getsCompanyName() {
        return sCompanyName;
    }

    public void setsCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public String getSPlayerName() {
        return sPlayerName;
    }

    public void setSPlayerName(String sPlayerName) {
        this.sPlayerName = sPlayerName;
    }

    /**
     * sBirthDate, nAccountType, sCompanyNumber and nSuperAdmin have getters only, so other classes
     * cannot change them after they are filled.
     */
    public String getsBirthDate() {
        return sBirthDate;
    }

    public int getNSex() {
        return nSex;
    }

    public String getnAccountType() {
        return nAccountType;
    }

    public String getsCompanyNumber() {
        return sCompanyNumber;
    }

    /**
     * Stores the argument as given, with no range check on the code.
     */
    public void setNSex(int NSex) {
        this.nSex = NSex;
    }


    public String getSPhotoAdd() {
        return sPhotoAdd;
    }

    public void setSPhotoAdd(String SPhotoAdd) {
        this.sPhotoAdd = SPhotoAdd;
    }

    public String getnSuperAdmin() {
        return nSuperAdmin;
    }

    public String getSDeptName() {
        return sDeptName;
    }

    public void setSDeptName(String sDeptName) {
        this.sDeptName = sDeptName;
    }

    public String getSJob() {
        return sJob;
    }

    public void setSJob(String sJob) {
        this.sJob = sJob;
    }


    public String getSAllAuthName() {
        return sAllAuthName;
    }

    public void setSAllAuthName(String sAllAuthName) {
        this.sAllAuthName = sAllAuthName;
    }


    public List<String> gettAuthId() {
        return tAuthId;
    }

    public void settAuthId(List<String> tAuthId) {
        // Stores the caller's list without copying, so later changes to that list show through
        // gettAuthId.
        this.tAuthId = tAuthId;
    }

    public String getsOriginalPicAdd() {
        return sOriginalPicAdd;
    }

    public void setsOriginalPicAdd(String sOriginalPicAdd) {
        this.sOriginalPicAdd = sOriginalPicAdd;
    }
}
