/*
 * Serializable emoji entry that pairs a display name and a tag with a resource id; the id is a
 * boxed Integer, so an entry built with the no-arg constructor has it null.
 */
package com.velvara.chat.bean;

import java.io.Serializable;

/**
 * des  表情实体
 */
public class FeelBean implements Serializable {

    private Integer feelResId;
    private String feelName;
    private String feelTag;

    public FeelBean() {
    }

    /**
     * Arguments come in name, tag, id order, which differs from the field order, so callers must
     * pass the resource id last.
     */
    public FeelBean(String feelName, String feelTag, Integer feelResId) {
        this.feelResId = feelResId;
        this.feelName = feelName;
        this.feelTag = feelTag;
    }

    public Integer getFeelResId() {
        return feelResId;
    }

    public void setFeelResId(Integer feelResId) {
        this.feelResId = feelResId;
    }

    public String getFeelName() {
        return feelName;
    }

    public void setFeelName(String feelName) {
        this.feelName = feelName;
    }

    public String getFeelTag() {
        return feelTag;
    }

    public void setFeelTag(String feelTag) {
        this.feelTag = feelTag;
    }
}
