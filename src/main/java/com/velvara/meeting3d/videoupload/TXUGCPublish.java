/*
 * A plain stand-in for the Tencent Cloud VOD video upload (TXUGCPublish of the vendor's upload
 * module and its COS SDK), which can't be had: not the vendor's code, written from the callers in
 * UploadVideoQueue. publishVideo posts the file, as one multipart part named "file", to the app's
 * file server (the setting soho.server, as UploadFileQueue uses, + "file/file/upload"), reports the
 * bytes sent through onPublishProgress and ends with onPublishComplete on the main thread: retCode
 * 0 and the stored file's URL (the reply's data.store_path), or a nonzero retCode.
 */
package com.velvara.meeting3d.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class TXUGCPublish {

    private final Context mContext;
    /**
     * The caller's own key (UploadVideoQueue passes the login user name); sent along as "customKey".
     */
    private final String mCustomKey;
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Call mCall;
    private volatile boolean mCanceled;

    public TXUGCPublish(Context context, String customKey) {
        mContext = context;
        mCustomKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    /**
     * Starts the upload on its own thread; returns 0 when started, otherwise the retCode that
     * onPublishComplete also reports.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (mCall != null) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_BUSY;
        }
        final File file = new File(param.videoPath == null ? "" : param.videoPath);
        if (!file.isFile()) {
            complete(TXUGCPublishTypeDef.PUBLISH_RESULT_FILE_NOT_EXIST, "file not found: " + param.videoPath, null);
            return TXUGCPublishTypeDef.PUBLISH_RESULT_FILE_NOT_EXIST;
        }
        mCanceled = false;
        String url = System.getProperty("soho.server", "http://api.upload-host.example/") + "file/file/upload";
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature == null ? "" : param.signature)
                .addFormDataPart("customKey", mCustomKey == null ? "" : mCustomKey)
                .addFormDataPart("file", file.getName(), new ProgressBody(file))
                .build();
        final Call call = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build());
        mCall = call;
        new Thread(() -> {
            try (Response response = call.execute()) {
                String text = response.body() == null ? "" : response.body().string();
                JsonObject json = new Gson().fromJson(text, JsonObject.class);
                if (!response.isSuccessful() || json.get("code").getAsInt() != 200) {
                    complete(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, text, null);
                } else {
                    complete(TXUGCPublishTypeDef.PUBLISH_RESULT_OK, "success",
                            json.getAsJsonObject("data").get("store_path").getAsString());
                }
            } catch (Exception e) {
                complete(mCanceled ? TXUGCPublishTypeDef.PUBLISH_RESULT_CANCELED
                        : TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_FAILED, String.valueOf(e.getMessage()), null);
            } finally {
                if (mCall == call) {
                    mCall = null;
                }
            }
        }, "TXUGCPublish").start();
        return 0;
    }

    /**
     * Stops an upload in flight; its onPublishComplete then carries a nonzero retCode.
     */
    public void canclePublish() {
        mCanceled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void complete(int retCode, String msg, String videoURL) {
        mCall = null;
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = retCode;
        result.descMsg = msg;
        result.videoURL = videoURL;
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onPublishComplete(result);
            }
        });
    }

    /**
     * The file's bytes, reporting each 64 KiB sent.
     */
    private class ProgressBody extends RequestBody {
        private final File file;

        ProgressBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("video/mp4");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (mCanceled) {
                        throw new IOException("canceled");
                    }
                    sink.write(buffer, 0, n);
                    sent += n;
                    final long uploaded = sent;
                    mMainHandler.post(() -> {
                        if (mListener != null) {
                            mListener.onPublishProgress(uploaded, total);
                        }
                    });
                }
            }
        }
    }
}
