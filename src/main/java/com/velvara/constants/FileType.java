/*
 * Groups lowercase file extensions, each with its leading dot, into categories. getTYPE_ARR wraps
 * the array in a fixed-size list, so adding or removing through it throws. A contains check with
 * ".MP4" finds nothing, because only ".mp4" is listed.
 */
package com.velvara.constants;

import java.util.Arrays;
import java.util.List;

public enum FileType {

    FILE_MUSIC(new String[]{".mp3",".wma",".wav"}),
    FILE_VIDEO(new String[]{".rmb",".rmvb",".avi",".mkv",".mp4",".mov"}),
    FILE_IMAGE(new String[]{".jpeg",".jpg",".gif",".png",".bmp"}),
    FILE_TXT(new String[]{".txt"}),
    FILE_WORD(new String[]{".doc",".docx"}),
    FILE_EXCEL(new String[]{".xls",".xlsx"}),
    FILE_PPT(new String[]{".ppt",".pptx"}),
    FILE_PDF(new String[]{".pdf"}),
    FILE_ZIP(new String[]{".zip",".rar"});

    private String[] TYPE_ARR;

    FileType(String[] TYPE_ARR)
    {
        this.TYPE_ARR = TYPE_ARR;
    }

    public List<String> getTYPE_ARR()
    {
        return Arrays.asList(TYPE_ARR);
    }
}
