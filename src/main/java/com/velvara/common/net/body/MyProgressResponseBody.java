/*
 * Wraps a downloaded ResponseBody so its reading can be followed. Every read from the body's
 * source adds to the count of bytes read, and the listener is then handed this body through
 * onResult, where getBytesRead against contentLength (-1 when unknown) gives the progress; the
 * last call comes when the source is exhausted. Content type and length are those of the
 * wrapped body. Calls happen on the thread that reads the body.
 */
package com.velvara.common.net.body;

import com.velvara.common.net.listener.MyProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class MyProgressResponseBody extends ResponseBody {

    private final ResponseBody mResponseBody;
    private final MyProgressListener mProgressListener;
    private BufferedSource mBufferedSource;
    private volatile long mBytesRead;

    public MyProgressResponseBody(ResponseBody responseBody, MyProgressListener progressListener) {
        mResponseBody = responseBody;
        mProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    /**
     * 已读取的字节数
     */
    public long getBytesRead() {
        return mBytesRead;
    }

    @Override
    public BufferedSource source() {
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(source(mResponseBody.source()));
        }
        return mBufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // -1 marks the end of the body; the count then stays at the total.
                if (bytesRead != -1) {
                    mBytesRead += bytesRead;
                }
                if (mProgressListener != null) {
                    mProgressListener.onResult(MyProgressResponseBody.this);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public void close() {
        mResponseBody.close();
    }
}
