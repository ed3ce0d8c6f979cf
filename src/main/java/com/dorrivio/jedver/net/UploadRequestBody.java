/*
 * Wraps another request body and reports upload progress to an UploadCallback as its bytes are
 * written. writeTo puts a counting ForwardingSink around the sink it is given and buffers it, then
 * lets the wrapped body write into that buffer. Each chunk that reaches the counting sink is
 * forwarded, added to a running total and passed to onLoading together with the total length.
 * Content length and media type come straight from the wrapped body.
 */
package com.dorrivio.jedver.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadRequestBody<T> extends RequestBody {
    private RequestBody requestBody;
    private UploadCallback<T> uploadCallback;

    public UploadRequestBody(RequestBody requestBody, UploadCallback<T> uploadCallback) {
        this.requestBody = requestBody;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A counting sink is built around each sink handed in, so a second writeTo (a retry or a
        // logged body) writes to the request being sent and counts its bytes from zero.
        BufferedSink bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // Bytes the wrapped body wrote may still sit in the Okio buffer, so flushing pushes them
        // through the counting sink, and so to the callback, before writeTo returns.
        bufferedSink.flush();
    }

    //构造Sink
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0L;
            public long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The chunk is forwarded before counting, so if the underlying write throws, no
                // progress is reported for it.
                super.write(source, byteCount);
                // The length is asked for on the first write and kept; if the wrapped body reports
                // 0 it is asked again on every write, while -1 (unknown length) is kept and passed
                // to the callback as is.
                if (contentLength == 0) {
                    contentLength = UploadRequestBody.this.contentLength();
                }
                bytesWritten += byteCount;

                getUploadCallback(UploadRequestBody.this).onLoading(contentLength,
                        bytesWritten);
            }
        };

    }

    public static UploadCallback getUploadCallback(UploadRequestBody customRequestBody) {
        return customRequestBody.uploadCallback;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }


    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }
}
