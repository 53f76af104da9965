package com.lm.yuanlingyu.component_base.okgo;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Receives one reply on the main thread: data of a 200 reply goes to onSuccess as T, anything else
 * to onFailed with the message.
 */
public abstract class BaseObserver<R extends BaseResponse, T> {

    static final Gson GSON = new Gson();
    protected final Activity activity;
    private final Class<T> clazz;

    public BaseObserver(Activity activity, Class<T> clazz) {
        this.activity = activity;
        this.clazz = clazz;
    }

    protected abstract void onSuccess(T t);

    protected void onFailed(String msg) {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    void onResponse(BaseResponse response) {
        if (response.code == 200) {
            onSuccess(GSON.fromJson(response.data, clazz));
        } else {
            onFailed(response.msg);
        }
    }
}
