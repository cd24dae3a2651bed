/*
 * Pairs download and upload with the text values "sDownLoad" and "sUpLoad", held in TYPE.
 */
package com.velvara.constants;

public enum DownOrUpType {

    TYPE_DOWN_LOAD("sDownLoad"),TYPE_UP_LOAD("sUpLoad");
    public String TYPE;
    DownOrUpType(String TYPE)
    {
        this.TYPE = TYPE;
    }

}
