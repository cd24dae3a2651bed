/*
 * Holds one remembered login: a mettingId, a phone number, a password and whether the remember box
 * was ticked, with plain getters and setters and no logic of its own.
 */
package com.velvara.sqlite.entity;

/**
 * 认证账号表实体类
 */
public class AccountEntity {
    private String mettingId;
    private String phoneNumber;
    private String password;
    /**
     * The setter and getter use the names setRememberCheck and isRememberCheck, without the "is"
     * prefix of the field.
     */
    private boolean isRememberCheck;

    public String getMettingId() {
        return mettingId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The arguments are assigned in the same order they are declared, so callers must pass the
     * three strings in exactly this order; swapping them compiles without complaint.
     */
    public AccountEntity(String mettingId, String phoneNumber, String password, boolean isRememberCheck) {
        this.mettingId = mettingId;
        this.phoneNumber = phoneNumber;
        this.password=password;
        this.isRememberCheck = isRememberCheck;
    }

    public void setMettingId(String mettingId) {
        this.mettingId = mettingId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRememberCheck(boolean rememberCheck) {
        isRememberCheck = rememberCheck;
    }

    public boolean isRememberCheck() {
        return isRememberCheck;
    }

    /**
     * Leaves every string null and isRememberCheck false until the setters are called.
     */
    public AccountEntity() {
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
