package com.lm.yuanlingyu.component_base.base.mvp;

import android.app.Activity;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;

import java.util.function.Consumer;

/**
 * A presenter holds its screen's view while the screen lives.
 */
public abstract class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /** The screen that the requests' answers and messages go to. */
    protected Activity getActivity() {
        return (Activity) view;
    }

    /** Passes a reply to the screen while it is attached; a failure is toasted, then runs failed if one is given. */
    protected <T> BaseObserver<BaseResponse, T> answer(Class<T> type, Consumer<T> success, Runnable failed) {
        return new BaseObserver<BaseResponse, T>(getActivity(), type) {
            @Override
            protected void onSuccess(T data) {
                if (view != null) {
                    success.accept(data);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (failed != null && view != null) {
                    failed.run();
                }
            }
        };
    }

    protected <T> BaseObserver<BaseResponse, T> answer(Class<T> type, Consumer<T> success) {
        return answer(type, success, null);
    }
}
