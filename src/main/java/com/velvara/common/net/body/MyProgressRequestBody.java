/*
 * Multipart file part that reports upload progress. The file is streamed to the request in 8 KB
 * chunks, and after each chunk the bytes written so far and the file length go to the
 * subscriber's onProgressChange on the main thread, which turns them into a percentage for
 * onProgress. A reported percentage is not repeated, and an empty file reports nothing, since
 * onProgressChange divides by the length. If the body is written twice (for instance by a BODY
 * level logger), progress runs through twice.
 */
package com.velvara.common.net.body;

import android.os.Handler;
import android.os.Looper;

import com.velvara.common.net.MySubscribe;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class MyProgressRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 8 * 1024;
    private static final MediaType CONTENT_TYPE = MediaType.parse("multipart/form-data");

    private final File mFile;
    private final MySubscribe<?> mSubscribe;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public MyProgressRequestBody(File file, MySubscribe<?> subscribe) {
        mFile = file;
        mSubscribe = subscribe;
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        long written = 0;
        int lastPercent = -1;
        try (Source source = Okio.source(mFile)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                sink.flush();
                if (mSubscribe != null && total > 0) {
                    int percent = (int) ((100 * written) / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long current = written;
                        mMainHandler.post(() -> mSubscribe.onProgressChange(current, total));
                    }
                }
            }
        }
    }
}
