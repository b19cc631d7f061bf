// Stand-in for the maker's frame library (not available): OkHttp interceptor that reports each url's download percent to its listener on the main thread.
package com.frame.library.widget.imgv.progress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class GlideProgressInterceptor implements Interceptor {
    private static final Map<String, OnGlideProgressListener> LISTENERS = Collections.synchronizedMap(new HashMap<>());

    public static void addOnGlideProgressListener(String url, OnGlideProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static OnGlideProgressListener removeOnGlideProgressListener(String url) {
        return LISTENERS.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressBody(chain.request().url().toString(), response.body()))
                .build();
    }

    private static class ProgressBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int last = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        if (n > 0) read += n;
                        OnGlideProgressListener listener = LISTENERS.get(url);
                        long total = contentLength();
                        if (listener != null && total > 0) {
                            final int percent = (int) (read * 100 / total);
                            if (percent != last) {
                                last = percent;
                                new Handler(Looper.getMainLooper()).post(() -> listener.onGlideProgress(percent));
                            }
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
