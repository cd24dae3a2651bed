/*
 * Runs picked videos one at a time through a pipeline. addUploadView queues a VideoInfoBean, and
 * sendVideo takes it on a single worker thread. videoTranscoding then copies and re-encodes it
 * with FFmpeg off the main thread, and uploadVideoToTencentCloud publishes the result with
 * TXUGCPublish and reports the outcome through NativeCaller. Only one item is in flight at a time:
 * isUploading is cleared when an item is taken and set again only after a success, a skip or a
 * cancel. The current item, output path and publisher are shared fields that the error dialog and
 * EventBus handler also read, and a failure pauses the queue behind a retry-or-cancel dialog.
 */
package imageselector;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;
import com.google.gson.Gson;
import com.velvara.common.CommonApplication;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DialogUtils;
import com.velvara.common.utils.FileUtils;
import com.velvara.common.utils.GlobalInstance;
import com.velvara.common.utils.LogUtils;
import com.velvara.common.utils.NetWorkUtils;
import com.velvara.common.utils.SPUtils;
import com.velvara.common.widget.MessageTipDialog;
import com.velvara.constants.CmdType;
import com.velvara.meeting3d.R;
import com.velvara.meeting3d.nativecaller.NativeCaller;
import com.velvara.meeting3d.videoupload.TXUGCPublish;
import com.velvara.meeting3d.videoupload.TXUGCPublishTypeDef;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadVideoQueue {

    /**
     * Created lazily by getInstance, which also registers it with EventBus.
     */
    private static UploadVideoQueue instance;

    //阻塞队列（保存的视频数据）
    private LinkedBlockingQueue<VideoInfoBean> linkBlockingQueue = new LinkedBlockingQueue();
    /**
     * True means no item is in progress. sendVideo clears it when it takes an item, so the next
     * job starts only when something sets it back and calls sendVideo.
     */
    private volatile boolean isUploading = true;
    /**
     * MD5s cancelled by a CMD_R_4039 event while still queued; sendVideo drops a dequeued item
     * whose MD5 is here and removes the entry.
     */
    private List<String> cancelList = Collections.synchronizedList(new ArrayList<>());
    /**
     * MD5 of every added video not yet uploaded or cancelled. VideoPreviewActivity checks it to
     * refuse duplicates, and showTipDialog uses it to skip prompts for cancelled jobs.
     */
    private List<String> md5List = Collections.synchronizedList(new ArrayList<>());
    /**
     * One core and one maximum thread, so submitted sendVideo tasks run strictly one after
     * another.
     */
    private ThreadPoolExecutor executor = newNamedThreadPool(1, 1, "thread-messagequeue-%d");
    /**
     * The item currently being transcoded or uploaded; the retry buttons and onEvent act on
     * whichever bean is stored here.
     */
    VideoInfoBean videoInfoBean = null;
    /**
     * Set fresh for every transcode and handed to the upload as the bean's new video path.
     */
    String outFilePath = "";
    /**
     * Non-null while an upload is in flight, so the cancel paths can stop it.
     */
    TXUGCPublish mVideoPublish = null;


    /**
     * 往队列添加新的视频
     */
    public void addUploadView(VideoInfoBean bean) {
        // The MD5 is recorded before processing starts, so a second pick of the same file is
        // caught at once.
        linkBlockingQueue.offer(bean);
        md5List.add(bean.getMd5());
        sendVideo();
    }

    /**
     * 开始上传
     */
    private void sendVideo() {
        // The queue is polled without waiting, so the worker never blocks if it was emptied meanwhile.
        executor.execute(() -> {//取出队列数据
            try {
                while (isUploading && linkBlockingQueue.size() > 0) {
                    LogUtils.v("视频---开始上传");
                    // Clearing the flag before taking makes this loop end after one item, because
                    // transcoding continues asynchronously and the flag returns only when that
                    // item finishes.
                    isUploading = false;
                    VideoInfoBean next = linkBlockingQueue.poll(0, TimeUnit.MILLISECONDS);
                    if (next == null) {
                        isUploading = true;
                        break;
                    }
                    videoInfoBean = next;
                    if (!cancelList.contains(videoInfoBean.getMd5())) {
                        LogUtils.v("视频---开始转码");
                        videoTranscoding();
                    } else {
                        LogUtils.v("视频---cancelList删除该视频");
                        // A skipped item is removed from the cancel list, the flag is restored and
                        // a new worker task is submitted so the next queued video is processed.
                        cancelList.remove(videoInfoBean.getMd5());
                        isUploading = true;
                        sendVideo();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 视频转码
     */
    private void videoTranscoding() {
        try {
            // Routes FFmpeg's log output to Logcat under the "mobile-ffmpeg" tag.
            Config.enableLogCallback(message -> Log.d("mobile-ffmpeg", message.getText()));
            // The name combines the stored userId and the current time in milliseconds, e.g.
            // Android_42_<millis>.mp4 in the video directory.
            outFilePath = FileUtils.getVideoDir(true) + "Android_" + SPUtils.get("userId", "") + "_" + System.currentTimeMillis() + ".mp4";
            Observable.<Boolean>create(subscriber -> {
                boolean needTranscode = false;
                // Spaces are stripped from the copy's name so its path stays one token in the
                // space-separated FFmpeg command.
                String copyPath = FileUtils.getVideoDir(true) + videoInfoBean.getFileName().replaceAll(" ", "");
                boolean isCopySuccess = FileUtils.copyFile(videoInfoBean.getVideoPath(), copyPath);
                if (isCopySuccess) {//复制文件成功
                    File mFile = new File(outFilePath);
                    // Clears any leftover file at the output path before FFmpeg writes to it.
                    if (mFile.exists()) {
                        mFile.delete();
                    }
                    String videoPath = copyPath;
                    MediaInformation mMediaInformation = FFprobe.getMediaInformation(videoPath);
                    List<StreamInformation> list = mMediaInformation.getStreams();
                    StreamInformation mStreamInformation = null;
                    StringBuilder transcode = new StringBuilder();
                    transcode.append("-i ").append(videoPath);
                    // When several video streams exist, the last one found decides the options.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getType().equals("video")) {
                                mStreamInformation = list.get(i);
                            }
                        }
                    }
                    if (mStreamInformation != null) {
                        needTranscode = true;
                        // Whenever a video stream is found, it is re-encoded with libx264 at 25
                        // frames per second.
                        transcode.append(" -vcodec libx264 ");
                        transcode.append(" -r 25 ");
                        if (mStreamInformation.getHeight() > 720) {//视频分辨率大于720P
                            // scale=-2:720 fixes the height at 720 and picks an even width that
                            // keeps the aspect ratio. A 1920x1080 source becomes 1280x720, while a
                            // 1280x720 source is left unscaled.
                            transcode.append(" -vf scale=-2:720 ");
                            needTranscode = true;
                        }
                        String[] formatType = new String[]{"YUV420P", "YUVJ420P", "NV12", "NV21"};
                        // Upper-casing with Locale.ROOT makes the match case-insensitive on every
                        // device locale. A format such as yuv444p is not listed, so it is
                        // converted to yuvj420p.
                        if (!Arrays.asList(formatType).contains(mStreamInformation.getFormat().toUpperCase(Locale.ROOT))) {
                            transcode.append(" -pix_fmt yuvj420p ");
                        }
                    } else {
                        // Without a detected video stream the encode still runs, with scale and
                        // pixel format forced.
                        transcode.append(" -vcodec libx264 -vf scale=-2:720  -pix_fmt yuvj420p ");
                        needTranscode = true;
                    }
                    if (needTranscode) {
                        transcode.append(outFilePath);
                        int rc = FFmpeg.execute(transcode.toString());
                        // FFmpeg.execute returns 0 on success; any other code is reported as a
                        // failed transcode.
                        subscriber.onNext(rc == 0);
                    } else {
                        outFilePath = copyPath;
                        subscriber.onNext(true);
                    }
                } else {
                    subscriber.onNext(false);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {//转码失败
                    // Type 1 makes the dialog's retry button rerun the transcode.
                    onVideoError(1);
                }

                @Override
                public void onNext(Boolean success) {
                    LogUtils.v("视频---转码成功" + success);
                    if (success != null && success) {
                        // The bean's path now points at the transcoded file, so the upload and the
                        // file length reported later refer to that file.
                        videoInfoBean.setVideoPath(outFilePath);
                        uploadVideoToTencentCloud(videoInfoBean.getSignature());
                    } else {//转码失败
                        onVideoError(1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传视频
     */
    private void uploadVideoToTencentCloud(String signature) {
        // A new publisher is created for each attempt, given the stored login user name or
        // "Android" if none is saved.
        mVideoPublish = new TXUGCPublish(CommonApplication.getInstance().mContext, (String) SPUtils.get("loginUserName", "Android"));
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes logs 25.
                LogUtils.v("上传视频进度:" + (100 * uploadBytes / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                //上传视频消息通知
                Map<String, String> param = new HashMap();
                param.put("sFileLength", String.valueOf(FileUtils.getFileLength(videoInfoBean.getVideoPath())));
                param.put("sFileMD5", videoInfoBean.getMd5());
                if (result.retCode != 0) {//上传视频失败
                    param.put("bUpLoadSuccess", "false");
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1022.CODE, new Gson().toJson(param));
                    // Type 2 makes retry repeat only the upload. isUploading stays false, so the
                    // queue waits until the user retries or cancels.
                    onVideoError(2);
                } else {//上传视频成功
                    param.put("sNetFilePath", result.videoURL);
                    param.put("bUpLoadSuccess", "true");
                    NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1022.CODE, new Gson().toJson(param));
                    // Success ends the job: its MD5 leaves the duplicate list, the flag is
                    // restored and the next queued video is started.
                    md5List.remove(videoInfoBean.getMd5());
                    isUploading = true;
                    mVideoPublish = null;
                    sendVideo();
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;//视频上传签名
        param.videoPath = videoInfoBean.getVideoPath();
        // The result arrives through the listener set above.
        mVideoPublish.publishVideo(param);
    }

    private void onVideoError(int type) {
        showTipDialog(type);
    }

    /**
     * Registering the new instance lets onEvent receive cancel and disconnect messages from then
     * on.
     */
    public static UploadVideoQueue getInstance() {
        if (instance == null) {
            instance = new UploadVideoQueue();
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    /**
     * name is a format pattern that receives a running count, so the pattern used here names
     * threads thread-messagequeue-0, thread-messagequeue-1 and so on. The unbounded queue holds
     * tasks beyond the core size.
     */
    public static ThreadPoolExecutor newNamedThreadPool(int corePoolSize, int maxPoolSize, final String name) {
        return new ThreadPoolExecutor(corePoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            private int count = 0;

            @Override
            public Thread newThread(@NonNull Runnable r) {
                String threadName = String.format(name, count);
                Thread t = new Thread(r);
                t.setName(threadName);
                count++;
                return t;
            }
        });
    }

    private MessageTipDialog mTipsDialog = null;

    private void showTipDialog(int type) {
        try {
            Activity mActivity = GlobalInstance.getInstance().getCurrentActivity();
            // No prompt is shown while the network is down.
            if (!NetWorkUtils.isNetWorkEnable(mActivity)) {//网络断开，不在弹框
                return;
            }
            // A job whose MD5 was removed by a cancel is not offered for retry; the queue moves on.
            if (!md5List.contains(videoInfoBean.getMd5())) {//任务已被取消
                sendVideo();
                return;
            }
            if (mActivity != null) {
                mTipsDialog = DialogUtils.showMessageTipsDialog(mActivity);
                if (mTipsDialog != null) {
                    mTipsDialog.getResourceBuilder().setContentText(mActivity.getString(R.string.upload_video_error)).setLeftButtonText(mActivity.getString(R.string.upload_video_error_cancel)).setRightButtonText(mActivity.getString(R.string.upload_video_error_ok)).setDialogCanceledOnTouchOutside(false).setDialogCancelable(true).setLeftBtnClickListener(() -> {//取消
                        HashMap<String, String> param = new HashMap<String, String>();
                        param.put("sFileLength", "" + FileUtils.getFileLength(videoInfoBean.getVideoPath()));
                        param.put("sFileMD5", videoInfoBean.getMd5());
                        param.put("bUpLoadSuccess", "false");
                        NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1022.CODE, new Gson().toJson(param));
                        //回传所有任务回调
                        try {
                            // The size is read once, so take() runs exactly that many times on a
                            // non-empty queue and never blocks. Each remaining video is reported
                            // as failed before everything is cleared.
                            for (int i = 0, size = linkBlockingQueue.size(); i < size; i++) {
                                param.clear();
                                VideoInfoBean bean = linkBlockingQueue.take();
                                param.put("sFileLength", "" + FileUtils.getFileLength(bean.getVideoPath()));
                                param.put("sFileMD5", bean.getMd5());
                                param.put("bUpLoadSuccess", "false");
                                NativeCaller.getInstance().sendEvent(CmdType.CMD_S_1022.CODE, new Gson().toJson(param));
                            }
                            DialogUtils.closeDialog(mTipsDialog);
                            // Restoring idle state lets a later addUploadView start a fresh queue.
                            cancelAll();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).setRightBtnClickListener(() -> {//重试
                        // Retry repeats only the stage that failed, using the bean still stored in
                        // videoInfoBean.
                        if (type == 1) {
                            videoTranscoding();
                        } else if (type == 2) {
                            uploadVideoToTencentCloud(videoInfoBean.getSignature());
                        }
                        DialogUtils.closeDialog(mTipsDialog);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == CmdType.CMD_R_4039.CODE) {//网络端取消任务
            // If the cancelled MD5 is the active job, the encode and any upload are stopped and
            // the flag is restored; the stopped job's failure callback then starts the next item
            // through showTipDialog. Otherwise the MD5 is remembered so sendVideo skips that item
            // when it is dequeued.
            if (videoInfoBean != null && videoInfoBean.getMd5().equals(event.getData())) {
                FFmpeg.cancel();
                if (mVideoPublish != null) {
                    mVideoPublish.canclePublish();
                }
                isUploading = true;
                mVideoPublish = null;
            } else {
                cancelList.add((String) event.getData());
            }
            // Removing the cancelled MD5 makes showTipDialog return early, so a failure caused
            // by this cancel does not prompt the user.
            md5List.remove((String) event.getData());
        } else if (event.getCode() == CmdType.CMD_R_4032.CODE) {//断线
            LogUtils.v("断线-清空所有");
            // A CMD_R_4032 event drops every pending and active job.
            cancelAll();
        }
    }

    /**
     * 取消上传任务
     */
    void cancelAll() {
        // Returns all state to idle so the next addUploadView restarts from an empty queue; an
        // upload in progress is cancelled.
        cancelList.clear();
        linkBlockingQueue.clear();
        md5List.clear();
        isUploading = true;
        if (mVideoPublish != null) {
            mVideoPublish.canclePublish();
            mVideoPublish = null;
        }
    }

    /**
     * Returns the live list, not a copy, so callers see additions and removals as they happen.
     */
    public List<String> getMd5List() {
        return md5List;
    }
}
