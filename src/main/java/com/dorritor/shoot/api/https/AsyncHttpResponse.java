/*
 * Template for one HTTP call. A subclass names the path, adds form fields and turns the JSON
 * payload into a listener callback; this class builds the request, runs it on the shared thread
 * pool and hands the result back to the main thread. execute reports requestStart and builds
 * either a POST form or a GET query from the same params. On the main looper, either deliver or
 * failure then runs. deliver checks the envelope code before passing data to parseResponse. The
 * listener, requestType and loadMore must be set before executePost or executeGet, because execute
 * reads them up front.
 */
package com.dorritor.shoot.api.https;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorritor.shoot.R;
import com.dorritor.shoot.ShootApplication;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.frame.library.api.https.BaseResponse;
import com.frame.library.api.https.OnBaseResponseListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 网络请求基类，后台执行，主线程回调 {"code":200,"msg":"","data":...}
 */
public abstract class AsyncHttpResponse<L extends OnBaseResponseListener> {

    /**
     * One client shared by every request, so its connection pool is reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected L listener;
    private int requestType;
    private boolean loadMore;
    /**
     * Only the latest call is kept, so cancelRequest on a reused instance cancels just the most
     * recent request.
     */
    private Call call;

    protected abstract String getRequestUrl();

    protected abstract void parseResponse(JsonElement result, BaseResponse response);

    protected void setRequestBodyValue(ContentValues params) {
        String token = UserUtils.getInstances().getToken();
        // A stored literal "null" string is treated like an absent token, so no token field is
        // sent.
        if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
            params.put("token", token);
        }
    }

    protected String getBaseUrl() {
        return ShootApplication.getInstance().getString(R.string.api_base_url);
    }

    /* false: 整个返回体即数据（微信接口） */
    protected boolean isWrapped() {
        return true;
    }

    public void setOnResponseListener(L listener) {
        this.listener = listener;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void executePost() {
        execute(true);
    }

    public void executeGet() {
        execute(false);
    }

    /* 取消后不再回调 */
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    private void execute(boolean post) {
        // Created before sending, so the same requestType and loadMore snapshot reaches
        // requestStart and every later callback.
        final BaseResponse response = new BaseResponse(requestType, loadMore);
        if (listener != null) {
            listener.requestStart(response);
        }
        ContentValues params = new ContentValues();
        setRequestBodyValue(params);
        // The base url and the subclass path are joined by plain concatenation, so any separating
        // slash must come from one of the two.
        HttpUrl url = HttpUrl.parse(getBaseUrl() + getRequestUrl());
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder body = new FormBody.Builder();
            for (String key : params.keySet()) {
                // Null values are skipped; others are sent via String.valueOf, so an int page of 2
                // goes out as "2".
                if (params.get(key) != null) body.add(key, String.valueOf(params.get(key)));
            }
            builder.url(url).post(body.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (String key : params.keySet()) {
                if (params.get(key) != null) query.addQueryParameter(key, String.valueOf(params.get(key)));
            }
            builder.url(query.build());
        }
        final Call current = CLIENT.newCall(builder.build());
        call = current;
        // Callbacks are posted to the main looper so listeners can touch the UI.
        Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            try {
                Response res = current.execute();
                boolean ok = res.isSuccessful();
                int httpCode = res.code();
                String msg = res.message();
                // The body is read on the worker thread; only plain values are passed to the
                // handler.
                String body = res.body().string();
                handler.post(() -> {
                    // Checked on the main thread, so a call cancelled after the network finished
                    // still produces no callback.
                    if (current.isCanceled()) return;
                    if (ok) deliver(body, response);
                    else failure(httpCode, msg, response);
                });
            } catch (IOException e) {
                // A cancelled call normally ends here with an IOException; the isCanceled check
                // keeps it from surfacing as a failure.
                handler.post(() -> {
                    if (!current.isCanceled()) failure(-1, String.valueOf(e.getMessage()), response);
                });
            }
        });
    }

    private void deliver(String body, BaseResponse response) {
        JsonElement data;
        try {
            JsonElement root = JsonParser.parseString(body);
            // A root that is not an object, such as an array or primitive, is swapped for an empty
            // object, so the code lookup below finds nothing.
            JsonObject object = root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
            String codeKey = isWrapped() ? "code" : "errcode";
            // With no code key, a wrapped reply counts as -1 and fails, while an unwrapped reply
            // counts as 0 and succeeds. For example, {"code":401,"msg":"x"} leads to failure(401,
            // "x"), while {"code":200} with no data passes JsonNull to parseResponse.
            int code = object.has(codeKey) ? object.get(codeKey).getAsInt() : (isWrapped() ? -1 : 0);
            if (code != (isWrapped() ? 200 : 0)) {
                String msgKey = isWrapped() ? "msg" : "errmsg";
                failure(code, object.has(msgKey) ? object.get(msgKey).getAsString() : "", response);
                return;
            }
            // Unwrapped replies pass the whole root; wrapped replies pass data, or JsonNull when
            // data is missing.
            data = !isWrapped() ? root : object.has("data") ? object.get("data") : JsonNull.INSTANCE;
        } catch (RuntimeException e) {
            failure(-1, "数据解析异常", response);
            return;
        }
        // Outside the try, so an exception thrown inside a subclass's parseResponse is not turned
        // into a failure callback.
        parseResponse(data, response);
    }

    /**
     * HTTP errors, transport errors, bad envelopes and parse errors all arrive here, told apart
     * only by the code: HTTP status, -1, or the server's own code.
     */
    private void failure(int code, String msg, BaseResponse response) {
        if (listener != null) {
            listener.requestFailure(code, msg, response);
        }
    }
}
