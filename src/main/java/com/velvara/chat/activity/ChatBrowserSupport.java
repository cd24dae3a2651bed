/*
 * What the chat's file and media browsers share: where a message's file lies on disk, the file
 * shown in the TBS document reader (or its name and size when it can't be shown), the media
 * player set up and started on the file, and forwarding the shown message through the forward
 * picker.
 */
package com.velvara.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.TbsReaderView;
import com.velvara.chat.R;
import com.velvara.chat.bean.ChatInfoBean;
import com.velvara.chat.bean.ForwardMessageBean;
import com.velvara.chat.widget.MyMediaPlayer;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.StorageCleanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ChatBrowserSupport {

    /** The forward picker's request code (the same as ChatFragment's). */
    static final int REQUEST_FORWARD_CODE = 10003;

    private ChatBrowserSupport() {
    }

    /**
     * The message's local file, or null without one: sLocalPath is relative to the "media" folder
     * beside the cache folder, as ChatFragment resolves it.
     */
    static String localFilePath(ChatInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getsLocalPath())) {
            return null;
        }
        String cachePath = FileUtils.getExternalCacheDir();
        String basePath = cachePath.substring(0, cachePath.lastIndexOf("/") + 1);
        return basePath + "media" + File.separator + bean.getsLocalPath();
    }

    /**
     * Opens the file in a TBS document reader added to the container and returns the reader (to
     * stop on destroy). Where the reader can't show it (no reader core, an unknown type, no local
     * file), noSupport shows the file's name and size instead and null is returned.
     */
    static TbsReaderView showFile(Activity activity, RelativeLayout container, TextView noSupport, ChatInfoBean bean) {
        String path = localFilePath(bean);
        String postfix = bean.getsPostfix() == null ? "" : bean.getsPostfix().replace(".", "").toLowerCase(Locale.ROOT);
        if (path != null && new File(path).isFile()) {
            TbsReaderView reader = null;
            try {
                reader = new TbsReaderView(activity, (actionType, args, result) -> {
                });
                if (reader.preOpen(postfix, false)) {
                    container.addView(reader, new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    File temp = new File(FileUtils.getExternalCacheDir(), "TbsReaderTemp");
                    temp.mkdirs();
                    Bundle bundle = new Bundle();
                    bundle.putString(TbsReaderView.KEY_FILE_PATH, path);
                    bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getAbsolutePath());
                    reader.openFile(bundle);
                    noSupport.setVisibility(View.GONE);
                    return reader;
                }
                reader.onStop();
            } catch (Throwable e) {
                LogUtils.e("文件预览失败:" + e);
            }
        }
        noSupport.setText(activity.getString(R.string.chat_file_no_support, bean.getsFileName(),
                StorageCleanUtils.getFormatSize(bean.getnFileLength())));
        noSupport.setVisibility(View.VISIBLE);
        return null;
    }

    /** Sets the player up on the message's local file (titled with the file name) and starts it. */
    static void playMedia(MyMediaPlayer player, ChatInfoBean bean) {
        String path = localFilePath(bean);
        if (path == null) {
            return;
        }
        player.setUp(path, bean.getsFileName(), Jzvd.SCREEN_NORMAL);
        player.startVideo();
    }

    /**
     * Opens the forward picker (ToWhomActivity, or LandToWhomActivity in landscape) with this one
     * message; it answers RESULT_OK to REQUEST_FORWARD_CODE once sent. A file that has not finished
     * its transfer can't be forwarded: false is returned then.
     */
    static boolean forward(Activity activity, ChatInfoBean bean, boolean landscape) {
        if (!bean.isnFlag()) {
            return false;
        }
        List<ChatInfoBean> selected = new ArrayList<>();
        selected.add(bean);
        ARouter.getInstance().build(landscape ? "/chat/landToWhom" : "/chat/toWhom")
                .withSerializable("forwardMessageBean", new ForwardMessageBean(selected))
                .navigation(activity, REQUEST_FORWARD_CODE);
        return true;
    }
}
