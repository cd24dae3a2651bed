/*
 * Builder that opens the file selector from an activity:
 * FileSelector.from(activity).isSingle().setMaxCount(1).setFileTypes("pdf", "ppt").requestCode(1)
 * .start(json). The JSON is the upload request of CMD_R_4250 (FileInfoBean: meeting ID, server ID,
 * wanted formats); the selector lists only files of the given types and, when the user picks
 * one, returns RESULT_OK to the activity for the request code with EXTRA_RESULT_PATH (the file)
 * and EXTRA_RESULT_FILE_INFO (the request JSON with storePath set to the file). Without an
 * activity (null, finishing) start does nothing and returns false.
 */
package com.velvara.soho_meeting.fileselect;

import android.app.Activity;
import android.content.Intent;

public class FileSelector {

    public static final String EXTRA_FILE_INFO = "fileInfoJson";
    public static final String EXTRA_SINGLE = "isSingle";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_FILE_TYPES = "fileTypes";
    public static final String EXTRA_RESULT_PATH = "filePath";
    public static final String EXTRA_RESULT_FILE_INFO = "fileInfo";

    private final Activity mActivity;
    private boolean isSingle;
    private int mMaxCount = 1;
    private String[] mFileTypes = new String[0];
    private int mRequestCode;

    private FileSelector(Activity activity) {
        mActivity = activity;
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    public FileSelector isSingle() {
        isSingle = true;
        mMaxCount = 1;
        return this;
    }

    public FileSelector setMaxCount(int maxCount) {
        mMaxCount = isSingle ? 1 : Math.max(1, maxCount);
        return this;
    }

    public FileSelector setFileTypes(String... fileTypes) {
        mFileTypes = fileTypes == null ? new String[0] : fileTypes;
        return this;
    }

    public FileSelector requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public boolean start(String fileInfoJson) {
        if (mActivity == null || mActivity.isFinishing()) return false;
        mActivity.startActivityForResult(buildIntent(fileInfoJson), mRequestCode);
        return true;
    }

    Intent buildIntent(String fileInfoJson) {
        Intent intent = new Intent(mActivity, FileSelectorActivity.class);
        intent.putExtra(EXTRA_FILE_INFO, fileInfoJson);
        intent.putExtra(EXTRA_SINGLE, isSingle);
        intent.putExtra(EXTRA_MAX_COUNT, mMaxCount);
        intent.putExtra(EXTRA_FILE_TYPES, mFileTypes);
        return intent;
    }
}
