/*
 * Renders file-browser rows from EssFile items. For each row it shows the name, a right-side arrow
 * only for directories and a checkbox only for checked items, then picks a left icon. To pick the
 * icon, it lower-cases the extension and turns it into a numeric type code. That code then selects
 * either a fixed mipmap icon or, for GIFs and pictures, a Glide-loaded thumbnail of the file
 * itself. Files with an unlisted extension get a generic icon, and directories get a folder icon.
 */
package com.velvara.soho_meeting.fileselect.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvara.soho_meeting.R;
import com.velvara.soho_meeting.fileselect.bean.EssFile;
import com.velvara.soho_meeting.fileselect.utils.FileUtils;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<EssFile, BaseViewHolder> {

    public FileListAdapter(List<EssFile> data) {
        super(R.layout.item_file_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EssFile item) {
        if (item.isDirectory()) {
            helper.setVisible(R.id.iv_item_file_select_right, true);
        } else {
            helper.setVisible(R.id.iv_item_file_select_right, false);
        }
        helper.setText(R.id.tv_item_file_list, item.getName());
        //添加是否选中的属性
        if (item.isChecked()) {
            helper.setVisible(R.id.checkbox_item_file_list, true);
        } else {
            helper.setVisible(R.id.checkbox_item_file_list, false);
        }
        ImageView imageView = helper.getView(R.id.iv_item_file_select_left);
        // 根据文件后缀名确定文件类型，再按类型设置左侧图标
        int fileType = -1;
        // Lower-casing makes matching case-insensitive: if the extension comes back as "PDF", it
        // becomes "pdf", which maps to 13 and then to the PDF icon.
        String fileIndex = FileUtils.getExtension(item.getName()).toLowerCase();
        // Any extension not listed here leaves fileType at -1.
        switch (fileIndex) {
            case "apk":
                fileType = 0;
                break;
            case "avi":
                fileType = 1;
                break;
            case "doc":
                fileType = 2;
                break;
            case "docx":
                fileType = 3;
                break;
            case "exe":
                fileType = 4;
                break;
            case "flv":
                fileType = 5;
                break;
            case "gif":
                fileType = 6;
                break;
            case "jpg":
                fileType = 7;
                break;
            case "jpeg":
                fileType = 8;
                break;
            case "png":
                fileType = 9;
                break;
            case "mp3":
                fileType = 10;
                break;
            case "mp4":
                fileType = 11;
                break;
            case "f4v":
                fileType = 12;
                break;
            case "pdf":
                fileType = 13;
                break;
            case "ppt":
                fileType = 14;
                break;
            case "pptx":
                fileType = 15;
                break;
            case "wav":
                fileType = 16;
                break;
            case "xls":
                fileType = 17;
                break;
            case "xlsx":
                fileType = 18;
                break;
            case "zip":
                fileType = 19;
                break;
            case "ext":
                fileType = 20;
                break;
        }
        // Several codes share one icon: 2 and 3 (doc, docx) both show the word icon, 7 to 9 the
        // picture thumbnail, 11 and 12 the video icon, 14 and 15 the slide icon, and 17 and 18 the
        // sheet icon.
        switch (fileType) {
            case 0:
                imageView.setImageResource(R.mipmap.apk);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.avi);
                break;
            case 2:
            case 3:
                imageView.setImageResource(R.mipmap.chat_file_word);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.exe);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.flv);
                break;
            case 6:
                // GIF files load the file at its absolute path through Glide, center-cropped, with
                // the gif mipmap shown until the load finishes.
                RequestOptions option = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.gif);
                Glide.with(mContext)
                        .load(item.getAbsolutePath())
                        .apply(option)
                        .into(imageView);
                break;
            case 7:
            case 8:
            case 9:
                // jpg, jpeg and png load the same way but with the picture placeholder; mContext
                // is the context that BaseQuickAdapter holds.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.chat_file_pic);
                Glide.with(mContext)
                        .load(item.getAbsolutePath())
                        .apply(options)
                        .into(imageView);
                break;
            case 10:
                imageView.setImageResource(R.mipmap.chat_file_music);
                break;
            case 11:
            case 12:
                imageView.setImageResource(R.mipmap.chat_file_video);
                break;
            case 13:
                imageView.setImageResource(R.mipmap.chat_file_pdf);
                break;
            case 14:
            case 15:
                imageView.setImageResource(R.mipmap.chat_file_ppt);
                break;
            case 16:
                imageView.setImageResource(R.mipmap.wav);
                break;
            case 17:
            case 18:
                imageView.setImageResource(R.mipmap.chat_file_excel);
                break;
            case 19:
                imageView.setImageResource(R.mipmap.zip);
                break;
            // Covers -1 and any code without its own case. A directory without a listed extension,
            // such as "Downloads", lands here and gets the folder icon, while a file such as
            // "notes.txt" gets the unknown icon.
            default:
                if (item.isDirectory()) imageView.setImageResource(R.mipmap.folder);
                else imageView.setImageResource(R.mipmap.chat_file_unknown);
                break;
        }
    }
}
