/*
 * Serializable wrapper that moves a list of contacts as a single object; the no-arg constructor
 * leaves the list null, and the other keeps the passed list itself.
 */
package com.velvara.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * des 群成员彼此之间传输的bean
 */
public class GroupMemberTempBean implements Serializable {

    private List<ContactInfoBean> contactList;

    public GroupMemberTempBean() {
    }

    public GroupMemberTempBean(List<ContactInfoBean> contactList) {
        this.contactList = contactList;
    }

    public List<ContactInfoBean> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactInfoBean> contactList) {
        this.contactList = contactList;
    }
}
