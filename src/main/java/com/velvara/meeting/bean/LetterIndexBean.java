/*
 * Serializable holder for one label string plus two boolean flags that both start false.
 */
package com.velvara.meeting.bean;

import java.io.Serializable;

public class LetterIndexBean implements Serializable {

    private String letters;
    private boolean hasClick; // 是否可以点击
    private boolean hasSelected; // 是否选中

    public LetterIndexBean() {
        super();
    }

    /**
     * Sets only the label; hasClick and hasSelected stay false until their setters run.
     */
    public LetterIndexBean(String letters) {
        super();
        this.letters = letters;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

}
