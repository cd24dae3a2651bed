/*
 * Read-only holder for the status of a file conversion, with the same fields as ConvertResult plus
 * convert_status but without file_id, crc32, sort or token. All values are strings with getters
 * only, so they can be filled only by reflection.
 */
package com.velvara.common.bean;

public class ConvertStatus {

    /**
     * store_path : xxx.xxx.xxx
     * convert_status : ""
     * size : 15142
     * content_type : image/jpeg
     * name : convert_1.jpg
     * store_type : qiniuyun
     * id : aba68c20e72741399a62794d5a6e23be
     * md5 : 6be146d7d648db413e004e1655db7b6e
     */
    private String ext;
    private String store_path;
    // 成功或则错误状态
    private String convert_status;
    /**
     * Text as in ConvertResult, e.g. "15142", and parsed by callers.
     */
    private String size;
    //根据文件类型: "application/pdf" 文件, "image/jpeg" 图片
    private String content_type;
    private String name;
    //存储类型：qrcode二维码，break_point，qiniuyun，vod
    private String store_type;
    private String id;
    private String md5;

    public String getExt() {
        return ext;
    }

    public String getStore_path() {
        return store_path;
    }

    public String getConvert_status() {
        return convert_status;
    }

    public String getSize() {
        return size;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getName() {
        return name;
    }

    public String getStore_type() {
        return store_type;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }
}
