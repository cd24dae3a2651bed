/*
 * Getter-only style record with an int style field and four string fields: id, name, URL and
 * styleCrc. Nothing in this class assigns them.
 */
package com.velvara.meeting.bean;

public class StyleBean {
    private int style;
    private String styleId;
    private String styleName;
    private String styleUrl;
    private String styleCrc;

    public int getStyle() {
        return style;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public String getStyleCrc() {
        return styleCrc;
    }
}
