/*
 * Shows a full-screen preview of one picked video and turns a confirm tap into a queued upload.
 * Confirm sends the file's MD5 and extension as CMD_S_1021 through NativeCaller, and the reply
 * comes back as a CMD_R_4038 MessageEvent. That event either closes the picker when the file
 * already exists or requests an upload with CMD_S_1028. A later CMD_R_4044 event carries the
 * upload signature, after which both screens close and a VideoInfoBean goes to UploadVideoQueue;
 * EventBus delivery lasts from onCreate to onDestroy.
 */
package imageselector;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.widget.MessageTipDialog;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.nativecaller.NativeCaller;

import imageselector.model.VideoExistModel;
import imageselector.view.MyMediaPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPreviewActivity extends AppCompatActivity {
    private String videoPath;//视频路径
    private String fileName;//文件名称
    private String fileMd5;//文件md5
    MyMediaPlayer jzVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_preview_3d);
        videoPath = getIntent().getStringExtra("videoPath");
        // Keeps the text after the last slash: "/sdcard/DCIM/clip.mp4" gives "clip.mp4", and a
        // path without a slash is used whole.
        fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // fileMd5 is null until uploadVideo first runs, so the first tap always proceeds.
            // Later taps show a notice instead while the same MD5 is still in the queue.
            if (!UploadVideoQueue.getInstance().getMd5List().contains(fileMd5)) {
                uploadVideo();
            } else {
                showDialog();
            }
        });
        ((TextView) findViewById(R.id.tv_indicator)).setText(fileName);
        jzVideo = (MyMediaPlayer) findViewById(R.id.jz_video);
        showMediaBrowser();
        EventBus.getDefault().register(this);
        // Color 0 is fully transparent, so no window background shows behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        changeAppLanguage();
    }

    /**
     * 根据保存的语言设置更新应用语言
     */
    public void changeAppLanguage() {
        // Acts only when a language choice was saved, rebuilding the locale from its language code
        // alone (zh or en) with no country.
        if (SPUtils.contains("isLanguageChinese")) {
            boolean isLanguageChinese = (boolean) SPUtils.get("isLanguageChinese", true);
            Locale sysLocale;
            if (isLanguageChinese) {
                sysLocale = Locale.CHINESE;
            } else {
                sysLocale = Locale.ENGLISH;
            }

            String lang = sysLocale.getLanguage();
            Locale myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.setLocale(myLocale);
            res.updateConfiguration(conf, dm);
        }

    }

    private boolean checkVideoSize(long videoSize) {
        // 1024*1024*1024 is 1073741824 and fits in an int. The doubling is done on the long, so
        // the 2147483648-byte limit does not overflow.
        long videoMaxSize = 1024 * 1024 * 1024;
        LogUtils.v("视频大小:" + videoSize + "--限制大小:" + videoMaxSize * 2);
        if (videoSize > videoMaxSize * 2) {//超出限制大小显示提示信息
            Toast.makeText(this, getString(R.string.msg_upload_size_more_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void uploadVideo() {
        Map<String, String> param = new HashMap();
        // Stored in the field so later confirm taps can be checked against the upload queue.
        fileMd5 = FileUtils.getFileMD5(videoPath);
        param.put("sFileMD5", fileMd5);
        int index = videoPath.lastIndexOf(".");
        // The extension keeps its dot, e.g. ".mp4". An index of 0 or -1 (a name starting with a
        // dot, or no dot at all) gives a failure toast instead.
        if (index > 0) {
            param.put("sPM_GeShi", videoPath.substring(index));
            String paramJson = new Gson().toJson(param);
            LogUtils.v("请求参数:" + paramJson);
            NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1021.CODE, paramJson);
        } else {
            Toast.makeText(this, getString(R.string.msg_upload_failure), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == CmdType.CMD_R_4038.CODE) {//接收服务器端回传判断视频文件是否存在
            // The event data is cast to VideoExistModel, so this event code must carry only that
            // type.
            VideoExistModel mVideoExistModel = (VideoExistModel) event.getData();
            if (mVideoExistModel.isBIsExist()) {//文件存在：直接退出全部选择界面
                // An existing file needs no upload, so the picker and this preview both close.
                ImageSelectorActivity.instance.finish();
                finish();
            } else {//文件不存在：发送消息，告诉服务器端开始上传文件
                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1028.CODE, "");
            }
        } else if (event.getCode() == CmdType.CMD_R_4044.CODE) {//接收服务器端回传的腾讯云上传签名，新建一个视频上传任务加入视频上传任务队列中
            ImageSelectorActivity.instance.finish();//退出全部选择界面
            finish();
            // The signature arrives as the event data, and the MD5 is computed again from the
            // file.
            VideoInfoBean videoInfoBean = new VideoInfoBean("1", videoPath, fileName, event.getData().toString(), FileUtils.getFileMD5(videoPath));
            UploadVideoQueue.getInstance().addUploadView(videoInfoBean);
        }
    }

    private void showMediaBrowser() {
        try {
            jzVideo.setUp(videoPath, fileName, 0);
            // Glide's frame option is in microseconds, so the thumbnail is taken two seconds into
            // the video.
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(2000000)).load(Uri.fromFile(new File(videoPath))).into(jzVideo.thumbImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showDialog() {
        MessageTipDialog mTipsDialog = DialogUtils.showMessageTipsDialog(this);
        mTipsDialog.getResourceBuilder().setContentText(getString(R.string.upload_video_file_existing)).setLeftButtonText(getString(R.string.pop_cancel)).setRightButtonText(getString(R.string.common_ok)).setLeftBtnClickListener(() -> {
            DialogUtils.closeDialog(mTipsDialog);
        }).setRightBtnClickListener(() -> {
            DialogUtils.closeDialog(mTipsDialog);
        }).setDialogCanceledOnTouchOutside(false).setDialogCancelable(true);
        // Only one button is shown, and both listeners simply close the dialog.
        mTipsDialog.getResourceBuilder().onlyOneBtn();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd handles back itself (it returns true), the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player so playback stops when the screen is left.
        Jzvd.releaseAllVideos();
    }
}
