/*
 * Serializable data holder with a count kept as a String and two lists of String values, read and
 * written only through the paired getters and setters; nothing checks that the count matches
 * either list's size.
 */
package com.velvara.chat.bean;

import java.io.Serializable;
import java.util.List;

public class DelGroupChatBean implements Serializable {
    public String getSGroupCount() {
        return sGroupCount;
    }

    public void setSGroupCount(String sGroupCount) {
        this.sGroupCount = sGroupCount;
    }

    public List<String> getSCreateIdList() {
        return sCreateIdList;
    }

    public void setSCreateIdList(List<String> sCreateIdList) {
        this.sCreateIdList = sCreateIdList;
    }

    public List<String> getTGroupList() {
        return tGroupList;
    }

    public void setTGroupList(List<String> tGroupList) {
        this.tGroupList = tGroupList;
    }

    private String sGroupCount;
    private List<String> sCreateIdList;
    private List<String> tGroupList;

}
