/*
 * The file selector screen started by FileSelector. It shows the current folder (starting at the
 * external storage root) and its entries: folders first, then the files of the wanted types.
 * Tapping a folder opens it, back goes up one level and closes the screen at the start folder.
 * Tapping a file ends the selection: RESULT_OK with the file path and the upload request JSON
 * with its storePath set (see FileSelector); a file picked for an upload request joins
 * UploadFileQueue.
 */
package com.velvara.soho_meeting.fileselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvara.soho_meeting.R;
import com.velvara.soho_meeting.bean.FileInfoBean;
import com.velvara.soho_meeting.fileselect.bean.EssFile;
import com.velvara.soho_meeting.fileselect.utils.FileUtils;
import com.velvara.soho_meeting.manager.UploadFileQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectorActivity extends Activity {

    private File mRootFolder;
    private File mCurrentFolder;
    private String[] mFileTypes;
    private String mFileInfoJson;
    /**
     * This list runs parallel to the adapter's names: both are filled in the same order in
     * showFolder, so a list position indexes both.
     */
    private final List<EssFile> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mPathView;
    private TextView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.file_select_title);
        mFileInfoJson = getIntent().getStringExtra(FileSelector.EXTRA_FILE_INFO);
        mFileTypes = getIntent().getStringArrayExtra(FileSelector.EXTRA_FILE_TYPES);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels. For example, a density of 2.0 gives 24 px of padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mPathView = new TextView(this);
        mPathView.setPadding(padding, padding, padding, padding);
        mEmptyView = new TextView(this);
        mEmptyView.setPadding(padding, padding, padding, padding);
        mEmptyView.setText(R.string.file_select_empty);
        ListView listView = new ListView(this);
        root.addView(mPathView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(mEmptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the list fill whatever height the path and empty views
        // leave.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mAdapter);
        // Relies on mFiles and the adapter having the same order, so the clicked row's position
        // finds its EssFile.
        listView.setOnItemClickListener((parent, view, position, id) -> onEntryClick(mFiles.get(position)));

        // Browsing starts at the external storage root. onBackPressed closes the screen when the
        // user is back here.
        mRootFolder = Environment.getExternalStorageDirectory();
        showFolder(mRootFolder);
    }

    private void showFolder(File folder) {
        mCurrentFolder = folder;
        mPathView.setText(folder.getAbsolutePath());
        mFiles.clear();
        // Which entries appear, and in what order, is decided by FileUtils.listFiles from the
        // extensions passed in.
        mFiles.addAll(FileUtils.listFiles(folder, mFileTypes));
        List<String> names = new ArrayList<>();
        for (EssFile file : mFiles) {
            // Folders get a trailing separator so they stand apart from files. For example,
            // "Download" is shown as "Download/".
            names.add(file.isDirectory() ? file.getName() + File.separator : file.getName());
        }
        mAdapter.clear();
        mAdapter.addAll(names);
        // The empty message shows only when the folder yields no entries.
        mEmptyView.setVisibility(mFiles.isEmpty() ? TextView.VISIBLE : TextView.GONE);
    }

    private void onEntryClick(EssFile file) {
        if (file.isDirectory()) {
            showFolder(file.getFile());
            return;
        }
        file.setChecked(true);
        Intent data = new Intent();
        data.putExtra(FileSelector.EXTRA_RESULT_PATH, file.getAbsolutePath());
        // The result JSON is the request JSON with storePath added. For example, {"id":"7"} and
        // "/sdcard/a.pdf" give {"id":"7","storePath":"/sdcard/a.pdf"}.
        String fileInfo = withStorePath(mFileInfoJson, file.getAbsolutePath());
        data.putExtra(FileSelector.EXTRA_RESULT_FILE_INFO, fileInfo);
        setResult(RESULT_OK, data);
        // Only a selection made for an upload request, meaning non-empty request JSON, is queued.
        // The queued bean is read from the JSON that carries storePath.
        if (!TextUtils.isEmpty(mFileInfoJson)) {
            UploadFileQueue.INSTANCE.addUploadFIle(new Gson().fromJson(fileInfo, FileInfoBean.class));
        }
        finish();
    }

    static String withStorePath(String fileInfoJson, String path) {
        JsonObject json;
        try {
            // A null or empty string, text that does not parse, or JSON that is not an object
            // (getAsJsonObject throws IllegalStateException) all end with a new object holding
            // only storePath.
            json = TextUtils.isEmpty(fileInfoJson) ? new JsonObject() : JsonParser.parseString(fileInfoJson).getAsJsonObject();
        } catch (RuntimeException e) {
            json = new JsonObject();
        }
        json.addProperty("storePath", path);
        return new Gson().toJson(json);
    }

    @Override
    public void onBackPressed() {
        File parent = mCurrentFolder == null ? null : mCurrentFolder.getParentFile();
        // Back cancels and closes in three cases: at the start folder, at a folder with no parent
        // (such as "/"), or before any folder is shown. In every other case it moves up one level.
        if (mCurrentFolder == null || mCurrentFolder.equals(mRootFolder) || parent == null) {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        } else {
            showFolder(parent);
        }
    }
}
