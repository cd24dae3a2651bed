/*
 * One meeting note: its id (a date-time text made when the note is created, which is also the
 * primary key), title, content and last update time. Field names are the keys of the note JSON.
 */
package com.velvara.sqlite.entity;

/**
 * 笔记表实体类
 */
public class NoteEntity {
    private String id;//笔记ID
    private String title;//标题
    private String content;//内容
    private String updateTime;//更新时间

    public NoteEntity(String id, String title, String content, String updateTime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.updateTime = updateTime;
    }

    public NoteEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
