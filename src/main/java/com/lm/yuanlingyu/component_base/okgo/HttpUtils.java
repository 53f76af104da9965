/*
 * Turns a path and a map of fields into a form POST on one shared OkHttp client, queued off the
 * main thread. Both a network failure and a parsed reply are posted to a main-looper handler, so
 * the observer's methods run on the main thread. A body that does not parse as a BaseResponse is
 * replaced by one carrying the HTTP status.
 */
package com.lm.yuanlingyu.component_base.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lm.yuanlingyu.base.App;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to the API with the stored access_token and answers the observer on the main thread.
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(String path, Map<String, String> params, BaseObserver<?, ?> observer) {
        // The token goes first and is an empty string if none is stored yet.
        FormBody.Builder form = new FormBody.Builder().add("access_token", App.getModel().getAccess_token());
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty field, since FormBody.Builder does not take nulls.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request request = new Request.Builder().url(HttpApi.BASEURL + path).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> observer.onFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseResponse reply;
                try {
                    reply = BaseObserver.GSON.fromJson(response.body().string(), BaseResponse.class);
                } catch (RuntimeException e) {
                    reply = new BaseResponse();
                    reply.code = response.code();
                    reply.msg = "服务器异常(" + response.code() + ")";
                }
                // Copied to a final local so the lambda can capture it.
                BaseResponse answer = reply;
                MAIN.post(() -> observer.onResponse(answer));
            }
        });
    }

    /** A form from name, value pairs. */
    public static Map<String, String> params(String... pairs) {
        Map<String, String> params = new HashMap<>();
        // Reads the arguments two at a time: params("phone", "1", "code", "2") gives {phone=1,
        // code=2}. An odd count throws ArrayIndexOutOfBoundsException, and a repeated name keeps
        // its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }
}
