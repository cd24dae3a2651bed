/*
 * Payload of a successful file upload, parsed by Gson from BaseResponse.data. Only the id the
 * upload server gave the stored file is read; it is what a conversion request is made for.
 */
package com.velvara.common.bean;

public class FileResponseBean {

    /**
     * id : aba68c20e72741399a62794d5a6e23be
     */
    private String id;

    public String getId() {
        return id;
    }
}
