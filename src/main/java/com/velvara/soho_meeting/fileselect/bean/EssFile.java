/*
 * One entry of the file selector's list: a file or folder on the device, with its name, absolute
 * path, extension (lower case, empty for folders and names without a dot) and whether the user has
 * ticked it.
 */
package com.velvara.soho_meeting.fileselect.bean;

import com.velvara.soho_meeting.fileselect.utils.FileUtils;

import java.io.File;

public class EssFile {
    private final File mFile;
    private boolean isChecked;

    public EssFile(File file) {
        mFile = file;
    }

    public EssFile(String path) {
        this(new File(path));
    }

    public File getFile() {
        return mFile;
    }

    public String getName() {
        return mFile.getName();
    }

    public String getAbsolutePath() {
        return mFile.getAbsolutePath();
    }

    public boolean isDirectory() {
        return mFile.isDirectory();
    }

    public String getExtension() {
        return isDirectory() ? "" : FileUtils.getExtension(getName()).toLowerCase();
    }

    public long getLength() {
        return mFile.length();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
