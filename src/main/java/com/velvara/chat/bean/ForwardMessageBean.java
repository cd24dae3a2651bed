/*
 * Serializable wrapper that carries the chosen chat messages as one object; the constructor keeps
 * the given list itself, so later changes to that list show through the getter.
 */
package com.velvara.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * des  转发聊天消息实体bean
 */
public class ForwardMessageBean implements Serializable {

    private List<ChatInfoBean> selectChatInfoList;

    public ForwardMessageBean(List<ChatInfoBean> selectChatInfoList) {
        this.selectChatInfoList = selectChatInfoList;
    }

    public List<ChatInfoBean> getSelectChatInfoList() {
        return selectChatInfoList;
    }

    public void setSelectChatInfoList(List<ChatInfoBean> selectChatInfoList) {
        this.selectChatInfoList = selectChatInfoList;
    }
}
