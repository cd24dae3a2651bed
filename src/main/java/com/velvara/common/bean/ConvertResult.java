/*
 * Read-only holder for one file conversion result, with every value kept as a string. It has no
 * setters or constructor, so its fields can only be filled by reflection.
 */
package com.velvara.common.bean;

public class ConvertResult {

    /**
     * store_path : xxx.xxx.xxx
     * size : 15142
     * content_type : image/jpeg
     * name : convert_1.jpg
     * store_type : qiniuyun
     * id : aba68c20e72741399a62794d5a6e23be
     * md5 : 6be146d7d648db413e004e1655db7b6e
     */
    private String file_id;
    private String ext;
    private String store_path;
    /**
     * Kept as text, e.g. "15142"; callers must parse it before doing arithmetic.
     */
    private String size;
    //根据文件类型: "application/pdf" 文件, "image/jpeg" 图片
    private String content_type;
    private String name;
    //存储类型：qrcode二维码，break_point，qiniuyun，vod
    private String store_type;
    private String id;
    /**
     * crc32 and md5 are both strings, and which of them tells entries apart depends on the content
     * type noted at md5.
     */
    private String crc32;
    /**
     * A string, so ordering by it compares text unless it is parsed: "10" sorts before "9".
     */
    private String sort;
    //文件：pdf->不同页和图 md5不同，
    // 视频-》同文件的不同进度, crc32不同
    private String md5;
    private String token;

    public String getExt() {
        return ext;
    }

    public String getStore_path() {
        return store_path;
    }

    public String getSize() {
        return size;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getName() {
        return name;
    }

    public String getStore_type() {
        return store_type;
    }

    public String getCrc32() {
        return crc32;
    }

    public String getSort() {
        return sort;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMd5() {
        return md5;
    }
}
