/*
 * Pairs yes and no with the strings "true" and "false", held in TEXT.
 */
package com.velvara.constants;

public enum YesNo {
    YES("true"),
    NO("false");

    public String TEXT;

    YesNo(String text){
        this.TEXT = text;
    }
}
